/*
 * Shows a menu screen whose buttons lead to a lyrics page, a game, a list of more apps or one of
 * several visualizer screens. onCreate builds one AdFullscreen, asks it to load a reward video and
 * a full-screen ad, and then registers the click listeners, which all reuse that object. Most
 * buttons share one flow: showRewardVideoAds is called; if its callback reports isSkipped as
 * false, showOnAdLoad shows another ad and the target opens when that ad closes; if isSkipped is
 * true, the target opens at once. Visualizer targets go through startActivity(Class), which adds a
 * "music" extra.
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

public class Halloween extends AppCompatActivity {

    /**
     * The one ad controller for this screen, shared by every handler. It stays null until onCreate
     * reaches the constructor, so no handler may run before onCreate.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Holds this activity as a Context, so the anonymous listener for the more button can pass it
     * to getAssetJsonData. Inside that listener, plain this would mean the listener itself.
     */
    public Context con;
    /**
     * An activity class created with new rather than through an Intent. Here it is used only to
     * call LoadFullScreenAddClass with this screen.
     */
    Honey_Mp3Controller_activity mHoneyController_activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visualizer_dark);
        con=this;

        mHoneyController_activity=new Honey_Mp3Controller_activity();
        mHoneyController_activity.LoadFullScreenAddClass(Halloween.this);
        adControllerPanel_test = new AdFullscreen(this);
        // Both loads are requested before any listener is set, because every handler below calls
        // showRewardVideoAds or showOnAdLoad on this same object.
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        // Both branches open Honey_Mp3_lyrics with a plain Intent, so unlike the visualizer
        // buttons no "music" extra is sent. The branches differ only in whether the extra ad is
        // shown first.
        findViewById(R.id.lyrics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isSkipped) {
                        if (!isSkipped) {
                            // In the not-skipped branch the lyrics screen starts only from this
                            // listener's onAdClosed, so nothing opens until that callback fires.
                            // The true flag is passed the same way in every showOnAdLoad call in
                            // this class.
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(Halloween.this, Honey_Mp3_lyrics.class));
                                }
                            },true);
                        } else {
                            startActivity(new Intent(Halloween.this, Honey_Mp3_lyrics.class));
                        }
                    }
                });
            }
        });


// The shake animation starts and MoreActivity is launched in the same click, without waiting for
// the animation to end.
findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        findViewById(R.id.more).startAnimation(AnimationUtils.loadAnimation(Halloween.this, R.anim.shaake_anim));


        Intent i = new Intent(Halloween.this, MoreActivity.class);
        // The static MoreActivity.url is assigned before startActivity, so the value is already
        // set when the intent is sent. It becomes null when the data.json asset cannot be read.
        MoreActivity.url = getAssetJsonData(con,"data.json");
        startActivity(i);
    }
});

        // The info view is found through com.chibde.R rather than the app's own R. Its shake
        // animation starts once during creation, not on click.
        findViewById(com.chibde.R.id.info).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(com.chibde.R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        // This button has no destination. The not-skipped branch shows an ad whose close callback
        // is empty, and the skipped branch only shows a short "Not Available" toast.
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

        // The game button follows the same pattern as lyrics, opening Honey_game on both branches
        // without the music extra.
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
                                    startActivity(new Intent(Halloween.this, Honey_game.class));
                                }
                            },true);
                        } else {
                            startActivity(new Intent(Halloween.this, Honey_game.class));
                        }
                    }
                });
            }
        });
    }



    /**
     * This and the five methods after it have the public void (View) shape that layout onClick
     * attributes call; onCreate registers no listener for them. They differ only in the activity
     * class they pass to startActivity(Class).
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
     * ServiceExampleActivity has no import, so it must resolve inside this package.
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
     * Overloads Activity.startActivity(Intent); Java picks this version for a Class argument. The
     * intent carries R.raw.scary_visualize as the int extra "music", which is a resource id and
     * not the audio bytes themselves.
     */
    public void startActivity(Class c) {

        startActivity(new Intent(Halloween.this, c).putExtra("music", R.raw.scary_visualize));
    }
    /**
     * Reads a whole asset into a String. It sizes a buffer from available(), fills it with one
     * read, closes the stream and decodes the bytes as UTF-8. It is static, so the listener can
     * call it with any Context.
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
            // Any IOException, such as a missing asset, is printed and turned into a null result.
            // Callers get null rather than an exception, so the log line below is only reached on
            // success.
            return null;
        }
        Log.e("data",json);
        return json;
    }
}
