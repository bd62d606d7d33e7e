/*
 * Shows the main visualizer menu, whose buttons open lyrics, a game, a more-apps list or the
 * visualizer screens, with ads shown between clicks and screens. onCreate inflates mainvisualizer,
 * sets up a single AdFullscreen and loads its reward video and full-screen ad; every click handler
 * then works through that object. The shared flow runs like this: the callback from
 * showRewardVideoAds receives isSkipped; when it is false, showOnAdLoad runs and its close
 * callback starts the target; when it is true, the target starts immediately. startActivity(Class)
 * here starts visualizers with a bare Intent, with no extras.
 */
package com.Dormetec.visualizer.ballooning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.Dormetec.visualizer.ballooning.synchronize.BarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.CircleBarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.CircleVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.LineBarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.LineVisualizerActivity;
import com.example.moreapp.MoreActivity;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.Honey_Mp3Controller_activity;
import com.elmelin.musicplayer.activities.Honey_Mp3_lyrics;
import com.elmelin.musicplayer.activities.Honey_game;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used by all handlers. It is null before that, so handlers depend on
     * onCreate having run.
     */
    public AdFullscreen adControllerPanel_test;

    /**
     * Keeps this activity reachable as a Context from the more-button listener, where this means
     * the anonymous class and not the activity.
     */
    public Context con;
    /**
     * An activity object made with new instead of being launched. Its only use here is the
     * LoadFullScreenAddClass call with this screen.
     */
    Honey_Mp3Controller_activity mHoneyController_activity;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainvisualizer);
con=this;
        mHoneyController_activity=new Honey_Mp3Controller_activity();
        mHoneyController_activity.LoadFullScreenAddClass(MainActivity.this);
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        // Loading is requested here, before the listeners below are registered, because each of
        // them shows ads through this instance.
        adControllerPanel_test.LoadFullScreenAdClass(this);
        // Lyrics opens from either branch. Showing the extra ad only changes when Honey_Mp3_lyrics
        // starts, never whether it starts.
        findViewById(R.id.lyrics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isSkipped) {
                        if (!isSkipped) {
                            // Starting the activity inside onAdClosed delays navigation until the
                            // full-screen ad is closed. If the callback is never called, the
                            // lyrics screen does not open.
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(MainActivity.this, Honey_Mp3_lyrics.class));
                                }
                            },true);
                        } else {
                            startActivity(new Intent(MainActivity.this, Honey_Mp3_lyrics.class));
                        }
                    }
                });
            }
        });

// The animation and the launch of MoreActivity happen in the same click; the launch does not wait
// for the animation.
findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        findViewById(R.id.more).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shaake_anim));


        Intent i = new Intent(MainActivity.this, MoreActivity.class);
        // The static MoreActivity.url is set to the whole text of data.json before the intent goes
        // out. It is null if that asset fails to load.
        MoreActivity.url = getAssetJsonData(con,"data.json");
        startActivity(i);
    }
});

        // The info id comes from com.chibde.R, not the app's R. The animation runs once at
        // creation rather than on each tap.
        findViewById(com.chibde.R.id.info).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(com.chibde.R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No screen opens from info. The not-skipped branch shows an ad and ignores its
                // closing, and the skipped branch shows a "Not Available" toast.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isSkipped) {
                        if (!isSkipped) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                }

                            },true);
                        } else {
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

        // Honey_game opens on both branches through a plain Intent, so it receives no extra.
        findViewById(R.id.game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isSkipped) {
                        if (!isSkipped) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(MainActivity.this, Honey_game.class));
                                }
                            },true);
                        } else {
                            startActivity(new Intent(MainActivity.this, Honey_game.class));
                        }
                    }
                });
            }
        });


    }



    /**
     * This and the next five public (View) methods match the signature that layout onClick
     * attributes require, and onCreate wires none of them itself. Each passes a different
     * visualizer class to startActivity(Class).
     */
    public void line(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean isSkipped) {
                if (!isSkipped) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(LineVisualizerActivity.class);
                        }
                    },true);
                } else {
                    startActivity(LineVisualizerActivity.class);
                }
            }
        });

    }

    public void bar(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean isSkipped) {
                if (!isSkipped) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(BarVisualizerActivity.class);
                        }
                    },true);
                } else {
                    startActivity(BarVisualizerActivity.class);
                }
            }
        });

    }

    public void circle(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean isSkipped) {
                if (!isSkipped) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(CircleVisualizerActivity.class);
                        }
                    },true);
                } else {
                    startActivity(CircleVisualizerActivity.class);
                }
            }
        });

    }

    public void circleBar(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean isSkipped) {
                if (!isSkipped) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(CircleBarVisualizerActivity.class);
                        }
                    },true);
                } else {
                    startActivity(CircleBarVisualizerActivity.class);
                }
            }
        });

    }

    public void lineBar(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean isSkipped) {
                if (!isSkipped) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(LineBarVisualizerActivity.class);
                        }
                    },true);
                } else {
                    startActivity(LineBarVisualizerActivity.class);
                }
            }
        });

    }

    /**
     * ServiceExampleActivity is used without an import, so it is looked up in this package.
     */
    public void service(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean isSkipped) {
                if (!isSkipped) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(ServiceExampleActivity.class);
                        }
                    },true);
                } else {
                    startActivity(ServiceExampleActivity.class);
                }
            }
        });

    }

    /**
     * Overloads startActivity(Intent) for a Class argument. Unlike the matching method in
     * Halloween, it adds no "music" extra, so the started screen gets only its class.
     */
    public void startActivity(Class c) {
        startActivity(new Intent(MainActivity.this, c));
    }


    /**
     * Loads an asset file as text. The buffer length comes from available(), one read fills it,
     * the stream is closed, and the bytes are decoded as UTF-8. On any IOException it prints the
     * trace and returns null; on success it logs the text under the tag "data" before returning
     * it.
     */
    public static String getAssetJsonData(Context context,String jsonFname) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonFname);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Log.e("data",json);
        return json;
    }
}
