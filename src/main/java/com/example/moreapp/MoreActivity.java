/*
 * Shows a list of apps read from the JSON text held in the static url field, expected as
 * {"apps":[{"name":...,"package":...}]}. Names and package ids are gathered into two parallel
 * lists. A tapped row opens the store page for the package at the same index. If parsing fails or
 * url is null, the list stays empty and the empty view is shown.
 */
package com.example.moreapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps of the JSON text in url (the data.json asset, set by the caller before it starts
 * this screen); a tap opens that app's store page.
 */
public class MoreActivity extends AppCompatActivity {
    /**
     * Holds JSON text, not a web address, and must be set before this activity starts.
     */
    public static String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);
        final List<String> names = new ArrayList<>();
        final List<String> packages = new ArrayList<>();
        try {
            JSONArray apps = new JSONObject(url).getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                names.add(apps.getJSONObject(i).getString("name"));
                // Each item adds its name and then its package, so a row's position also indexes
                // its package.
                packages.add(apps.getJSONObject(i).getString("package"));
            }
        } catch (JSONException | NullPointerException e) {
            // no list to show
        }
        ListView list = findViewById(R.id.more_list);
        // Shown in place of the list when no names were parsed.
        list.setEmptyView(findViewById(R.id.more_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseActivity.gotoGoogleplayApp(MoreActivity.this, packages.get(position));
            }
        });
    }
}
