/*
 * Shows a screen whose layout and buttons lead to other features, with every path gated by ads.
 * onCreate loads a banner, an interstitial and a rewarded video, then wires three buttons. Almost
 * every button and menu item asks the shared AdFullscreen to show a rewarded video first. Its
 * close callback either chains into a second interstitial via showOnAdLoad and navigates once that
 * closes, or navigates straight away. Menu titles are chosen per flag from the application data
 * when the menu is built, and the sleep-timer dialog hands a circular seek bar's value to the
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
 * Activity holding the ad objects and all click handling for the honey_lyricsninteen layout; it
 * has no state beyond the three fields below.
 */
public class Honey_NineteenAnimation extends BaseActivity
{

    /**
     * Top back button, found in onCreate; clicking it runs the normal back navigation.
     */
    ImageButton back;
    /**
     * Ad object shared by every click handler and menu item; it must be built and loaded in
     * onCreate before any handler fires, since each handler calls showRewardVideoAds and
     * showOnAdLoad on it.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Separate controller used only in onCreate, to place a banner and load its own full-screen
     * ad; later ad display goes through adControllerPanel_test instead.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Builds the screen and loads ads before attaching listeners, so the ad objects exist when the
     * first click arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_lyricsninteen);
        setTitle("USING PROPER TIME");
        // The banner goes into the view with id addview, so the layout has to contain that view or
        // the lookup passed here returns null.
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(Honey_NineteenAnimation.this, findViewById(R.id.addview));

        mAdController_panel.LoadFullScreenAddClass(this);
        // Created after setContentView and passed this activity as its context; the two load calls
        // that follow prepare the rewarded video and the interstitial that the handlers later
        // show.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(Honey_NineteenAnimation.this);

        // backbutton and backbutton2 are separate views: this one goes back, the other one only
        // plays a shaking animation and shows ads.
        back = findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Calling onBackPressed on the outer activity finishes it in the usual way, or
                // pops the back stack if there is one.
                Honey_NineteenAnimation.this.onBackPressed();

            }
        });

        // The shake animation starts once when the screen is created; whether it repeats depends
        // on the animation resource.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // On this button the ads themselves are the whole action: nothing is opened
                // afterwards.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        // When the callback reports no reward, an interstitial is shown next with
                        // an empty close handler; when it reports a reward, only a short toast
                        // appears.
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {

                                }
                            }, true);



                        } else
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });


        // Opens the alarm screen (the imported MainActivity from the alarm package) after the ad
        // sequence; both branches of the reward check end in the same startActivity call.
        findViewById(R.id.g7_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        // If there is no reward, navigation waits for the chained interstitial to
                        // close, so the new screen does not start under the ad; otherwise the
                        // intent is started at once.
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });


            }
        });
        // Same ad-then-navigate pattern as the alarm button, with More_tone as the target.
        findViewById(R.id.g7_hubs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });


    }

    /**
     * Inflates the shared main menu and relabels two items from flags kept in Honey_MainActivity's
     * app data; it runs when the menu is first built, so titles reflect the flags at that moment.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        // With streaming set, menu_visual reads "Honey Music listen", otherwise "Max Meditation
        // Music"; onOptionsItemSelected still opens the same visualizer screen either way.
        if (Honey_MainActivity.getAppData().steaming) {
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        }
        else {
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }
        // The downloader flag only changes menu_alarm's label; the click handler below always
        // opens the alarm MainActivity.
        if (Honey_MainActivity.getAppData().downloader) {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        }
        else {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    /**
     * Dispatches menu clicks. Most cases repeat one pattern: show a rewarded video, then either
     * chain an interstitial and act in its close callback (no reward) or act at once (reward).
     * Share skips the ads, and home goes straight back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case acts only from inside asynchronous ad callbacks, so the method returns before
        // any navigation happens.
        switch (item.getItemId()) {
            case R.id.action_search:
                // Search is opened through NavigationUtils once the ad sequence finishes.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    NavigationUtils.navigateToSearch(Honey_NineteenAnimation.this);
                                }
                            }, true);



                        } else
                        {
                            NavigationUtils.navigateToSearch(Honey_NineteenAnimation.this);
                        }
                    }
                });


                // Returning true marks the item as handled, so the super call below is skipped.
                return true;

            // The equalizer screen is opened through NavigationUtils after the same ad sequence.
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    NavigationUtils.navigateToEqualizer(Honey_NineteenAnimation.this);

                                }
                            }, true);



                        } else
                        {
                            NavigationUtils.navigateToEqualizer(Honey_NineteenAnimation.this);
                        }
                    }
                });

                return true;

            // The settings screen is opened through NavigationUtils after the same ad sequence.
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    NavigationUtils.navigateToSettings(Honey_NineteenAnimation.this);

                                }
                            }, true);



                        } else
                        {
                            NavigationUtils.navigateToSettings(Honey_NineteenAnimation.this);
                        }
                    }
                });

                return true;
            // Starts the visualizer package's MainActivity, referenced by its full name because
            // the alarm MainActivity already holds the simple name in the imports.
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // break, not return, so this case also reaches super.onOptionsItemSelected and
                // returns its result.
                break;
            // The alarm item opens the same imported MainActivity as the g7_alarm button.
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Like menu_visual, this case falls out of the switch into the super call after
                // the ad request is made.
                break;
            // The about item opens Honey_music_about after the ads.
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, Honey_music_about.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;

            // Shuffle-all goes through Honey_Mp3Player after the ads, always posted with a delay
            // instead of run directly.
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    // new Handler() binds to the looper of the thread running this
                                    // callback, and the 80 ms delay makes shuffleAll run after the
                                    // interstitial's close callback has returned.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_NineteenAnimation.this);
                                        }
                                    }, 80);

                                }
                            }, true);
                        } else
                        {
                            // Same 80 ms deferral on the reward path, so both branches shuffle at
                            // the same point relative to the callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_NineteenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });
                return true;



            // Opens SelectActivity from the mp3_cutter package, which is a different screen from
            // Audio_Cutter further down.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, SelectActivity.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // The sleep timer opens a dialog in this activity instead of starting a new screen.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    // TimerDialog builds a new Dialog each time, so repeated
                                    // selections stack separate dialogs.
                                    TimerDialog();
                                }
                            }, true);



                        } else
                        {
                            TimerDialog();
                        }
                    }
                });
                return true;

            // Same target as the g7_hubs button, More_tone, reached from the menu.
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;

            // Opens the now-playing screen through NavigationUtils with false as the second
            // argument, on both branches.
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    NavigationUtils.navigateToNowplaying(Honey_NineteenAnimation.this, false);
                                }
                            }, true);



                        } else
                        {
                            NavigationUtils.navigateToNowplaying(Honey_NineteenAnimation.this, false);

                        }
                    }
                });
                return true;


            // Share is the only menu action not preceded by ads; it opens the system chooser at
            // once.
            case R.id.action_share:
                doShare();
                return true;
            // The item id says history, but the intent targets Honey_game.
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // The lyrics item opens Honey_Mp3_lyrics after the ads.
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;

            // Opens Audio_Cutter after the ads.
            case  R.id.action_musictonesetup_menu :
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener()
                {
                    @Override
                    public void onAdClosed(boolean isRewardGained)
                    {
                        if (!isRewardGained)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    Intent intent = new Intent(Honey_NineteenAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            }, true);



                        } else
                        {
                            Intent intent = new Intent(Honey_NineteenAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;

            // The action-bar home arrow calls super.onBackPressed directly and shows no ads.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }

        // Ids not matched above, plus the two cases that break, are passed to the base class.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds and shows a sleep-timer dialog: a circular seek bar from 0 to 180 that starts at 30,
     * a text label that follows it, a save button that hands the value to Honey_Mp3Player, and a
     * close button.
     */
    private void TimerDialog()
    {
        // The dialog is final so the close button's listener can cancel this same instance.
        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");

        final CircularSeekBar circularSeekBar = dgl.findViewById(R.id.sleep_progress_circular);
        circularSeekBar.getProgress();
        // The maximum is set before the progress, so a start value of 30 is always within range;
        // the seek bar can then be dragged anywhere from 0 to 180.
        circularSeekBar.setMax(180);
        // Default value shown each time the dialog opens; no earlier selection is read back.
        circularSeekBar.setProgress(30);

        final TextView sleepDisplay = dgl.findViewById(R.id.sleep_timer_display);

        // Concatenating with "" turns the int into text, so with the default the label reads "30"
        // before any drag.
        sleepDisplay.setText("" + circularSeekBar.getProgress());

        // Save leaves the dialog open; only the close button dismisses it.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the seek bar at click time, so a value dragged to 45 sends 45; the unit
                // that setSleepTimer applies is defined in Honey_Mp3Player.
                Honey_Mp3Player.setSleepTimer(circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!" +
                        "Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }
        });


        // Close cancels the dialog without setting any timer.
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dgl.cancel();

            }
        });


        // Keeps the label in step with the knob; only onProgressChanged acts, the touch start and
        // stop hooks are empty.
        circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                // Called for both user and programmatic changes, since fromUser is not checked.
                sleepDisplay.setText("" + progress);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        // Shown only after every listener is attached, so the first drag already updates the
        // label.
        dgl.show();
    }
    /**
     * Sends a plain-text share intent built from this app's package name, through the system
     * chooser.
     */
    private void doShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // The store address is built from getPackageName, so it follows whatever package id the
        // app is installed under.
        final String appName = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        final String shareBody = "Hey check out this cool Video maker app: \n" + appName;
        intent.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show the app picker every time, even if the user has set
        // a default for ACTION_SEND.
        startActivity(Intent.createChooser(intent, "Share This.."));
    }

}
