/*
 * doInBackground fetches baseUrl/search?q=<encoded text> off the main thread and reads the body as
 * UTF-8 JSON. Each entry of its results array becomes an Mp3_VideoObj. onPostExecute then passes
 * the list to the delegate on the main thread. Any error, a non-200 status or a malformed entry
 * gives null rather than a partial list.
 */
package com.elmelin.musicplayer.activities;

import android.content.Context;
import android.os.AsyncTask;

import com.elmelin.musicplayer.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Searches the online music service (its address is the music_api_url setting) for the text given
 * to execute, and hands the tracks found to the AsyncResponse; null when the search fails.
 */
public class Honey_Mp3MusicApi extends AsyncTask<String, Void, ArrayList<Mp3_VideoObj>> {

    public interface AsyncResponse {
        void processFinish(ArrayList<Mp3_VideoObj> output);
    }

    private final String baseUrl;
    private final AsyncResponse delegate;

    public Honey_Mp3MusicApi(Context context, AsyncResponse delegate) {
        this.baseUrl = context.getString(R.string.music_api_url);
        this.delegate = delegate;
    }

    @Override
    protected ArrayList<Mp3_VideoObj> doInBackground(String... query) {
        HttpURLConnection connection = null;
        try {
            // Only the first argument is used; encoding turns "rock ballad" into "rock+ballad".
            connection = (HttpURLConnection) new URL(baseUrl + "/search?q=" + URLEncoder.encode(query[0], "UTF-8")).openConnection();
            // Ten-second connect and read limits keep a stalled server from holding the task
            // indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            // Expects an object holding a results array; a missing key throws and ends in null.
            JSONArray results = new JSONObject(body.toString("UTF-8")).getJSONArray("results");
            ArrayList<Mp3_VideoObj> tracks = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject track = results.getJSONObject(i);
                // name and url are required, so one entry without them fails the whole search; a
                // missing description becomes an empty string.
                tracks.add(new Mp3_VideoObj(track.getString("name"), track.optString("description"), track.getString("url")));
            }
            return tracks;
        } catch (Exception e) {
            return null;
        } finally {
            // Disconnect runs on every path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Mp3_VideoObj> tracks) {
        delegate.processFinish(tracks);
    }
}
