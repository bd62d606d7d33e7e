/*
 * Shows a screen whose buttons and options menu lead to other screens, with almost every route
 * passing first through an ad sequence. onCreate loads a banner, a fullscreen ad and a reward
 * video before any click can use them. Each gated action calls showRewardVideoAds; that listener's
 * onAdClosed(boolean) either chains a fullscreen ad through showOnAdLoad, acting in its close
 * callback, or acts at once, depending on the flag. The menu retitles two items from app-wide
 * flags and sends most items through the same chain, while home and share act directly. Private
 * helpers build the sleep-timer dialog and the share intent.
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
 * Every navigating handler repeats one shape: the same action appears in two places, inside the
 * fullscreen ad's close callback when the flag is false and directly in the else branch, so a
 * change to a target must be made in both places.
 */
public class Honey_SevenAnimation extends BaseActivity {
    /**
     * Used only in onCreate, to load the banner into the addview container and to start a
     * fullscreen-ad load through its own class.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    ImageButton back;
    /**
     * The one AdFullscreen instance behind every gated click and menu item. onCreate loads its
     * reward video and fullscreen ad, so it must be built there before any listener that uses it
     * can fire.
     */
    public AdFullscreen adControllerPanel_test;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_lyricsseven);
        setTitle("USING PROPER TIME");
        // The banner and its fullscreen load go through Honey_Mp3Controller_activity, while the
        // ads used on clicks are loaded separately on adControllerPanel_test below.
        mAdController_panel=new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(Honey_SevenAnimation.this, findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(Honey_SevenAnimation.this);
        // Passing the activity as context ties the ad object to this screen. Both loads are
        // started right away, so an ad can be ready by the first tap.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        // Routes the on-screen back button through onBackPressed, the same path as the system back
        // key.
        back = findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts the shake animation from resources on backbutton2 as soon as the screen is
        // created. The view is looked up twice, once for the animation and once for the listener.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button has no target screen. A false flag shows a fullscreen ad whose close
                // callback does nothing, and a true flag shows a short "Not Available" toast
                // instead.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        // Only the false case goes on to the fullscreen ad. Every navigating
                        // handler in this class branches on the same flag the same way.
                        if (!connection) {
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
        // Opens the imported alarm MainActivity, not this app's Honey_MainActivity. The same
        // target is also reached from the menu_alarm item.
        findViewById(R.id.g7_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        // With a false flag, startActivity runs only after the fullscreen ad
                        // reports its close, so the new screen opens behind nothing.
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SevenAnimation.this, MainActivity.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {
                            // With a true flag the alarm screen opens at once, with no second ad.
                            // This differs from backbutton2, which shows a toast in the same
                            // branch.
                            Intent intent = new Intent(Honey_SevenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        // Opens More_tone through the same two-branch ad chain. The menu item
        // action_musictone_menu reaches the same screen.
        findViewById(R.id.g7_hubs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SevenAnimation.this, More_tone.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SevenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);

        // Both titles depend on flags read from the shared app data each time the menu is built,
        // so the same menu ids can stand for different entries. The handlers for these ids start
        // the same activity whatever the title says.
        if(Honey_MainActivity.getAppData().steaming)   menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        else  menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");

        // When downloader is set, the menu_alarm item is titled for downloading, but its handler
        // below still opens the alarm MainActivity.
        if(Honey_MainActivity.getAppData().downloader)  menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        else
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");

        // The menu is whole here; BaseActivity's would add the same items a second time.
        return true;
    }

    /**
     * Each case returns true once it has consumed the item, except menu_alarm and menu_visual,
     * which break out to the call at the end. The gated actions run later, from ad callbacks, so
     * the return value does not wait for navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow calls the superclass back behaviour directly and shows no ad.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.action_music_settings: {
                // The settings screen opens only from an ad close callback: from the fullscreen ad
                // when the flag is false, otherwise straight after the reward video closes.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_SevenAnimation.this);

                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSettings(Honey_SevenAnimation.this);
                        }
                    }
                });

                // Returning here happens right after the reward ad is requested, before any of its
                // callbacks have run.
                return true;
            }
            // Despite the history id, this item opens Honey_game.
            case R.id.action_musichistory_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this, Honey_game.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this, Honey_game.class);
                            startActivity(it);
                        }
                    }
                });

                return true;
            }
            // Opens the lyrics screen, Honey_Mp3_lyrics, through the usual ad chain.
            case R.id.action_musiclyrics_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SevenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_SevenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;
            }
            // Opens now-playing through NavigationUtils, passing false as its second argument in
            // both branches.
            case R.id.action_musicrecentplayer_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_SevenAnimation.this, false);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToNowplaying(Honey_SevenAnimation.this, false);
                        }
                    }
                });
                return true;

            }
            // Opens More_tone, the same screen as the g7_hubs button in onCreate.
            case R.id.action_musictone_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this, More_tone.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this, More_tone.class);
                            startActivity(it);
                        }
                    }
                });

                return true;
            }
            // The tone-setup item opens Audio_Cutter, while action_cutter_menu below opens
            // SelectActivity from the mp3_cutter package. The two items lead to different screens.
            case R.id.action_musictonesetup_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this, Audio_Cutter.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this, Audio_Cutter.class);
                            startActivity(it);
                        }
                    }
                });

                return true;
            }
            case R.id.action_cutter_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this, SelectActivity.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this, SelectActivity.class);
                            startActivity(it);
                        }
                    }
                });

                return true;
            }
            // Search opens through NavigationUtils and is gated like every other item.
            case R.id.action_search: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_SevenAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSearch(Honey_SevenAnimation.this);
                        }
                    }
                });

                return true;
            }
            // The sleep-timer dialog is built only after the ad chain finishes, so nothing appears
            // until the ads close.
            case R.id.action_sleeptimer_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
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
            // Opens the alarm MainActivity, the same screen as the g7_alarm button.
            case R.id.menu_alarm: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this,MainActivity.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this,MainActivity.class);
                            startActivity(it);
                        }
                    }
                });

                // Unlike the cases above, this breaks instead of returning. The item is therefore
                // also passed to BaseActivity's onOptionsItemSelected, and its result is what this
                // method returns.
                break;
            }
            // Starts the visualizer MainActivity by its fully qualified name, which keeps it apart
            // from the imported alarm MainActivity. This case also breaks and so falls through to
            // the superclass call.
            case R.id.menu_visual: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this,com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this,com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(it);
                        }
                    }
                });

                break;
            }
            // Shuffling is gated like navigation. In both branches shuffleAll is not called inside
            // the ad callback but posted to run 80 milliseconds later.
            case R.id.action_shuffle: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // new Handler() with no arguments binds to the looper of the
                                    // thread running this callback, and the Runnable later calls
                                    // shuffleAll with this activity as context.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_SevenAnimation.this);
                                        }
                                    }, 80);

                                }
                            }, true);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_SevenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });

                return true;
            }
            // Opens the equalizer through NavigationUtils after the ad chain.
            case R.id.action_eqa: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_SevenAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToEqualizer(Honey_SevenAnimation.this);
                        }
                    }
                });

                return true;
            }
            // Opens Honey_music_about after the ad chain.
            case R.id.action_about: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean connection) {
                        if (!connection) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it = new Intent(Honey_SevenAnimation.this, Honey_music_about.class);
                                    startActivity(it);

                                }
                            }, true);
                        } else {
                            Intent it = new Intent(Honey_SevenAnimation.this, Honey_music_about.class);
                            startActivity(it);
                        }
                    }
                });
                return true;

            }
            // Share is one of the two items handled with no ad: the chooser opens immediately.
            case R.id.action_share: {
                doShare();
                return true;
            }
            // Ids not matched above, and the two cases that break, reach the superclass handler.
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a new dialog on every call, so calling it twice shows two separate dialogs. The seek
     * bar drives the label, and the save button passes the chosen value to Honey_Mp3Player.
     */
    private void TimerDialog() {
        final Dialog dgl = new Dialog(Honey_SevenAnimation.this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        final CircularSeekBar _sleeptimer = dgl.findViewById(R.id.sleep_progress_circular);
        int process = _sleeptimer.getProgress();
        // The range is set to 180 before the starting value of 30 is applied. Setting the progress
        // first could let the widget clamp 30 against an earlier maximum.
        _sleeptimer.setMax(180);
        _sleeptimer.setProgress(30);

        final TextView _timerview = dgl.findViewById(R.id.sleep_timer_display);
        // Shows the starting value right away. Without this line the label would stay empty until
        // the user moved the seek bar, since the listener fires only on changes.
        _timerview.setText("" + _sleeptimer.getProgress());

        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Sends the seek bar's current value straight to setSleepTimer; 30 is sent if the
                // user never moves it. The dialog stays open after saving, so saving again
                // replaces the value with whatever is selected then.
                Honey_Mp3Player.setSleepTimer(_sleeptimer.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();

            }
        });

        // Close cancels the dialog without touching any timer. A value saved earlier stays set.
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                dgl.cancel();
            }
        });

        _sleeptimer.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {

                // The label follows every change, whether it came from the user or from code,
                // because fromUser is not checked.
                _timerview.setText("" + progress);


            }

            // The interface requires both touch callbacks. They are empty because the label is
            // already kept current through onProgressChanged.
            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

        });


        // The dialog is shown only after both buttons and the listener are wired, so no early tap
        // can reach an unset handler.
        dgl.show();
    }



    /**
     * Sends plain text through a chooser so the user picks the app that shares it. It relies on no
     * ad state and can run at any time.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The message is built from getPackageName(), so it follows whatever package id the app is
        // built with instead of a fixed string.
        String shareBody = "Hey check out this cool Video maker app: \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in createChooser makes the system show its picker each time instead
        // of a remembered default app.
        startActivity(Intent.createChooser(share, "Share This.."));


    }
}
