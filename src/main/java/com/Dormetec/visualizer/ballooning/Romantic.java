/*
 * Hosts a screen where most buttons sit behind ads. A click first asks AdFullscreen for a reward
 * video, and its close callback reports a boolean. On false, a full-screen ad is shown and the
 * target opens once that ad closes; on true, the target opens at once. onCreate configures the
 * controller and the ad panel before any listener is registered, and every handler dereferences
 * adControllerPanel_test without a null check. Visualizer targets go through a Class-based
 * startActivity overload that attaches the bundled track, while the more button hands asset JSON
 * to MoreActivity through a static field.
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

public class Romantic extends AppCompatActivity {

    /**
     * Set to this in onCreate so the anonymous listener for the more button can pass the activity
     * as the Context for reading assets.
     */
    public Context con;

    /**
     * Created once in onCreate and shared by every gated handler, which calls showRewardVideoAds
     * on it directly, so it has to stay assigned while those listeners can fire.
     */
    public AdFullscreen adControllerPanel_test;

    /**
     * Built with new rather than started as an activity, and used only to call
     * LoadFullScreenAddClass with this activity.
     */
    Honey_Mp3Controller_activity mHoneyController_activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the lyrics, more and game ids and the info id from com.chibde.R,
        // since each findViewById result below is dereferenced without a null check.
        setContentView(R.layout.visualizer_relaxmusic);

        con=this;

        //app full screen panel call
        mHoneyController_activity= new Honey_Mp3Controller_activity();
        mHoneyController_activity.LoadFullScreenAddClass(this);

        //reward video and full screen ad panel
        adControllerPanel_test=new AdFullscreen(this);
        // Both loads run here, before any listener exists, so the panel is configured before any
        // show call can be made.
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);

        findViewById(R.id.lyrics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The boolean given to onAdClosed picks the path: false shows a full-screen ad
                // (second argument true) and opens lyrics from that ad's close callback, while
                // true opens lyrics immediately, so both branches end at the same screen.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewardVideoStatus) {
                        if (!rewardVideoStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(Romantic.this, Honey_Mp3_lyrics.class));
                                }
                            }, true);
                        } else {
                            startActivity(new Intent(Romantic.this, Honey_Mp3_lyrics.class));

                        }


                    }
                });
            }
        });

        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shake animation is started on each click, and the intent is launched right
                // away without waiting for the animation to finish.
                findViewById(R.id.more).startAnimation(AnimationUtils.loadAnimation(Romantic.this,R.anim.shaake_anim));
                Intent i = new Intent(Romantic.this, MoreActivity.class);
                // The static url field is assigned before startActivity so the value is already in
                // place when the new activity is launched; it becomes null if the asset cannot be
                // read.
                MoreActivity.url=getAssetJsonData(con,"data.json");
                startActivity(i);
            }
        });


        // Unlike more, this view shakes once when the screen is created rather than on each click,
        // and its id comes from com.chibde.R instead of the app's R.
        findViewById(com.chibde.R.id.info). startAnimation(AnimationUtils.loadAnimation(Romantic.this,R.anim.shaake_anim));
        findViewById(com.chibde.R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No screen opens on either branch: false shows a full-screen ad whose close
                // callback is empty, and true shows a Not Available toast.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewardVideoStatus) {
                        if (!rewardVideoStatus) {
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



        findViewById(R.id.game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reward-then-fallback flow as lyrics, ending at the game screen whichever
                // branch runs.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewardVideoStatus) {
                        if (!rewardVideoStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(Romantic.this, Honey_game.class));
                                }
                            }, true);
                        } else {
                            startActivity(new Intent(Romantic.this, Honey_game.class));


                        }


                    }
                });
            }
        });
    }

    /**
     * Repeats the lyrics flow but finishes through the Class overload of startActivity, so the
     * line visualizer also receives the music extra.
     */
    public void line(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean rewardVideoStatus) {
                if (!rewardVideoStatus) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(
                                    LineVisualizerActivity.class);
                        }
                    }, true);
                } else {
                    startActivity(
                            LineVisualizerActivity.class);

                }


            }
        });

    }


    /**
     * Same flow as line, with the bar visualizer as the target.
     */
    public void bar(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean rewardVideoStatus) {
                if (!rewardVideoStatus) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(
                                    BarVisualizerActivity.class);
                        }
                    }, true);
                } else {
                    startActivity(
                            BarVisualizerActivity.class);


                }


            }
        });

    }


    /**
     * Same flow as line, with the circle visualizer as the target.
     */
    public void circle(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean rewardVideoStatus) {
                if (!rewardVideoStatus) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(
                                    CircleVisualizerActivity.class);
                        }
                    }, true);
                } else {
                    startActivity(
                            CircleVisualizerActivity.class);


                }


            }
        });

    }

    /**
     * Same flow as line, with the circle bar visualizer as the target.
     */
    public void circleBar(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean rewardVideoStatus) {
                if (!rewardVideoStatus) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(
                                    CircleBarVisualizerActivity.class);
                        }
                    }, true);
                } else {
                    startActivity(
                            CircleBarVisualizerActivity.class);


                }


            }
        });

    }


    /**
     * Same flow as line, with the line bar visualizer as the target.
     */
    public void lineBar(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean rewardVideoStatus) {
                if (!rewardVideoStatus) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(
                                    LineBarVisualizerActivity.class);
                        }
                    }, true);
                } else {
                    startActivity(
                            LineBarVisualizerActivity.class);


                }


            }
        });

    }


    /**
     * Same flow for ServiceExampleActivity, which resolves from this package and gets the same
     * music extra as the visualizers.
     */
    public void service(View view) {
        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
            @Override
            public void onAdClosed(boolean rewardVideoStatus) {
                if (!rewardVideoStatus) {
                    adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(
                                    ServiceExampleActivity.class);
                        }
                    }, true);
                } else {
                    startActivity(
                            ServiceExampleActivity.class);


                }


            }
        });

    }


    // Opens the given visualizer screen with the bundled track
    public void startActivity(Class activityClass) {
        // The extra carries the raw resource id as an int under the key music, not the audio data.
        // Because the parameter type is Class rather than Intent, calls that pass a class literal
        // resolve to this overload.
        startActivity(new Intent(this, activityClass).putExtra("music",R.raw.reallove_visualize));
    }




    /**
     * Reads a whole asset into a String by sizing the buffer from available(), filling it with one
     * read call and decoding it as UTF-8. Returns null when opening or reading throws IOException,
     * so callers must be ready for null.
     */
    public static String getAssetJsonData(Context context,String fileName) {
        String json=null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

            // Logs the full content at error level under the tag data after every successful read.
            Log.e("data",json);


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

}
