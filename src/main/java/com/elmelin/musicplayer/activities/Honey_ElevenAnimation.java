/*
 * Shows a lyrics-style screen and puts an ad gate in front of most taps before doing what was
 * asked. onCreate inflates the layout and loads a banner and an interstitial through one helper,
 * then a rewarded video and an interstitial through a second helper. Every later show call goes
 * through that second helper. The gate works the same way each time: a rewarded video is requested
 * first. When its close callback reports no reward, an interstitial is shown and its own close
 * callback performs the action; when a reward is reported, the action runs at once. The options
 * menu wraps navigation, a sleep-timer dialog and shuffle in the same gate, while home and share
 * skip it.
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
 * Extends BaseActivity, and onCreate chains to it through super first, so whatever the base class
 * prepares is in place before this class inflates its layout.
 */
public class Honey_ElevenAnimation extends  BaseActivity {
    /**
     * Used only inside onCreate, to request the banner and an interstitial; no handler in this
     * class shows an ad through it afterwards.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    /**
     * The helper that every gated handler calls; it is created and loaded in onCreate, before any
     * click or menu handler can fire.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Bound in onCreate; only its click listener uses it.
     */
    ImageButton back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies every id looked up below (addview, backbutton, backbutton2, qui, al); if one is
        // absent, findViewById returns null and the next call on it throws.
        setContentView(R.layout.honey_lyricseleven);

        setTitle("USING PROPER TIME");

        mAdController_panel =  new Honey_Mp3Controller_activity();
        // The banner goes into the addview container, so this must come after setContentView has
        // inflated that view.
        mAdController_panel.LoadBanner(Honey_ElevenAnimation.this,findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(Honey_ElevenAnimation.this);
        // A second helper that preloads both kinds of ad that the handlers below choose between: a
        // rewarded video and an interstitial.
        adControllerPanel_test=new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);


