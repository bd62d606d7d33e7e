/*
 * Checks both permission screens with three cases, each started with permission_needed and
 * permission_major extras. When every permission is already granted, a screen finishes at once
 * with RESULT_OK. After a request, refusing a major permission finishes it with RESULT_CANCELED,
 * while refusing only a non-major one still finishes it with RESULT_OK. answer checks that the
 * request used code 123 and then feeds results back as the system would.
 */
package com.elmelin.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elmelin.musicplayer.activities.PermissionDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both permission screens, started as their callers start them (the two extras). */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String MIC = Manifest.permission.RECORD_AUDIO;

    private Activity start(Class<? extends Activity> screen, String[] needed, String[] major) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("permission_needed", needed).putExtra("permission_major", major);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void answer(Activity screen, String[] asked, int... results) {
        // Asking for the last request first ensures the screen really asked, and with code 123,
        // before a result is delivered.
        assertEquals(123, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The results array pairs index by index with asked, e.g. STORAGE granted and MIC denied.
        screen.onRequestPermissionsResult(123, asked, results);
    }

    private void check(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        String[] both = {STORAGE, MIC};

        shadowOf(app).grantPermissions(STORAGE, MIC);
        // With both permissions held, the screen finishes without asking for anything.
        Activity granted = start(screen, both, both);
        assertTrue(granted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());

        shadowOf(app).denyPermissions(STORAGE, MIC);
        Activity majorRefused = start(screen, both, new String[]{STORAGE});
        // Both refused while STORAGE is major, so the screen cancels.
        answer(majorRefused, both, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertTrue(majorRefused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(majorRefused).getResultCode());

        Activity minorRefused = start(screen, both, new String[]{STORAGE});
        // STORAGE is granted in the shadow app before answering, so that a check of the real
        // permission state agrees with the results passed in.
        shadowOf(app).grantPermissions(STORAGE);
        answer(minorRefused, both, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertTrue(minorRefused.isFinishing());
        // Only MIC, a non-major permission, was refused, so the result is still OK.
        assertEquals(Activity.RESULT_OK, shadowOf(minorRefused).getResultCode());
    }

    @Test
    public void musicPermissionScreenAnswersByMajorPermissions() {
        check(PermissionDialogActivity.class);
    }

    @Test
    public void playerSamplePermissionScreenAnswersByMajorPermissions() {
        check(com.syriren.PermissionDialogActivity.class);
    }
}
