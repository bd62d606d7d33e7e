/*
 * Shows a lyrics screen that loads banner, full-screen and rewarded ads when created and puts a
 * rewarded video in front of most user actions. Each gated click or menu handler calls
 * showRewardVideoAds; if its close callback reports the video was not fully watched, showOnAdLoad
 * shows a further ad and the real action runs from that ad's close callback, otherwise the action
 * runs at once. Both ad objects are fields built in onCreate, and every handler that uses them is
 * reached only after onCreate has run. The sleep-timer dialog is reached through the ad path,
 * while the share chooser and the back actions are reached without an ad.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity;

public class Honey_SeventeenAnimation extends BaseActivity {

    /**
     * Used only in onCreate, to load a banner into the addview container and a full-screen ad; no
     * handler in this class calls it afterwards.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Assigned once in onCreate; every ad-gated handler below shows its rewarded video and
     * follow-up ad through this instance only.
     */
    public AdFullscreen adControllerPanel_test;
    ImageButton back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.honey_lyricsseventeen);
        setTitle("USING PROPER TIME");
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(this,findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(this);
        // A separate AdFullscreen instance loads a rewarded video and a full-screen ad here, ahead
        // of any click, for the handlers to show later.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        // The back button leaves the screen through onBackPressed with no ad in front of it.
        back = findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The shake animation is loaded from resources and started once, when the screen is
        // created; it does not repeat on later clicks.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shaake_anim);
        findViewById(R.id.backbutton2).startAnimation(shake);     // starts the animation

        // This view only shows ads: a rewarded video, then a second ad if the video was not fully
        // watched. The follow-up ad's close callback is empty, so no navigation or other action
        // follows in either branch.
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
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
        // Same ad-only flow as the view above: nothing happens after the ads close, whether or not
        // the rewarded video was watched to the end.
        findViewById(R.id.ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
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

        // Settings opens on both branches. If the video is fully watched it starts at once; if
        // not, it starts only after the follow-up ad shown by showOnAdLoad has closed.
        findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, SettingsActivity_colorfull.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, SettingsActivity_colorfull.class);
                            startActivity(intent);
                        }
                    }
                });



            }
        });



    }



    /**
     * Only the titles of two items depend on the app data flags; the actions behind those ids in
     * onOptionsItemSelected stay the same. For example, steaming true and downloader false give
     * menu_visual the title "Honey Music listen" and menu_alarm the title "Honey Music Alarm".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        if(Honey_MainActivity.getAppData().steaming)
        {
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        }
        else
        {
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }
        if(Honey_MainActivity.getAppData().downloader)
        {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        }
        else
        {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }


        // The menu is whole here; BaseActivity's would add the same items a second time.
        return true;
    }

    /**
     * Each case except share and home wraps its action in the same two-step ad flow, so the action
     * runs once, either right after a fully watched rewarded video or after the follow-up ad
     * closes. The handler returns while the ads are still showing, and the action happens later
     * from a callback.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            // Search opens only once the ad flow has finished, in whichever branch it ends.
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_SeventeenAnimation.this);
                                }
                            }, true);
                        }
                        else {
                            NavigationUtils.navigateToSearch(Honey_SeventeenAnimation.this);
                        }
                    }
                });

                // Returning true marks the item as handled here, so the superclass handler never
                // sees it.
                return true;
            // The timer dialog is built only after the ads close, so it appears on top of this
            // activity once the ad screens are gone.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                }
                            }, true);
                        }
                        else {
                            TimerDialog();
                        }
                    }
                });

                return true;
            // Opens the equalizer through NavigationUtils after the same ad sequence.
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_SeventeenAnimation.this);
                                }
                            }, true);
                        }
                        else {
                            NavigationUtils.navigateToEqualizer(Honey_SeventeenAnimation.this);
                        }
                    }
                });


                return true;
            // Opens the music settings screen through NavigationUtils, which is a different screen
            // from the SettingsActivity_colorfull opened by the set view.
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_SeventeenAnimation.this);
                                }
                            }, true);
                        }
                        else {
                            NavigationUtils.navigateToSettings(Honey_SeventeenAnimation.this);
                        }
                    }
                });

                return true;
            // Starts the about activity from whichever ad callback ends the flow.
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, Honey_music_about.class);
                            startActivity(intent);
                        }
                    }
                });

                return true;

            // Starts the select activity from the mp3_cutter package after the ads.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, com.elmelin.mp3_cutter.SelectActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, com.elmelin.mp3_cutter.SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                return true;
            // Share is not ad-gated: the chooser opens as soon as the item is tapped.
            case R.id.action_share:

                doShare();
                return true;
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The shuffle call is posted 80 ms later on the looper of the
                                    // thread that runs this close callback, instead of running
                                    // inside the callback itself.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_SeventeenAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        }
                        else {
                            // The fully-watched branch uses the same 80 ms delay, so both branches
                            // start shuffling the same way.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_SeventeenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });


                return true;

            // Opens the now-playing screen with false as the second argument, in both branches.
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_SeventeenAnimation.this, false);
                                }
                            }, true);
                        }
                        else {
                            NavigationUtils.navigateToNowplaying(Honey_SeventeenAnimation.this, false);
                        }
                    }
                });

                return true;
            // Starts the lyrics activity once the ad flow ends.
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;

            // The history item opens Honey_game rather than any history screen.
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;

            // The tone item starts More_tone after the ads.
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });

                return true;

            // The tone-setup item starts Audio_Cutter after the ads.
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;

            // Starts the MainActivity from the alarm package, even when onCreateOptionsMenu has
            // retitled this item "Honey Music Download".
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                // This case ends with break rather than return, so control falls to the superclass
                // handler at the end, and its result is what gets returned.
                break;

            // Starts a MainActivity from a different package than the alarm one, whichever title
            // the menu gave this item.
            case R.id.menu_visual:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean fullyWatched) {
                        if (!fullyWatched)
                        {

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_SeventeenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }
                        else {
                            Intent intent = new Intent(Honey_SeventeenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                // As with the alarm case, break hands the item to the superclass handler after the
                // ad flow has been started.
                break;

            // The home (up) item leaves through the superclass's onBackPressed with no ad.
            case android.R.id.home:
                super.onBackPressed();
                return true;

        }
        // Reached for ids not matched above and for the two cases that end with break.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new sleep-timer dialog on every call; nothing from an earlier dialog is reused, so
     * the slider always starts again at 30.
     */
    private void TimerDialog() {
        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");

        CircularSeekBar circularSeekBar = dgl.findViewById(R.id.sleep_progress_circular);
        circularSeekBar.getProgress();
        // The maximum is set before the progress so that 30 falls inside the 0..180 range; the
        // label then reads "30" until the user drags the slider.
        circularSeekBar.setMax(180);
        circularSeekBar.setProgress(30);
        final TextView display = dgl.findViewById(R.id.sleep_timer_display);
        // Concatenating with an empty string turns the int progress into the label text.
        display.setText("" + circularSeekBar.getProgress());
        // Save sets the sleep timer, shows a toast and leaves the dialog open. Close is the only
        // button here that dismisses it.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the slider value as it stands when Save is tapped, for example 45 after a
                // drag to 45; setSleepTimer decides what unit that number is in.
                Honey_Mp3Player.setSleepTimer(circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();

            }
        });

        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel closes the dialog without touching the timer, so a timer already saved
                // stays set.
                dgl.cancel();

            }
        });
        // Keeps the label matching the slider on every change, from drags and from code alike; the
        // start and stop touch callbacks do nothing.
        circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
                display.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }
        });

        // The dialog only appears after all its listeners are attached, so there is no window in
        // which a tap could reach a button without a handler.
        dgl.show();
    }

    /**
     * Builds a plain-text ACTION_SEND intent and lets the user pick the app that receives it.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String ShareSub = "Hey check out this cool Video maker app: \n";
        // The link ends in getPackageName(), so the shared text points to whatever package id this
        // build is installed under.
        String ShareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        // The body sent is the fixed prefix line followed by the link; the subject line is passed
        // separately as EXTRA_SUBJECT.
        share.putExtra(Intent.EXTRA_TEXT, ShareSub + ShareBody);

        // Wrapping the intent in a chooser shows the app picker on every share, even if the user
        // has set a default app for this kind of intent.
        startActivity(Intent.createChooser(share, "Share This.."));
    }
}
