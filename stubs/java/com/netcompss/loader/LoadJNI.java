// Stand-in for ffmpeg4android's LoadJNI (a licensed native library). It validates the command for real;
// the licence being refused (GeneralUtils.isLicenseValid), it writes "Transcoding Status: Failed" with the
// reason to <workFolder>/vk.log and transcodes nothing.
package com.netcompss.loader;

import android.content.Context;

import com.netcompss.ffmpeg4android.CommandValidationException;
import com.netcompss.ffmpeg4android.GeneralUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LoadJNI {

    public void run(String[] command, String workFolder, Context context) throws CommandValidationException {
        validate(command);
        GeneralUtils.createFolder(workFolder);
        StringBuilder log = new StringBuilder("Command: ").append(String.join(" ", command)).append('\n');
        if (GeneralUtils.isLicenseValid(context, workFolder) < 0) {
            log.append("License check failed: no valid licence file in ").append(workFolder).append('\n');
            log.append("Transcoding Status: Failed\n");
        }
        try (FileWriter writer = new FileWriter(new File(workFolder, "vk.log"))) {
            writer.write(log.toString());
        } catch (IOException e) {
            throw new IllegalStateException("can't write vk.log in " + workFolder, e);
        }
    }

    /** An ffmpeg command: "ffmpeg", at least one "-i <input>", and an output after the last option. */
    private static void validate(String[] command) throws CommandValidationException {
        if (command == null || command.length < 4 || !"ffmpeg".equals(command[0])) {
            throw new CommandValidationException("not an ffmpeg command");
        }
        boolean input = false;
        for (int i = 1; i < command.length; i++) {
            if (command[i] == null || command[i].isEmpty()) {
                throw new CommandValidationException("empty argument at " + i);
            }
            if ("-i".equals(command[i])) {
                input = i + 1 < command.length && !command[i + 1].startsWith("-");
            }
        }
        if (!input || command[command.length - 1].startsWith("-")) {
            throw new CommandValidationException("missing input or output");
        }
    }

    public void fExit(Context context) {
    }
}
