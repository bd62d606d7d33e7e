// Stand-in for ffmpeg4android's GeneralUtils (a licensed library). No licence file or key exists for it here,
// so isLicenseValid always refuses; the file helpers and the log reader do their work for real.
package com.netcompss.ffmpeg4android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GeneralUtils {
    public static final String LICENSE_FILE = "ffmpeglicense.lic";
    public static final int LICENSE_REFUSED = -1;

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Copies the licence file from the assets into the work folder when the app ships one. */
    public static void copyLicenseFromAssetsToSDIfNeeded(Activity activity, String workFolder) {
        File target = new File(workFolder, LICENSE_FILE);
        if (target.exists()) {
            return;
        }
        try (InputStream in = activity.getAssets().open(LICENSE_FILE)) {
            createFolder(workFolder);
            copy(in, target);
        } catch (IOException e) {
            // no licence file shipped
        }
    }

    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    /** There is no licence to check against: every check is refused. */
    public static int isLicenseValid(Context context, String workFolder) {
        return LICENSE_REFUSED;
    }

    public static void copyFileToFolder(String filePath, String folder) {
        File source = new File(filePath);
        File target = new File(folder, source.getName());
        if (!source.isFile() || target.getAbsoluteFile().equals(source.getAbsoluteFile())) {
            return;
        }
        try (InputStream in = new FileInputStream(source)) {
            copy(in, target);
        } catch (IOException e) {
            // left as it was
        }
    }

    /** The "Transcoding Status: ..." line of the log, or "Transcoding Status: Unknown" without one. */
    public static String getReturnCodeFromLog(String logPath) {
        try (BufferedReader reader = new BufferedReader(new FileReader(logPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Transcoding Status:")) {
                    return line.trim();
                }
            }
        } catch (IOException e) {
            // no log
        }
        return "Transcoding Status: Unknown";
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
