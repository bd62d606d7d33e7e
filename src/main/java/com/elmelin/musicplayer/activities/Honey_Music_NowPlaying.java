/*
 * Chooses one of five now-playing screens from the user's preferences and places it in the
 * container, after trying to load a banner ad. getFragmentForNowplayingID maps the stored value to
 * a fragment and falls back to HoneyMusic_four for any unknown value.
 */
package com.elmelin.musicplayer.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_five;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_four;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_one;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_three;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_two;

public class Honey_Music_NowPlaying extends BaseActivity{

    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nowplaying);

        // A failure while loading the banner is caught so that the fragment setup below still
        // runs.
        try {
            Honey_Mp3Controller_activity controller = new Honey_Mp3Controller_activity();
            controller.LoadBanner(this, findViewById(R.id.addview));
        } catch (Exception e) {

        }

        mToolbar = findViewById(R.id.app_bar);
        final SharedPreferences sharedPreferences = getSharedPreferences("fragment_id",
                Context.MODE_PRIVATE);
        String fragment_id = sharedPreferences.getString("nowplaying_fragment_id", "honey3");
        // The choice is read from the default shared preferences under the pref_units_key string,
        // with the pref_units_honey4 string as the value when nothing is stored.
        String honey_fragment_id = PreferenceManager.getDefaultSharedPreferences(this).getString( getString(R.string.pref_units_key), getString(R.string.pref_units_honey4));
        Fragment fragment = getFragmentForNowplayingID(honey_fragment_id);
        // replace swaps out whatever fragment the container holds, so each onCreate installs a new
        // instance.
        getSupportFragmentManager().beginTransaction().replace
               (R.id.container, fragment).commit();

    }

    public Fragment getFragmentForNowplayingID(String honey_fragment_id){

        // Matching is exact and case-sensitive: "honey2" gives HoneyMusic_two, while "Honey2", an
        // empty string or any other value gives HoneyMusic_four.
        switch (honey_fragment_id){
            case "honey1":
                return new HoneyMusic_one();
            case "honey2":
                return new HoneyMusic_two();
            case "honey3":
                return new HoneyMusic_three();
            case "honey4":
                return new HoneyMusic_four();
            case "honey5":
                return new HoneyMusic_five();
            default:
               return new HoneyMusic_four();
        }
    }


    @Override
    public void onResume(){
        super.onResume();
    }



}
