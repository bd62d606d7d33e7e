/*
 * Runs a screen of download and ringtone shortcuts surrounded by ads. onCreate prepares two ad
 * controllers and a banner, then wires each button: some open fixed web addresses in a viewer app,
 * one runs a web search from the typed text, one opens MoreActivity with JSON read from assets,
 * and three go through a rewarded-video-then-fullscreen ad sequence before acting. The ad
 * controllers are created once here and shared by the click handlers, so ad loading starts before
 * any button can be pressed.
 */
package com.elmelin.musicplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.Dormetec.visualizer.ballooning.Halloween;
import com.Dormetec.visualizer.ballooning.Romantic;
import com.example.moreapp.MoreActivity;
import com.elmelin.musicplayer.R;

import java.io.IOException;
import java.io.InputStream;

public class More_tone extends Activity {


    /**
     * Only used to start loading a fullscreen ad; the click handlers use adControllerPanel_test
     * instead.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    public Context con;
    public AdFullscreen adControllerPanel_test;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_download_ringtone);
        con = this;

        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadFullScreenAddClass(this);
        // Loads a rewarded video and a fullscreen ad on this controller, the two kinds the click
        // handlers show.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);

        // The banner is optional: any exception while loading it is swallowed so the rest of the
        // screen still gets wired.
        try {
            new Honey_Mp3Controller_activity().LoadBanner(this, findViewById(R.id.addview));
        } catch (Exception e) {
        }

        findViewById(R.id.dwn_drive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The empty catch means a failed start, such as no app able to view the address,
                // leaves the tap without effect.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/drive/my-drive"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                findViewById(R.id.more).startAnimation(AnimationUtils.loadAnimation(More_tone.this, R.anim.shaake_anim));
                Intent i = new Intent(More_tone.this, MoreActivity.class);
                // Assigned before startActivity, handing the asset's JSON text to MoreActivity
                // through a static field; it is null if the asset cannot be read.
                MoreActivity.url = getAssetJsonData(con, "data.json");
                startActivity(i);
            }
        });
        // Shakes the info button once as the screen opens, not on click.
        findViewById(R.id.info).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rewarded close shows a "Not Available" toast; a close without reward falls
                // through to a fullscreen ad whose close callback does nothing.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, true);
                        } else {
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

        findViewById(R.id.dwn_dropbox).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dropbox.com/"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.dwn_google).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // An empty search box is flagged on the field and nothing is opened.
                    EditText ed = findViewById(R.id.dwn_search);
                    String key = ed.getText().toString();
                    if (key.length() == 0) {
                        ed.setError("Incorrect");
                    } else {
                        // Uri.encode escapes the typed text so it cannot break the query, e.g.
                        // "a&b" becomes "a%26b"; the fixed words after it are appended as they
                        // are.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(key) + " hindi music discover"));
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.ring_love).setOnClickListener(new View.OnClickListener() {

           @Override
            public void onClick(View view) {

               // Either close path ends at Romantic: directly when the video granted a reward,
               // otherwise only after the fallback fullscreen ad is closed.
               adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                   @Override
                   public void onAdClosed(boolean reward) {
                       if (!reward) {
                           adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                               @Override
                               public void onAdClosed() {
                                   Intent i = new Intent(More_tone.this, Romantic.class);
                                   startActivity(i);
                               }
                           }, true);
                       } else {
                           Intent i = new Intent(More_tone.this, Romantic.class);
                           startActivity(i);

                       }
                   }
               });
            }
        });


        findViewById(R.id.ring_horror).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Same sequence as the love button, ending at Halloween.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(More_tone.this, Halloween.class);
                                    startActivity(i);
                                }
                            }, true);
                        } else {
                            Intent i = new Intent(More_tone.this, Halloween.class);
                            startActivity(i);
                        }
                    }
                });
            }
        });

        findViewById(R.id.dwn_ringtone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // Opens a fixed ringtone web address; failures are printed, not reported to
                    // the user.
                    String name = "http://app.toneshub.com/?cid=3075";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(name));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads a whole asset file as UTF-8 text: the buffer is sized from available(), filled by one
     * read and decoded, then logged under the tag "data" at error level.
     */
    public static String getAssetJsonData(Context context, String filenames) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filenames);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Log.e("data", json);
        return json;
    }

}
