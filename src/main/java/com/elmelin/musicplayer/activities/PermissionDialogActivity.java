/*
 * Asks the user for runtime permissions passed in the launching intent and reports the outcome as
 * the activity result, finishing right away. Below API level M, or when every listed permission is
 * already granted, it returns RESULT_OK without asking. After a request, RESULT_CANCELED is
 * returned only when some denial happened and a permission from the major list is still denied;
 * otherwise RESULT_OK.
 */
package com.elmelin.musicplayer.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialogActivity extends Activity {
    public static final String TAG_PERMISSION = "permission_needed";
    public static final String TAG_MAJOR_PERMISSION = "permission_major";
    public static final int TAG_REQUEST_CODE = 1122;


    /**
     * Request code matched in onRequestPermissionsResult; results with any other code go to the
     * superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    String[] mPermissions = new String[0];
    String[] mMajorPermissions = new String[0];

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissionDialog();
    }

    private void requestPermissionDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startWithPermissions();

        } else {
            // The intent carries two string arrays: all permissions wanted under TAG_PERMISSION
            // and, under TAG_MAJOR_PERMISSION, the subset whose denial cancels the result.
            mPermissions = this.getIntent().getStringArrayExtra(TAG_PERMISSION);
            mMajorPermissions = this.getIntent().getStringArrayExtra(TAG_MAJOR_PERMISSION);

            List<String> permissionsNeeded = new ArrayList<String>();

            // Only permissions not yet granted are requested, so already granted ones are not
            // asked again.
            for (String p : mPermissions) {
                int result = checkSelfPermission(p);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(p);
                }
            }

            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                startWithPermissions();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                for (int i = 0; i < grantResults.length; i++) {
                    // Example: camera and storage requested, storage major, camera denied and
                    // storage granted; the major check finds nothing denied and the result is
                    // still RESULT_OK.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        for (String p : mMajorPermissions) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkSelfPermission(p) == PackageManager.PERMISSION_DENIED) {
                                    this.setResult(Activity.RESULT_CANCELED);
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                }
                startWithPermissions();
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void startWithPermissions() {
        this.setResult(Activity.RESULT_OK);
        finish();
    }
}
