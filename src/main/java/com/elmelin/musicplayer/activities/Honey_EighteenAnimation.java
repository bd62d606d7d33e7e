/*
 * Shows a lyrics-style screen whose buttons and options-menu entries mostly open another screen or
 * feature only after an ad sequence. Each gated action calls showRewardVideoAds on the shared
 * AdFullscreen instance. That call's close callback receives a clicked flag: when the flag is
 * false, a second showOnAdLoad call runs and the action happens in its own close callback, and
 * when it is true the action runs at once. A second controller, Honey_Mp3Controller_activity,
 * loads a banner and its own full-screen ad during onCreate. The menu retitles two entries from
 * app-data flags, and the sleep-timer entry opens a dialog that hands the seek bar's value to the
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
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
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
import com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity;

/**
 * Activity built on BaseActivity; all of its state is set up in onCreate, and every listener below
 * captures this instance to start new screens.
 */
public class Honey_EighteenAnimation extends BaseActivity{
    /**
     * Ad controller shared by every gated button and menu entry; it is created in onCreate, so no
     * handler may run before onCreate has finished.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Plain back button; its click handler only calls onBackPressed.
     */
    ImageButton back;
    /**
     * Separate ad controller that owns the banner and a second full-screen ad; after onCreate no
     * other code in this class touches it.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first so BaseActivity setup runs before the layout is set and
        // views are looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_lyricseighteen);
        setTitle("USING PROPER TIME");
        // The banner is loaded into the view with id addview, so the layout set above must contain
        // that id or the lookup yields null.
        mAdController_panel=new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(Honey_EighteenAnimation.this,findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(Honey_EighteenAnimation.this);

        // The reward video and full-screen ad are both requested here, ahead of any click, so they
        // can be ready when a button later calls showRewardVideoAds.
        adControllerPanel_test=new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        back = findViewById(R.id.backbutton);
        // Pressing the back button behaves exactly like the system back key because it delegates
        // to onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // backbutton2 plays a shake animation as soon as the screen opens, before the user does
        // anything.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this,R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens no screen. When clicked is false, a follow-up ad is shown with
                // an empty close callback, so nothing happens afterwards. When clicked is true,
                // only a "Not Available" toast appears.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            // The true argument is passed in every showOnAdLoad call in this
                            // class; what it controls lies inside AdFullscreen.
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                }
                            },true);
                        } else { Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();}
                    }
                });
            }
        });

        // The qui button leads to Honey_game by the same two-step ad pattern used below for most
        // actions.
        findViewById(R.id.qui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        // Both branches start the same Intent. The false branch only differs in
                        // waiting for the second ad's close callback, so the game screen opens
                        // after that ad is dismissed.
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in = new Intent(Honey_EighteenAnimation.this, Honey_game.class);
                                    startActivity(in);
                                }
                            },true);
                        } else {
                            Intent in = new Intent(Honey_EighteenAnimation.this, Honey_game.class);
                            startActivity(in); }
                    }
                });}
        });

        // The al button opens the MainActivity imported from the alarm package, not this app's
        // Honey_MainActivity.
        findViewById(R.id.al).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in = new Intent(Honey_EighteenAnimation.this, MainActivity.class);
                                    startActivity(in);
                                }
                            },true);
                        } else {
                            Intent in = new Intent(Honey_EighteenAnimation.this, MainActivity.class);
                            startActivity(in); }
                    }
                });}
        });
    }


    /**
     * Inflates the shared menu resource and then rewrites two titles. Both items must exist in
     * that menu, because findItem returning null would make setTitle throw.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        // Reads the steaming flag from Honey_MainActivity's app data each time the menu is built.
        // For example, steaming true gives menu_visual the title "Honey Music listen", and false
        // gives "Max Meditation Music".
        if (Honey_MainActivity.getAppData().steaming) {
            MenuItem purchase = menu.findItem(R.id.menu_visual);
            purchase.setTitle("Honey Music listen");
        }else {
            MenuItem purchase = menu.findItem(R.id.menu_visual);
            purchase.setTitle("Max Meditation Music");
        }if (Honey_MainActivity.getAppData().downloader) {
            MenuItem purchase = menu.findItem(R.id.menu_alarm);
            purchase.setTitle("Honey Music Download");
        }else {
            MenuItem purchase = menu.findItem(R.id.menu_alarm);
            purchase.setTitle("Honey Music Alarm");
        }
        // Returning true makes the inflated menu appear.
        return true;
    }


    /**
     * Routes each menu id to an action. Almost every case shows the reward ad first and then
     * reaches the action by either branch of the clicked flag; ids not listed fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The home/up arrow calls the superclass onBackPressed directly and returns true, so
            // no ad is shown.
            case android.R.id.home:
                super.onBackPressed();
                return true;

            case R.id.menu_visual:
                // Opens the ballooning visualizer's MainActivity once the ad sequence closes.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(in_al);
                        }
                    }
                });
                // This case ends with break rather than return, so after the ad request is
                // started, control reaches the super.onOptionsItemSelected call at the end of the
                // method.
                break;
            // Opens the alarm package's MainActivity. Like menu_visual, it breaks out and ends in
            // the superclass call instead of returning true.
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, MainActivity.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, MainActivity.class);
                            startActivity(in_al);
                        }
                    }
                });
                break;
            // Search is reached through NavigationUtils rather than an explicit Intent. The method
            // returns true right after starting the ad request, before any navigation has
            // happened.
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_EighteenAnimation.this);
                                }
                            },true);
                        } else {
                            NavigationUtils.navigateToSearch(Honey_EighteenAnimation.this);
                        }
                    }
                });

                return true;
            // The sleep timer opens an in-place dialog through TimerDialog instead of a new
            // activity, so it is shown on top of this screen when the ad sequence finishes.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                }
                            },true);
                        } else {
                            TimerDialog();
                        }
                    }
                });

                return true;
            // Opens the More_tone screen after the ads.
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, More_tone.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, More_tone.class);
                            startActivity(in_al);
                        }
                    }
                });

                return true;
            // Opens the Audio_Cutter activity. That class is a different target from
            // SelectActivity, which the action_cutter_menu case opens.
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, Audio_Cutter.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, Audio_Cutter.class);
                            startActivity(in_al);
                        }
                    }
                });

                return true;
            // The false flag is passed through to NavigationUtils.navigateToNowplaying unchanged;
            // its meaning lies in that utility.
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_EighteenAnimation.this, false);
                                }
                            },true);
                        } else {
                            NavigationUtils.navigateToNowplaying(Honey_EighteenAnimation.this, false);
                        }
                    }
                });

                return true;
            // Despite the history id, this entry starts Honey_game, the same target as the qui
            // button.
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, Honey_game.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, Honey_game.class);
                            startActivity(in_al);
                        }
                    }
                });

                return true;
            // Opens the Honey_Mp3_lyrics activity.
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(in_al);
                        }
                    }
                });

                return true;
            // Settings are reached through NavigationUtils, and both branches call the same
            // method.
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_EighteenAnimation.this);
                                }
                            },true);
                        } else {NavigationUtils.navigateToSettings(Honey_EighteenAnimation.this); }
                    }
                });

                return true;

            // Both branches put off Honey_Mp3Player.shuffleAll by 80 milliseconds instead of
            // calling it directly.
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // A new Handler() binds to the Looper of whatever thread runs
                                    // this ad callback, so the shuffle runs on that thread's queue
                                    // 80 ms later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_EighteenAnimation.this);
                                        }
                                    }, 80);
                                }
                            },true);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_EighteenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });

                return true;
            // The equalizer is opened through NavigationUtils after the ads.
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_EighteenAnimation.this);
                                }
                            },true);
                        } else {
                            NavigationUtils.navigateToEqualizer(Honey_EighteenAnimation.this);
                        }
                    }
                });

                return true;
            // Opens the mp3_cutter package's SelectActivity.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, SelectActivity.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, SelectActivity.class);
                            startActivity(in_al);
                        }
                    }
                });

                return true;
            // Sharing is the only entry besides home that skips the ads and acts at once.
            case R.id.action_share:
                doShare();
                return true;
            // Opens the Honey_music_about screen after the ads.
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean clicked) {
                        if (!clicked) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in_al = new Intent(Honey_EighteenAnimation.this, Honey_music_about.class);
                                    startActivity(in_al);
                                }
                            },true);
                        } else {
                            Intent in_al = new Intent(Honey_EighteenAnimation.this, Honey_music_about.class);
                            startActivity(in_al);
                        }
                    }
                });

                return true;
        }
        // Reached for unhandled ids and, because of their break statements, for menu_visual and
        // menu_alarm too.
        return super.onOptionsItemSelected(item);
    }

    // Shows the sleep timer dialog with a circular seek bar (0-180)
    private void TimerDialog() {
        // A fresh Dialog is built on each call, so opening the timer again does not reuse an
        // earlier dialog or its listeners.
        final Dialog dialogue = new Dialog(this);
        dialogue.setContentView(R.layout.timermain);
        dialogue.setTitle("Sleep Timer");
        CircularSeekBar progress_circular = dialogue.findViewById(R.id.sleep_progress_circular);
        int pro = progress_circular.getProgress();
        // The maximum is set before the starting value of 30, so the bar opens at 30 on a scale up
        // to 180.
        progress_circular.setMax(180);
        progress_circular.setProgress(30);
        TextView timing = dialogue.findViewById(R.id.sleep_timer_display);
        // The label is filled from the bar's current value rather than a literal, so it shows
        // whatever value the bar accepted, 30 here.
        timing.setText(progress_circular.getProgress() + "");
        // Save hands the bar's value at the moment of the click to the player's sleep timer. For
        // example, dragging to 45 and pressing save calls setSleepTimer(45). The dialog stays open
        // after saving.
        dialogue.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                Honey_Mp3Player.setSleepTimer(progress_circular.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }
        });
        // Close cancels the dialog without touching the timer, so a value that is dragged but not
        // saved is dropped.
        dialogue.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                dialogue.cancel();
            }
        });
        // Keeps the label in step with the bar on every change, whether it came from the user or
        // from code; the start and stop touch hooks do nothing.
        progress_circular.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                timing.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        // The dialog is shown only after every listener is attached, so no interaction can happen
        // before the handlers are in place.
        dialogue.show();

    }

    /**
     * Builds a plain-text share message and lets the user pick the target app from a system
     * chooser.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store page address is built from getPackageName(), so the shared link follows
        // whichever package this build is installed under.
        String shareBody = "Hey check out this cool Video maker app: \n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the Intent in createChooser shows the picker on every share instead of letting
        // a saved default app handle it.
        startActivity(Intent.createChooser(share, "Share This.."));
    }

}
