/*
 * Asks the user for the runtime permissions named in the launching intent and reports the outcome
 * as the activity result. onCreate calls requestPermissionDialog, which requests only those not
 * yet granted, or finishes with RESULT_OK when none are missing or the platform predates Android
 * 6.0. onRequestPermissionsResult finishes with RESULT_CANCELED if any permission in the major
 * list is still denied, otherwise with RESULT_OK.
 */
package com.syriren;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialogActivity extends Activity{

    /**
     * Lets onRequestPermissionsResult tell this activity's own request apart from others.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    public final static int TAG_REQUEST_CODE = 1122;
    public final static String TAG_PERMISSION = "permission_needed";
    public final static String TAG_MAJOR_PERMISSION = "permission_major";
    /**
     * Empty defaults; both arrays are replaced from the intent extras only on API 23 and above.
     */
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
        // Below Android 6.0 permissions are granted at install time, so the result is OK at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            startWithPermissions();
        }
        else{
            mPermissions = getIntent().getStringArrayExtra(TAG_PERMISSION);
            mMajorPermissions = getIntent().getStringArrayExtra(TAG_MAJOR_PERMISSION);
            List<String> requestedPermissions = new ArrayList<>();
            for(String permission: mPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestedPermissions.add(permission);
                }
            }
            // For example, three permissions with one already granted put two in the dialog.
            if(requestedPermissions.size()>0){
                String[] reqPermArray = new String[requestedPermissions.size()];
                requestPermissions(requestedPermissions.toArray(reqPermArray), REQUEST_CODE_ASK_PERMISSIONS);
            }
            else{
                startWithPermissions();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                boolean isImportantDenied = false;
                // Any denial rechecks every major permission. A denied permission that is not
                // major leads to OK: with major = {CAMERA}, only LOCATION denied and CAMERA
                // granted, the result is OK.
                outerloop:for (int i = 0; i <grantResults.length ; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // permission was not granted
                        for (String permission : mMajorPermissions){
                            // checkSelfPermission exists only from API 23.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if(checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED){
                                    isImportantDenied = true;
                                    break outerloop;
                                }
                            }
                        }
                    }
                }

                if(isImportantDenied){
                    setResult(RESULT_CANCELED);
                    finish();
                }
                else{
                    startWithPermissions();
                }
                // Returning here keeps the default branch from running.
                return;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void startWithPermissions() {
        setResult(RESULT_OK);
        finish();
    }
}
