/*
 * Shows a lyrics screen whose buttons and options menu put most actions behind an ad step before
 * carrying them out. onCreate loads a banner, a full-screen ad and a reward video, then wires the
 * buttons; onOptionsItemSelected wires the menu entries the same way. Each gated action calls
 * showRewardVideoAds, and its close callback then branches on the completion flag. When the flag
 * is true, the action runs at once. When it is false, showOnAdLoad is called first and the action
 * runs from that listener's close callback. The shared AdFullscreen field must therefore be set in
 * onCreate before any click or menu choice uses it. The sleep-timer dialog and the share chooser
 * are the two actions built inside this class.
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

/**
 * Holds no playback state of its own: player actions go through static calls on Honey_Mp3Player,
 * and screen changes go through NavigationUtils or explicit Intents.
 */
public class Honey_SixAnimation extends BaseActivity {
    /**
     * Set in onCreate and wired to the ordinary back action, with no ad step in front of it.
     */
    ImageButton back;
    /**
     * Every click and menu handler below calls through this field; onCreate sets it first.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Used only inside onCreate, to load the banner and a full-screen ad; the click and menu
     * handlers call the AdFullscreen field instead.
     */
    Honey_Mp3Controller_activity mAdController_panel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups would find no
        // views.
        setContentView(R.layout.honey_lyricssix);
        setTitle("USING PROPER TIME");
        mAdController_panel = new Honey_Mp3Controller_activity();
        // The banner is placed into the view with id addview from the layout just set, so that id
        // has to exist in honey_lyricssix.
        mAdController_panel.LoadBanner(Honey_SixAnimation.this,findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(Honey_SixAnimation.this);
        // Both the reward video and the full-screen ad are requested here, before any handler
        // exists, so they can start loading before showRewardVideoAds or showOnAdLoad is first
        // called.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);

        back = findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The shake animation is started once, when the screen is created; any repetition comes
        // from the shaake_anim resource itself.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens no screen. When the completion flag is false it requests the
                // full-screen ad with an empty close listener, and when the flag is true it only
                // shows a short toast.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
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
        // Opens SelectActivity from the mp3_cutter package. Both branches of the callback start
        // the same Intent. The false branch only places the full-screen ad first and starts the
        // screen from that ad's close callback.
        findViewById(R.id.g6_cutter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SixAnimation.this, SelectActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        // Same pattern as the g6_cutter button, but the target is Audio_Cutter, which the
        // tone-setup menu entry also opens.
        findViewById(R.id.g6_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SixAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates honeymusic_main. The two items retitled below must exist in that menu, because
        // their findItem results are used without a null check.
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        // The titles depend on two flags read from the shared app data each time the menu is
        // built. For example, steaming true and downloader false give "Honey Music listen" and
        // "Honey Music Alarm". Only the titles change; the menu_visual and menu_alarm handlers
        // open the same targets whatever the flags are.
        if (Honey_MainActivity.getAppData().steaming) {

            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        } else {
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }

        if (Honey_MainActivity.getAppData().downloader) {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        } else {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }


        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.action_share:
                // Share is the one menu action that runs without any ad step; doShare builds and
                // launches the chooser directly.
                doShare();
                return true;
            case R.id.action_eqa:
                // Every gated case from here on has the same shape. When the reward video closes
                // with a true flag, the action runs directly. With a false flag, the full-screen
                // ad is requested and the action runs when that ad closes. The case returns true
                // as soon as the request is made, and the action itself only ever runs inside a
                // close callback.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Both branches open the equalizer screen through the same
                                    // NavigationUtils call. Changing the destination means editing
                                    // both branches.
                                    NavigationUtils.navigateToEqualizer(Honey_SixAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToEqualizer(Honey_SixAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Same gated pattern as the equalizer case, leading to the
                                    // settings screen in both branches.
                                    NavigationUtils.navigateToSettings(Honey_SixAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSettings(Honey_SixAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Same gated pattern, leading to the search screen in both
                                    // branches.
                                    NavigationUtils.navigateToSearch(Honey_SixAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSearch(Honey_SixAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // TimerDialog builds a new Dialog on every call, so choosing
                                    // this entry again creates a separate dialog rather than
                                    // reusing one.
                                    TimerDialog();
                                }
                            }, true);
                        } else {
                            TimerDialog();
                        }
                    }
                });
                return true;
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // new Handler() binds to the looper of the thread running this
                                    // callback, and shuffleAll is posted to run 80 milliseconds
                                    // later. If that thread has no looper, the Handler constructor
                                    // throws.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_SixAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        } else {
                            // The direct branch uses the same 80 millisecond post as the ad
                            // branch, so shuffleAll is delayed either way.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_SixAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });
                return true;
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Opens SelectActivity, the same target as the g6_cutter
                                    // button on the screen.
                                    Intent intent = new Intent(Honey_SixAnimation.this, SelectActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Both branches open More_tone.
                                    Intent intent = new Intent(Honey_SixAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The item with id action_musichistory_menu opens Honey_game
                                    // in both branches.
                                    Intent intent = new Intent(Honey_SixAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Both branches open Honey_Mp3_lyrics.
                                    Intent intent = new Intent(Honey_SixAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Opens Audio_Cutter, the same target as the g6_picker button.
                                    Intent intent = new Intent(Honey_SixAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Both branches pass false as the second argument of
                                    // navigateToNowplaying; the meaning of that argument is
                                    // defined in NavigationUtils.
                                    NavigationUtils.navigateToNowplaying(Honey_SixAnimation.this, false);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToNowplaying(Honey_SixAnimation.this, false);
                        }
                    }
                });
                return true;
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Both branches open Honey_music_about.
                                    Intent intent = new Intent(Honey_SixAnimation.this, Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, Honey_music_about.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The class name is written out in full because the plain name
                                    // MainActivity is already taken by the alarm package import,
                                    // which the menu_alarm case relies on.
                                    Intent intent = new Intent(Honey_SixAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // This case ends with break instead of return, so after the ad request the method
                // goes on to the superclass call at the end and returns that result.
                break;
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isVideoCompleteStatus) {
                        if (!isVideoCompleteStatus) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // MainActivity here is the imported alarm-package class.
                                    Intent intent = new Intent(Honey_SixAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SixAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Like menu_visual, this ends with break, so the superclass decides the return
                // value.
                break;
            // The up arrow calls the superclass back handling directly and is not gated by an ad.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        // Ids not matched above, and the two cases that break, get the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the sleep-timer dialog from timermain. The circular bar has a maximum of 180 and
     * starts at 30, a text view mirrors the bar's value, and the Save and Close buttons act on
     * that value and on the dialog.
     */
    private void TimerDialog() {
        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        CircularSeekBar seekBar = dgl.findViewById(R.id.sleep_progress_circular);
        seekBar.getProgress();
        seekBar.setMax(180);
        // Starts at 30 against a maximum of 180. The label is filled from the bar right after
        // this, so it reads 30 until the user drags.
        seekBar.setProgress(30);
        final TextView selectTime = dgl.findViewById(R.id.sleep_timer_display);
        // Concatenating with an empty string turns the int progress into the label text. The label
        // is set by hand here because the change listener is only attached later, after
        // setProgress(30) has already run.
        selectTime.setText("" + seekBar.getProgress());
        // Save sets the sleep timer, shows a confirmation toast and leaves the dialog open. Only
        // the close button below dismisses it from this code.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bar's value at the moment of the tap. For example, after dragging to
                // 45 the label reads 45, and tapping Save calls setSleepTimer(45). The unit of
                // that number is decided by Honey_Mp3Player.
                Honey_Mp3Player.setSleepTimer(seekBar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }
        });
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog, but nothing here undoes a timer already set with
                // Save.
                dgl.cancel();
            }
        });
        // Only onProgressChanged does any work. It does not check fromUser, so the label follows
        // both user drags and any later programmatic changes to the bar.
        seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
                selectTime.setText("" + progress);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        // Shown last, after the layout, the starting values and every listener are in place.
        dgl.show();
    }

    /**
     * Shares a plain-text message through a system chooser. The message includes getPackageName(),
     * so the text follows whatever package id the app is installed under.
     */
    private void doShare() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // The message is built fresh on each call from a fixed prefix and the current package
        // name.
        String msg = "Hey check out this cool Video maker app: \n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(android.content.Intent.EXTRA_TEXT, msg);
        // createChooser makes the user pick a target app on every share, rather than sending the
        // Intent straight to a default handler.
        startActivity(Intent.createChooser(share, "Share This.."));
    }
}
