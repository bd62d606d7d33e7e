/*
 * Shows a screen whose buttons and options menu run most actions through an ad step before they
 * navigate. First a reward video is requested. Its close callback reports a boolean. When that
 * flag is false, a second full-screen ad is requested, and that ad's close callback performs the
 * action. When the flag is true, the action runs at once. onCreate must run first, because it sets
 * the layout, builds both ad helpers, preloads their ads and attaches every click listener. The
 * menu also offers a share chooser and a sleep-timer dialog that hands the chosen value to the
 * player.
 */
package com.elmelin.musicplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.Dormetec.visualizer.ballooning.Halloween;
import com.Dormetec.visualizer.ballooning.Romantic;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity;

/**
 * Extends BaseActivity, so menu items not handled here and the back behaviour fall through to its
 * implementation via super.
 */
public class Honey_FifteenAnimation extends BaseActivity {
    /**
     * Top-left button that only triggers back navigation, with no ad step.
     */
    ImageButton back;
    /**
     * Helper used only inside onCreate, to place a banner in R.id.addview and preload its own
     * full-screen ad; no listener reads it later.
     */
    com.elmelin.musicplayer.activities.Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Ad helper shared by every ad-gated listener and menu case; it is assigned in onCreate before
     * any of those listeners is attached.
     */
    public AdFullscreen adControllerPanel_test;

