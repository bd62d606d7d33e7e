/*
 * Static helpers: an API-level check for runtime permissions, and an album's artwork URI built by
 * appending the album id to the media store's album-art path.
 */
package com.elmelin.musicplayer.Honey_musicutils;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;

public class Honey_Utils {

    /** Runtime permissions exist from Marshmallow on. */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }
}
