package com.elmelin.musicplayer.permissions;

/**
 * Told how a runtime permission request ended.
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