    /**
     * Order matters here: the layout is set first, then the ad helpers are built, and only then
     * are the listeners that use them wired up.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Must come before every findViewById call below, since those lookups search this layout.
         setContentView(R.layout.honey_lyricsfifteen);
        this.setTitle("USING PROPER TIME");
        this.mAdController_panel = new com.elmelin.musicplayer.activities.Honey_Mp3Controller_activity();

        // Uses the banner container from the layout just inflated, so this line cannot move above
        // setContentView.
        this.mAdController_panel.LoadBanner(this, findViewById(R.id.addview));
        this.mAdController_panel.LoadFullScreenAddClass(this);
        // Preloads both a reward video and a full-screen ad on the same instance that every show
        // call below uses.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        back = findViewById(R.id.backbutton);

        // Back button delegates to onBackPressed directly, skipping the ad step that other buttons
        // go through.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                Honey_FifteenAnimation.this.onBackPressed();


            }
        });
        // Runs the shake animation once on the second button as the screen opens.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shaake_anim);
        findViewById(R.id.backbutton2).startAnimation(anim);
        // This button has no destination of its own; its only visible outcomes are the ad calls or
        // a toast.
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: on tap, a reward video is requested. When its close callback reports
                // false, showOnAdLoad is asked for a full-screen ad whose close callback is empty,
                // so nothing follows that ad. When it reports true, the toast below appears
                // instead.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            // The second argument, true, is passed identically in every
                            // showOnAdLoad call in this class.
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {


                                }
                            }, true);
                        } else {

                            // Uses the application context so the toast does not hold a reference
                            // to this activity.
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        });
        // Same two-branch pattern, ending in the Halloween screen. With flag false, the screen
        // opens only after the full-screen ad's close callback runs. With flag true, it opens
        // immediately. Both branches build the same Intent, so a change to one must be copied to
        // the other.
        findViewById(R.id.horrorg8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent = new Intent(Honey_FifteenAnimation.this, Halloween.class);

                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, Halloween.class);

                            startActivity(intent);
                        }

                    }
                });

            }
        });
        // Identical flow to the previous button, but the target is the Romantic screen.
        findViewById(R.id.loveg8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent = new Intent(Honey_FifteenAnimation.this, Romantic.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, Romantic.class);
                            startActivity(intent);
                        }

                    }
                });
            }
        });
    }


    /**
     * Inflates the shared menu, then renames two items according to flags read from the app data.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        // Only the title changes with the steaming flag; the menu_visual case in
        // onOptionsItemSelected opens the same visualizer screen whether the flag is true or
        // false.
        if (com.elmelin.musicplayer.activities.Honey_MainActivity.getAppData().steaming) {
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        } else {
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }
        // Likewise, the downloader flag changes only the label of menu_alarm, while its handler
        // always opens the alarm MainActivity.
        if (com.elmelin.musicplayer.activities.Honey_MainActivity.getAppData().downloader) {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        } else {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }
        // Returning true is what lets the system show the menu.
        return true;
    }

    /**
     * Most ad-gated cases return true as soon as the reward-video request is made, so the
     * navigation happens later, inside a callback, after this method has already returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // The toolbar home arrow behaves as back immediately, with no ad step.
                super.onBackPressed();
                return true;

            // Settings opens through the NavigationUtils helper once the ad step finishes.
            case R.id.action_music_settings:

                this.adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_FifteenAnimation.this);
                                }
                            }, true);
                        } else {

                            NavigationUtils.navigateToSettings(Honey_FifteenAnimation.this);
                        }

                    }
                });
                return true;
            // The false argument to navigateToNowplaying is passed the same way in both branches.
            case R.id.action_musicrecentplayer_menu:
                this.adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_FifteenAnimation.this, false);
                                }
                            }, true);
                        } else {

                            NavigationUtils.navigateToNowplaying(Honey_FifteenAnimation.this, false);
                        }

                    }
                });

                return true;
            // Sharing runs at once, without any ad step.
            case R.id.action_share:
                doShare();
                return true;

            // The MainActivity named here is the imported alarm one; the visualizer screen in the
            // next case is written fully qualified to keep the two apart.
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FifteenAnimation.this, MainActivity.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }

                    }
                });

                // Ends with break rather than return, so after the ad request starts, control
                // reaches the final super.onOptionsItemSelected call and its result is returned.
                break;
            // Opens the visualizer's MainActivity through the same two-branch ad pattern.
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FifteenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }

                    }
                });

                // Ends with break as well, so this case also falls through to the superclass
                // result.
                break;

            // The about screen is reached through the same ad pattern.
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FifteenAnimation.this, Honey_music_about.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, Honey_music_about.class);
                            startActivity(intent);
                        }

                    }
                });
                return true;

            // The equalizer opens through the NavigationUtils helper after the ad step.
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    NavigationUtils.navigateToEqualizer(Honey_FifteenAnimation.this);
                                }
                            }, true);
                        } else {

                            NavigationUtils.navigateToEqualizer(Honey_FifteenAnimation.this);
                        }

                    }
                });

                return true;

            // Search opens through the NavigationUtils helper after the ad step.
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {


                                    NavigationUtils.navigateToSearch(Honey_FifteenAnimation.this);

                                }
                            }, true);
                        } else {

                            NavigationUtils.navigateToSearch(Honey_FifteenAnimation.this);
                        }

                    }
                });

                return true;

            // Shuffle is the only menu case whose action is delayed beyond the ad callback.
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // A Handler built with no looper binds to the current thread's
                                    // looper, so shuffleAll runs on that thread about 80 ms after
                                    // the ad closes. The else branch repeats the same delay.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_FifteenAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        } else {

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_FifteenAnimation.this);
                                }
                            }, 80);
                        }

                    }
                });
                return true;


            // The tone-setup item opens Audio_Cutter.
            case R.id.action_musictonesetup_menu:
                this.adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FifteenAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }

                    }
                });

                return true;

            // The more-tones item opens More_tone.
            case R.id.action_musictone_menu:
                this.adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent = new Intent(Honey_FifteenAnimation.this, More_tone.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }

                    }
                });


                return true;


            // The history item opens Honey_game.
            case R.id.action_musichistory_menu:

                this.adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FifteenAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }

                    }
                });

                return true;

            // The cutter item opens SelectActivity from the mp3_cutter package, which is a
            // different screen from the Audio_Cutter used by the tone-setup item.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {


                                    Intent intent = new Intent(Honey_FifteenAnimation.this, SelectActivity.class);

                                    startActivity(intent);
                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, SelectActivity.class);

                            startActivity(intent);
                        }

                    }
                });

                return true;
            // The lyrics item opens Honey_Mp3_lyrics.
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FifteenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {

                            Intent intent = new Intent(Honey_FifteenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }

                    }
                });
                return true;
            // The sleep-timer dialog is built only inside the ad callback, so nothing appears
            // until the ad step reports back.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardVideoLoaded) {


                        if (!isRewardVideoLoaded) {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                }
                            }, true);
                        } else {

                            TimerDialog();
                        }

                    }
                });
                return true;


        }

        // Reached for item ids not listed above and for the menu_alarm and menu_visual cases,
        // which break instead of returning.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a fresh Dialog on each call. It holds a circular picker, a numeric label, a
     * save button that applies the value, and a close button.
     */
    private void TimerDialog() {
        final Dialog dgl = new Dialog(Honey_FifteenAnimation.this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        // The picker and the label are final so that the anonymous listeners below can read them.
        final CircularSeekBar circularSeekBar = dgl.findViewById(R.id.sleep_progress_circular);

        circularSeekBar.getProgress();
        // The maximum is set before the starting value. Values run up to 180 and start at 30, and
        // both the label and the save button read the current progress.
        circularSeekBar.setMax(180);
        circularSeekBar.setProgress(30);
        final TextView display = dgl.findViewById(R.id.sleep_timer_display);

        // The change listener is attached only later, so the setProgress(30) above never reaches
        // it; the label is set to "30" by hand here instead.
        display.setText(circularSeekBar.getProgress() + "");


        // Saving leaves the dialog open. The user closes it separately with the close button.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw progress to the player unchanged; after a drag to 45,
                // setSleepTimer receives 45.
                Honey_Mp3Player.setSleepTimer(circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }
        });

        // Close cancels the dialog without calling setSleepTimer, so a value that was never saved
        // is discarded.
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dgl.cancel();
            }
        });
        // fromUser is ignored, so drag changes and programmatic changes both update the label;
        // dragging to 90 shows "90".
        circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {

                display.setText(progress + "");
            }


        });

        // Showing the dialog is the last step, after every listener and the initial label are in
        // place.
        dgl.show();
    }

    /**
     * Builds a plain-text ACTION_SEND intent and lets the user pick the target app.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        String title = "Hey check out this cool Video maker app: ";
        // The link is built from getPackageName(), so it follows whatever package the app is
        // installed under.
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // The message is the title line, a newline, and then the link.
        String fullmessage = title + "\n" + appLink;

        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(Intent.EXTRA_TEXT, fullmessage);

        // The chooser forces an app picker every time, instead of a remembered default handler.
        startActivity(Intent.createChooser(share, "Share This.."));
    }
}
