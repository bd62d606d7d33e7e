/*
 * Shows a content screen with a banner, a shaking button and several buttons, and sends most taps
 * and menu choices through an ad gate before acting. onCreate loads the ads and wires the buttons,
 * and onOptionsItemSelected maps each menu id to a screen or action. The gate, repeated in each
 * handler, calls showRewardVideoAds on the shared AdFullscreen field. When its callback reports
 * reward as false, it calls showOnAdLoad and runs the action from that listener's close callback;
 * when reward is true, it runs the action at once. TimerDialog and doShare are helpers reached
 * only from the menu.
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
import com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity;

public class Honey_TenAnimation extends BaseActivity {

    /**
     * Used only in onCreate, to load a banner into the R.id.addview container and to load a
     * full-screen ad. It is never read after that.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Shared by every gated handler below. Its reward video and full-screen ad are loaded in
     * onCreate, so they are requested before any click or menu listener can fire.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Plain back arrow. It calls onBackPressed directly and skips the ad gate.
     */
    ImageButton back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below; otherwise each lookup returns
        // null and the later setOnClickListener calls throw.
        setContentView(R.layout.honey_lyricsten);
        setTitle("USING PROPER TIME");
        mAdController_panel = new Honey_Mp3Controller_activity();
        // The banner target comes from the layout just inflated, so it is passed in rather than
        // looked up by the ad helper.
        mAdController_panel.LoadBanner(this, findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(this);
        adControllerPanel_test = new AdFullscreen(this);
        // Both ad kinds are requested up front. showRewardVideoAds and showOnAdLoad later rely on
        // these loads having been started on the same AdFullscreen instance.
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        back = findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Starts the shake animation at creation. The animation is not stopped anywhere here.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gate here has no follow-up action. When reward is false the fallback ad is
                // shown and its close callback is empty; when reward is true nothing further
                // happens.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, true);
                        }
                    }
                });


            }
        });

        // Same gate as the shaking button, with one difference: a true reward result shows a short
        // "Not Available" toast instead of doing nothing.
        findViewById(R.id.ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
                            // getApplicationContext is used for the toast because this code runs
                            // inside nested anonymous listeners, where "this" is not the activity.
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });

        // Opens the colour settings screen on both branches of the gate. On the false branch the
        // activity starts only once the fallback ad's close callback fires.
        findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Honey_TenAnimation.this is needed because a bare "this"
                                    // inside the anonymous listener refers to the listener, not
                                    // the activity.
                                    Intent intent = new Intent(Honey_TenAnimation.this, SettingsActivity_colorfull.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, SettingsActivity_colorfull.class);
                            startActivity(intent);

                        }
                    }
                });
            }
        });
    }

    /**
     * Inflates the shared main menu, then relabels two entries from global app flags. Only the
     * titles change; the ids stay the same, so onOptionsItemSelected opens the same targets
     * whatever title is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);

        // When steaming is true, the menu_visual entry reads "Honey Music listen"; otherwise it
        // reads "Max Meditation Music". Both still open the visualizer activity.
        if (Honey_MainActivity.getAppData().steaming) {
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        } else {
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }
        // When downloader is true, the menu_alarm entry is labelled "Honey Music Download";
        // otherwise it is labelled "Honey Music Alarm". Selecting it still starts the alarm
        // MainActivity.
        if (Honey_MainActivity.getAppData().downloader) {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        } else {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Each handled id starts its gate, or acts directly, and returns true right away. The real
     * work happens later, inside the ad callbacks, not before this method returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow goes back through the superclass, with no ad gate.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.action_search:

                // Search opens on both branches of the gate. If the user is already on search when
                // the fallback ad closes, a second navigation is still issued, because nothing
                // here guards against it.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_TenAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSearch(Honey_TenAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_sleeptimer_menu:

                // The sleep timer dialog is built only after the gate completes. On the false
                // branch it appears only after the fallback ad's close callback.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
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
            case R.id.action_music_settings:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_TenAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSettings(Honey_TenAnimation.this);
                        }
                    }
                });

                return true;
            case R.id.action_shuffle:

                // Shuffle-all is queued in both branches rather than called inline.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // new Handler() binds to the looper of the thread running this
                                    // callback. shuffleAll then runs 80 milliseconds later on that
                                    // looper, not inside the ad close callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_TenAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_TenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });
                return true;

            case R.id.action_about:

                // The about, cutter, history, lyrics, tone and tone-setup cases that follow all
                // use the same shape: gate, then start one activity on either branch.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, Honey_music_about.class);
                            startActivity(intent);

                        }
                    }
                });

                return true;
            case R.id.action_eqa:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_TenAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToEqualizer(Honey_TenAnimation.this);
                        }
                    }
                });
                return true;

            // Starts the cutter's SelectActivity. The action_musictonesetup_menu case further down
            // starts a different class, Audio_Cutter.
            case R.id.action_cutter_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, SelectActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // This id starts Honey_game, not a history screen. Keep the mapping as coded if menu
            // ids are renamed.
            case R.id.action_musichistory_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });

                return true;
            case R.id.action_musiclyrics_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musicrecentplayer_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Passes false as the second argument to navigateToNowplaying
                                    // on both branches, so both paths give the same result.
                                    NavigationUtils.navigateToNowplaying(Honey_TenAnimation.this, false);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToNowplaying(Honey_TenAnimation.this, false);
                        }
                    }
                });

                return true;
            case R.id.action_musictone_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musictonesetup_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;

            // Unlike the cases above, this case ends with break, not return true. Control falls to
            // super.onOptionsItemSelected after the gate starts, and the method returns whatever
            // the superclass gives.
            case R.id.menu_visual:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The visualizer activity is given by its fully qualified name
                                    // because MainActivity is already imported for the alarm
                                    // screen.
                                    Intent intent = new Intent(Honey_TenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;

            // Also ends with break, so the superclass result is returned here too.
            case R.id.menu_alarm:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean reward) {
                        if (!reward) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_TenAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_TenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });


                break;

            case R.id.action_share:
                // Share skips the ad gate and fires the chooser at once.
                doShare();
                return true;

        }
        // Reached for unknown ids and for the two cases that use break.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh dialog on every call; nothing keeps a reference to it. The dial runs from 0
     * to 180, starts at 30, and mirrors its value into a text view as it moves.
     */
    private void TimerDialog() {
        // The dialog is tied to the activity context. A window token is needed to show it, so an
        // application context would not work here.
        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        CircularSeekBar circularSeekBar = dgl.findViewById(R.id.sleep_progress_circular);
        final TextView display = dgl.findViewById(R.id.sleep_timer_display);
        circularSeekBar.getProgress();
        // The maximum must be set before the progress. Otherwise a starting value above the dial's
        // default maximum could be clamped.
        circularSeekBar.setMax(180);
        // Every opening starts at 30, whatever value was saved last time.
        circularSeekBar.setProgress(30);
        // The change listener is attached only further down, so setProgress(30) above does not
        // update the text. This line writes "30" by hand so the display matches the dial.
        display.setText("" + circularSeekBar.getProgress());

        // The save button sets the sleep timer from the dial's value and shows a confirmation
        // toast. It does not close the dialog.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the dial at click time. For example, if the dial is left untouched the
                // value passed is 30, and after dragging to the end it is 180. The value is passed
                // as-is, with no unit conversion here.
                Honey_Mp3Player.setSleepTimer(circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();

            }
        });
        // cancel dismisses the dialog. A timer already saved is not undone.
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dgl.cancel();
            }
        });

        // Updates the label on every progress change, whether from a drag or a programmatic call,
        // since the fromUser flag is ignored.
        circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                // Concatenating with an empty string turns the int into text. Passing the raw int
                // to setText would be read as a string resource id instead.
                display.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        // Shown last, so both buttons and the dial listener are wired before the user can touch
        // them.
        dgl.show();
    }

    /**
     * Sends a plain-text share through the system chooser.
     */
    private void doShare() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link's id part comes from getPackageName at run time, so it always names the
        // installed package.
        String app_name = "Hey check out this cool Video maker app: \n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "New cool app");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, app_name);
        // createChooser forces the app picker to appear every time, even if the user has set a
        // default share target.
        startActivity(Intent.createChooser(intent, "Share This.."));
    }
}