        back = findViewById(R.id.backbutton);
        // Sends this button through onBackPressed, so it acts like the system back key and has no
        // ad in front of it.
        back.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Plays the shake animation on the second button once, as soon as the screen is built.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.
                loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping backbutton2 starts only the ad flow; what happens next depends on the
                // rewarded flag passed to onAdClosed.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        // With no reward an interstitial is shown and its close callback has an
                        // empty body, so the flow ends there; with a reward the user sees only a
                        // short "Not Available" toast.
                        if(!rewarded) {
                            // The second argument true is passed to showOnAdLoad in every gated
                            // path in this class; its meaning is defined inside AdFullscreen.
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            },true);
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        findViewById(R.id.qui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qui button opens Honey_game. Both branches end in the same startActivity,
                // and the no-reward branch only puts an interstitial in front of it.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        // Example: the user skips the rewarded video, so rewarded is false, an
                        // interstitial appears, and Honey_game starts when it closes. If the user
                        // finishes the video, rewarded is true and Honey_game starts at once in
                        // the else branch.
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });



        // The al button opens the MainActivity imported from the alarm UI package, behind the same
        // reward-then-interstitial gate.
        findViewById(R.id.al).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }




    /**
     * Inflates the menu and renames two items from flags read from
     * Honey_MainActivity.getAppData(); returning true makes the menu display. Example: steaming
     * true and downloader false give menu_visual its listen title and menu_alarm its alarm title.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        // The flags are read only while the menu is being built, so later changes to them show in
        // the titles only after the menu is created again.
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
        return true;
    }

    /**
     * Each handled id either returns true right after starting its ad flow, or breaks out
     * (menu_visual and menu_alarm) so that super's result is returned. Only titles depend on the
     * flags set in onCreateOptionsMenu; the targets opened here do not.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Search is reached through NavigationUtils once the ad flow closes, or at once when a
            // reward was earned.
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_ElevenAnimation.this);
                                }
                            },true);
                        }
                        else
                        {
                            NavigationUtils.navigateToSearch(Honey_ElevenAnimation.this);
                        }
                    }
                });
                return true;
            // Calls the BaseActivity back handling directly, with no ad in front of it.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            // Written with its full package name because the alarm MainActivity is already
            // imported under the same simple name.
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Unlike most cases this breaks instead of returning, so execution continues to
                // super.onOptionsItemSelected after the ad request has started, and that call's
                // result is returned.
                break;
            // Opens the imported alarm MainActivity whichever title the item was given, then also
            // breaks through to super.
            case R.id.menu_alarm:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                break;
            // Settings, reached through NavigationUtils after the gate.
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_ElevenAnimation.this);
                                }
                            },true);
                        }
                        else
                        {
                            NavigationUtils.navigateToSettings(Honey_ElevenAnimation.this);
                        }
                    }
                });
                return true;
            // The equalizer, reached through NavigationUtils after the gate.
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_ElevenAnimation.this);
                                }
                            },true);
                        }
                        else
                        {
                            NavigationUtils.navigateToEqualizer(Honey_ElevenAnimation.this);
                        }
                    }
                });
                return true;
            // Opens SelectActivity from the mp3_cutter package.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, SelectActivity.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Opens the now-playing screen through NavigationUtils, passing false as its second
            // argument in both branches.
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_ElevenAnimation.this,false);
                                }
                            },true);
                        }
                        else
                        {
                            NavigationUtils.navigateToNowplaying(Honey_ElevenAnimation.this,false);
                        }
                    }
                });
                return true;
            // The sleep-timer dialog is built only after the ad flow finishes, so it appears on
            // top of the activity once any ad has closed.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                }
                            },true);
                        }
                        else
                        {
                            TimerDialog();
                        }
                    }
                });
                return true;
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // A no-argument Handler binds to the looper of the thread
                                    // running this callback, so that thread must have a Looper;
                                    // shuffleAll then runs about 80 ms later on it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_ElevenAnimation.this);
                                        }
                                    }, 80);
                                }
                            },true);
                        }
                        else
                        {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_ElevenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });
                return true;
            // Opens the lyrics activity; the intent variable is named j here but is used the same
            // way as intent elsewhere.
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent j = new Intent(Honey_ElevenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(j);
                                }
                            },true);
                        }
                        else
                        {
                            Intent j = new Intent(Honey_ElevenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(j);
                        }
                    }
                });
                return true;
            // The history item opens Honey_game, the same target as the qui button in onCreate.
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Opens More_tone behind the same gate.
            case R.id.action_musictone_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Opens the about screen behind the same gate.
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent show_about = new Intent(Honey_ElevenAnimation.this, Honey_music_about.class);
                                    startActivity(show_about);
                                }
                            },true);
                        }
                        else
                        {
                            Intent show_about = new Intent(Honey_ElevenAnimation.this, Honey_music_about.class);
                            startActivity(show_about);
                        }
                    }
                });
                return true;
            // Share skips the ad gate and goes straight to the system chooser.
            case R.id.action_share:
                doShare();
                return true;
            // Opens Audio_Cutter, a different target from the SelectActivity used by the cutter
            // menu item.
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {

                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if(!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ElevenAnimation.this,Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            },true);
                        }
                        else
                        {
                            Intent intent = new Intent(Honey_ElevenAnimation.this,Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
        }
        // Reached for ids this switch does not match and for the two cases that break, leaving
        // those items to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new Dialog on each call, with a circular seek bar whose maximum is 180 and whose
     * start value is 30, plus a label that mirrors it. Save passes the bar's current value to
     * Honey_Mp3Player.setSleepTimer, and close cancels the dialog. Example: dragging to 45 shows
     * "45", and tapping save sends 45.
     */
    private void TimerDialog() {

        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");


        CircularSeekBar circularSeekBar = dgl.findViewById(R.id.sleep_progress_circular);
        circularSeekBar.getProgress();
        // Sets the maximum before the start value; the label is then filled from getProgress, so
        // it shows whatever value the bar actually holds after both calls.
        circularSeekBar.setMax(180);
        circularSeekBar.setProgress(30);
        final TextView tv = dgl.findViewById(R.id.sleep_timer_display);
        // Concatenating with an empty string turns the int into text; TextView.setText(int) would
        // treat the number as a string resource id.
        tv.setText(circularSeekBar.getProgress()+"");

        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the progress at tap time rather than caching it. The dialog stays open
                // after saving, and only the close button or a cancel removes it.
                Honey_Mp3Player.setSleepTimer(circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }
        });
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // cancel dismisses the dialog and fires any cancel listener; none is set here.
                dgl.cancel();
            }
        });
        // Keeps the label in step with the bar while it moves.
        circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {

                // fromUser is not checked, so changes made in code update the label as well as
                // drags do.
                tv.setText(progress + "");
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

        });
        // Shown last, so both buttons and the seek listener are wired before the user can touch
        // anything.
        dgl.show();
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose subject and body invite the recipient to
     * install the app, and wraps it in a chooser.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link ends with getPackageName(), so it always points at whatever package is
        // actually installed.
        String shareBody = "Hey check out this cool Video maker app: \n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // createChooser shows the picker every time, even if the user has set a default app for
        // sharing text.
        startActivity(Intent.createChooser(share, "Share This.."));
    }
}
