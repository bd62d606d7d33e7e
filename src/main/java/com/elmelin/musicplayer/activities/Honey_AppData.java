package com.elmelin.musicplayer.activities;

/**
 * The app's remote configuration, as Honey_MainActivity.getAppData parses it from JSON.
 */
public class Honey_AppData {
    public boolean steaming;
    public boolean downloader;
    public boolean ads;
    /** Hours that the remove-ads flag lasts. */
    public int remAdsTime;
}
