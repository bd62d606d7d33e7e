/*
 * Shows a screen of buttons and an options menu that open other parts of the app, with an ad step
 * in front of nearly every action. onCreate loads a banner through one ad helper, and reward and
 * fullscreen ads through the shared AdFullscreen field. Each gated handler asks that field for a
 * reward video. Its close callback gets skipFullscreenAd: when false, it shows a fullscreen ad and
 * runs the action once that ad closes; when true, it runs the action at once. The up arrow and
 * share skip the ad step, and two private helpers build the sleep timer dialog and the share
 * chooser.
 */
package com.elmelin.musicplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.syriren.MainActivity;

public class Honey_SixteenAnimation extends BaseActivity {

    /**
     * Shared by every ad-gated handler in this activity. It is created and preloaded in onCreate,
     * and the lifecycle runs onCreate before any click or menu pick, so handlers can use it
     * without a null check.
     */
    public AdFullscreen adControllerPanel_test;
    ImageButton back;
    /**
     * Used only in onCreate, to load the banner into the addview container and its own fullscreen
     * ad class; no handler in this activity reads it after that.
     */
    Honey_Mp3Controller_activity mAdController_panel;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // setContentView must run before every findViewById below, or those lookups return null
        // and the setOnClickListener calls throw.
        setContentView(R.layout.honey_lyricssixteen);
        setTitle("USING PROPER TIME");
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(this, findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(this);

        // Both ad types are loaded up front on this instance, and every gated handler later calls
        // showRewardVideoAds and showOnAdLoad on the same object.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);

        back = findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button goes through the same onBackPressed path as the system
                // back key.
                onBackPressed();
            }
        });
        // The shake animation starts once, when the screen is created, and is not restarted by any
        // handler here.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button runs only the ad chain and opens nothing. When skipFullscreenAd is
                // false, the fullscreen ad is shown with a listener whose onAdClosed does nothing.
                // When it is true, a short "Not Available" toast is shown instead.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, true);
                        else
                            Toast.makeText(getApplicationContext(), "Not Available",
                                    Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Opens the song player's MainActivity, from com.syriren rather than this package. When
        // skipFullscreenAd is false, it opens only after the second ad closes. Otherwise it opens
        // right away. Both branches must name the same target.
        findViewById(R.id.trav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            MainActivity.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    MainActivity.class);
                            startActivity(fi);
                        }
                    }
                });


            }
        });
        // Uses the same ad chain as the trav button but opens the audio recorder screen. The class
        // is written with its full package because the simple name MainActivity is already taken
        // by the com.syriren import.
        findViewById(R.id.rec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            com.audio_record.audiorecorder.activities.MainActivity.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    com.audio_record.audiorecorder.activities.MainActivity.class);
                            startActivity(fi);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates a fresh menu every time the system asks for one. Returning true below makes the
        // menu visible.
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);

        // Both titles come from the shared app data on Honey_MainActivity. Only the labels change;
        // the item ids stay the same, so onOptionsItemSelected reacts to these items the same way
        // whatever title they show.
        if (Honey_MainActivity.getAppData().steaming)
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        else
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");

        if (Honey_MainActivity.getAppData().downloader)
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        else
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each gated case starts the ad request and returns without waiting for it. The actual
        // navigation happens later, inside the ad close callbacks.
        int id = item.getItemId();
        switch (id) {
            // The action-bar up arrow goes back right away through the superclass, with no ad
            // request.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.action_about:

                // Opens the about screen through the usual chain: either after the fullscreen ad
                // closes, or at once when skipFullscreenAd is true.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            Honey_music_about.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    Honey_music_about.class);
                            startActivity(fi);
                        }
                    }
                });
                return true;

            case R.id.action_share:

                // Share is the one menu action, besides the up arrow, that opens without any ad
                // step.
                doShare();

                return true;
            case R.id.action_search:

                // Search, equalizer, settings and now-playing hand navigation to NavigationUtils
                // instead of building an Intent here.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_SixteenAnimation.this);
                                }
                            }, true);
                        else
                            NavigationUtils.navigateToSearch(Honey_SixteenAnimation.this);
                    }
                });
                return true;
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_SixteenAnimation.this);
                                }
                            }, true);
                        else
                            NavigationUtils.navigateToEqualizer(Honey_SixteenAnimation.this);
                    }
                });

                return true;
            case R.id.action_musictonesetup_menu:
                // The tone setup item opens Audio_Cutter, while the cutter item further down opens
                // SelectActivity from the mp3_cutter package.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            Audio_Cutter.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    Audio_Cutter.class);
                            startActivity(fi);
                        }
                    }
                });
                return true;

            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            Honey_Mp3_lyrics.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    Honey_Mp3_lyrics.class);
                            startActivity(fi);
                        }
                    }
                });
                return true;
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            SelectActivity.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    SelectActivity.class);
                            startActivity(fi);
                        }
                    }
                });
                return true;
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Written with its full package because the simple name
                                    // MainActivity already refers to the com.syriren import. This
                                    // item opens the alarm screen whichever title
                                    // onCreateOptionsMenu gave it.
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
                            startActivity(fi);
                        }
                    }
                });


                // Uses break, not return true, so after the ad request starts, control falls to
                // super.onOptionsItemSelected and its result is returned. The menu_visual case
                // below does the same.
                break;
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Written with its full package for the same reason as the
                                    // alarm case. It is opened whichever title steaming selected
                                    // for this item.
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(fi);
                        }
                    }
                });
                break;
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The music history item opens Honey_game.
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            Honey_game.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    Honey_game.class);
                            startActivity(fi);
                        }
                    }
                });
                return true;

            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The false argument is passed unchanged to
                                    // NavigationUtils.navigateToNowplaying in both branches.
                                    NavigationUtils.navigateToNowplaying(Honey_SixteenAnimation.this, false);
                                }
                            }, true);
                        else
                            NavigationUtils.navigateToNowplaying(Honey_SixteenAnimation.this, false);
                    }
                });
                return true;

            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent fi = new Intent(Honey_SixteenAnimation.this,
                                            More_tone.class);
                                    startActivity(fi);
                                }
                            }, true);
                        else {
                            Intent fi = new Intent(Honey_SixteenAnimation.this,
                                    More_tone.class);
                            startActivity(fi);
                        }
                    }
                });
                return true;
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_SixteenAnimation.this);
                                }
                            }, true);
                        else
                            NavigationUtils.navigateToSettings(Honey_SixteenAnimation.this);
                    }
                });
                return true;
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The shuffle is posted with an 80 ms delay instead of running
                                    // inside the ad callback. The no-argument Handler binds to the
                                    // Looper of the thread running this callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_SixteenAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        else
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_SixteenAnimation.this);
                                }
                            }, 80);
                    }
                });
                return true;

            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean skipFullscreenAd) {
                        if (!skipFullscreenAd)
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The sleep timer dialog is built only after the ad chain
                                    // finishes, so a new dialog appears each time this item passes
                                    // the ad step.
                                    TimerDialog();
                                }
                            }, true);
                        else
                            TimerDialog();
                    }
                });
                return true;

        }
        // Ids that no case matches reach the superclass here, and so do menu_alarm and
        // menu_visual, because they break instead of returning.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a new sleep timer dialog on every call. It holds a circular seek bar with a
     * maximum of 180 and a starting value of 30, a label that mirrors the bar's value, and save
     * and close buttons.
     */
    private void TimerDialog() {
        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        CircularSeekBar cseek = dgl.findViewById(R.id.sleep_progress_circular);
        cseek.getProgress();
        cseek.setMax(180);
        cseek.setProgress(30);
        // The label is filled by hand here because the change listener is attached only further
        // down, so it does not report the starting value. On first show the label reads 30.
        final TextView et = dgl.findViewById(R.id.sleep_timer_display);
        et.setText("" + cseek.getProgress());
        // The save button sets the sleep timer to the chosen minutes and shows a toast.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bar's value when save is tapped, not the starting 30, and passes it to
                // Honey_Mp3Player.setSleepTimer. For example, dragging to 45 and saving passes 45.
                // This handler leaves the dialog open; the close button is what calls cancel.
                Honey_Mp3Player.setSleepTimer(cseek.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!" + "Successfuly Set Your Timer",
                        Toast.LENGTH_SHORT).show();
            }
        });
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without setting a timer. Only the save button calls
                // setSleepTimer.
                dgl.cancel();
            }
        });
        // Rewrites the label on every change, whether it came from the user or from code, since
        // fromUser is not checked. The touch start and stop callbacks are left empty.
        cseek.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
                et.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }
        });
        // Shown only after every view is set and every listener is attached.
        dgl.show();
    }


    // Share to other apps
    private void doShare() {
        // Builds a plain-text ACTION_SEND with a fixed subject. The body is a greeting line, a
        // newline, and a store details link that ends with getPackageName(), so it follows
        // whatever application id the app is built with.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String ShareSub = "Hey check out this cool Video maker app: ";
        String ShareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "New cool app");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, ShareSub + "\n" + ShareBody);
        // Wrapping the Intent in createChooser makes the system show the app picker every time,
        // even if the user has set a default app for sharing text.
        startActivity(Intent.createChooser(shareIntent, "Share This.."));
    }


}
