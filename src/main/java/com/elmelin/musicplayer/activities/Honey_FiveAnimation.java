/*
 * Shows a screen whose buttons and options menu open other activities, a visualizer, a sleep-timer
 * dialog and a shuffle of all songs, each behind an ad step. Every gated action follows the same
 * two-step pattern: showRewardVideoAds reports through AdCloseListener whether an ad was
 * available; if it was, showOnAdLoad runs and the action fires from its CustomAdListener callback,
 * otherwise the action fires at once. The sleep-timer dialog keeps its state in instance fields,
 * so reopening it shows the time left on a timer set earlier. Both ad helpers are created in
 * onCreate, and every click handler depends on them.
 */
package com.elmelin.musicplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.Dormetec.visualizer.ballooning.MainActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.lantouzi.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding two ad helpers, the sleep-timer bookkeeping and the handlers for the menu and
 * the on-screen buttons.
 */
public class Honey_FiveAnimation extends BaseActivity {
    /**
     * Loads the banner and the full-screen ad in onCreate; the click handlers in this class never
     * call it again.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Public and static, so other classes can read or change it; showSleepDialog paints the set
     * and remove-timer buttons with it each time the dialog opens.
     */
    public static int themeColor = Color.parseColor("#B24242");
    /**
     * Options for the minute wheel; showSleepDialog clears and refills it on every opening, so the
     * wheel always gets the same twenty entries.
     */
    List<String> minuteList = new ArrayList<>();
    /**
     * True once a sleep timer has been set through showSleepDialog; it decides whether that dialog
     * shows the wheel or the remaining-time text.
     */
    boolean isSleepTimerEnabled = false;
    boolean isSleepTimerTimeout = false;
    /**
     * Wall-clock time in milliseconds when the timer was set, and the start point for the
     * remaining-minutes calculation; zero after removal.
     */
    long timerSetTime = 0;
    /**
     * Whole minutes chosen on the wheel for the current timer; the remaining time is this value
     * minus the whole minutes elapsed since timerSetTime.
     */
    int timerTimeOutDuration = 0;
    /**
     * Shared by every ad-gated action; it must be assigned in onCreate before any click or menu
     * callback can reach it.
     */
    public AdFullscreen adControllerPanel_test;
    ImageButton back;
    /**
     * Inflates the layout, starts both ad helpers and then wires the buttons, so each listener
     * finds adControllerPanel_test already loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_lyricsfive);
        setTitle("USING PROPER TIME");

        // The banner goes into the view with id addview, which setContentView must already have
        // inflated or findViewById finds nothing.
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(Honey_FiveAnimation.this,findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(Honey_FiveAnimation.this);

        // A second ad helper; it preloads a reward video and a full-screen ad that the later
        // showRewardVideoAds and showOnAdLoad calls use.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(Honey_FiveAnimation.this);
        adControllerPanel_test.LoadFullScreenAdClass(Honey_FiveAnimation.this);

        // The plain back button skips the ad step and goes straight to the normal back handling.
        back=findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Honey_FiveAnimation.this.onBackPressed();
            }
        });

        // The same view is looked up twice, once to start the shake animation and once to attach
        // the click listener.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button starts the ad sequence only; no screen opens afterwards, whether or
                // not an ad was shown.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        // noAdNow false means an ad was available, so the full-screen ad follows;
                        // its close callback is empty here.
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, true);
                        }else {
                            // When no ad is available the user only sees this toast, because the
                            // button has no other action.
                            Toast.makeText(getApplicationContext(),"Not Available",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        // Opens the visualizer activity; either branch of the ad callback reaches the same
        // startActivity call, so the screen opens with or without an ad.
        findViewById(R.id.visual_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(Honey_FiveAnimation.this, MainActivity.class));
                                }
                            }, true);
                        }else {
                            // Without an ad the activity starts at once, the same Intent the inner
                            // callback builds.
                            startActivity(new Intent(Honey_FiveAnimation.this, MainActivity.class));
                        }

                    }
                });
            }
        });

        // Opens the wheel-based sleep dialog after the ad step; both branches call
        // showSleepDialog, so the dialog appears with or without an ad.
        findViewById(R.id.sleep_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    showSleepDialog();
                                }
                            }, true);
                        }else {
                            showSleepDialog();
                        }

                    }
                });
            }
        });
    }
    /**
     * Inflates the menu, then retitles two items according to two flags from the shared app data.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        // The steaming flag only changes the title of the menu_visual item; the item still opens
        // the visualizer in onOptionsItemSelected.
        if(Honey_MainActivity.getAppData().steaming)
        {
            MenuItem updatemenu = menu.findItem(R.id.menu_visual);
            updatemenu.setTitle("Honey Music listen");
        }else
        {
            MenuItem updatemenu = menu.findItem(R.id.menu_visual);
            updatemenu.setTitle("Max Meditation Music");
        }
        // Likewise, the downloader flag only changes the label of menu_alarm, which still opens
        // the alarm screen either way.
        if(Honey_MainActivity.getAppData().downloader)
        {
            MenuItem updatemenu = menu.findItem(R.id.menu_alarm);
            updatemenu.setTitle("Honey Music Download");
        }else
        {
            MenuItem updatemenu = menu.findItem(R.id.menu_alarm);
            updatemenu.setTitle("Honey Music Alarm");
        }

        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Routes each menu item; most items run through the ad step and then open a screen, while home
     * and share act right away.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuitem) {

        // Each ad-gated case returns as soon as the ad sequence has started; the chosen screen
        // opens later from the callback, not before this method returns.
        switch (menuitem.getItemId()) {
            // The up arrow bypasses this class's back button and the ad step by calling the
            // superclass back handler directly.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_FiveAnimation.this);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToSearch(Honey_FiveAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_FiveAnimation.this);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToSettings(Honey_FiveAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this,
                                            Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);}else {
                            Intent intent = new Intent(Honey_FiveAnimation.this,
                                    Honey_music_about.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Opens the alarm screen from another package; each branch builds its own Intent for
            // the same class.
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                // Unlike most cases this one breaks instead of returning, so control reaches
                // super.onOptionsItemSelected at the end and its result is returned.
                break;
            // Same visualizer activity as the visual_nav button, with the same
            // break-and-fall-through ending as menu_alarm.
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });


                break;
            // Opens the circular seek-bar timer dialog, not the wheel dialog the sleep_nav button
            // opens.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                }
                            }, true);
                        }else {
                            TimerDialog();
                        }
                    }
                });
                return true;
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this,
                                            com.elmelin.mp3_cutter.SelectActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this,
                                    com.elmelin.mp3_cutter.SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_FiveAnimation.this);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToEqualizer(Honey_FiveAnimation.this);
                        }
                    }
                });
                return true;

            // Sharing is the only menu action besides home that skips the ad step.
            case R.id.action_share:
                doShare();
                return true;
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_FiveAnimation.this, false);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToNowplaying(Honey_FiveAnimation.this, false);
                        }
                    }
                });
                return true;
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this, More_tone.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_FiveAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_FiveAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Shuffles the whole library after the ad step; in both branches the call is posted to
            // run 80 ms later.
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // A new Handler built here attaches to the current thread's
                                    // looper, so shuffleAll runs on that thread after the 80 ms
                                    // delay.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_FiveAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        }else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_FiveAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });
                return true;
            // Items not listed above are left to the superclass.
            default:
                break;
        }

        // Reached by unknown items and by the two cases that break; the superclass decides the
        // return value.
        return super.onOptionsItemSelected(menuitem);
    }
    /**
     * Builds a fresh dialog on each call; it shows either the minute wheel for a new timer or the
     * time left on one already set, judged by isSleepTimerEnabled.
     */
    public void showSleepDialog() {
        final Dialog d = new Dialog(Honey_FiveAnimation.this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.sleep_timer_dialog);

        // the list is a field, so drop entries from an earlier opening
        minuteList.clear();
        // Twenty entries, 1 and then 10 to 100 in steps of 5; every one is a decimal string, which
        // the Integer.parseInt in the set handler depends on.
        minuteList.add("1");
        minuteList.add("10");
        minuteList.add("15");
        minuteList.add("20");
        minuteList.add("25");
        minuteList.add("30");
        minuteList.add("35");
        minuteList.add("40");
        minuteList.add("45");
        minuteList.add("50");
        minuteList.add("55");
        minuteList.add("60");
        minuteList.add("65");
        minuteList.add("70");
        minuteList.add("75");
        minuteList.add("80");
        minuteList.add("85");
        minuteList.add("90");
        minuteList.add("95");
        minuteList.add("100");

        // Every view is looked up on the dialog, not the activity, because they live in the
        // dialog's layout set just above.
        final WheelView minuteWheelView = d.findViewById(R.id.wheelPicker);
        minuteWheelView.setItems(minuteList);

        final TextView title = d.findViewById(R.id.sleep_dialog_title_text);
        // The typeface is a static on the splash activity; when it is null the title keeps the
        // layout's default font.
        if (Splash_Honey_Mp3.tf4 != null) {
            title.setTypeface(Splash_Honey_Mp3.tf4);
        }

        final Button setButton = d.findViewById(R.id.set_button);
        final Button cancelButton = d.findViewById(R.id.cancel_button);
        final Button removeTimerButton = d.findViewById(R.id.remove_timer_button);
        final LinearLayout buttonWrapper = d.findViewById(R.id.button_wrapper);
        final TextView timerSetText = d.findViewById(R.id.timer_set_text);

        // Button colours are set on every opening, so a changed themeColor shows the next time the
        // dialog opens.
        setButton.setBackgroundColor(themeColor);
        removeTimerButton.setBackgroundColor(themeColor);
        cancelButton.setBackgroundColor(Color.WHITE);

        // With a timer running, the wheel and the set/cancel wrapper are hidden and only the
        // remove button and the status text are visible.
        if (isSleepTimerEnabled) {
            minuteWheelView.setVisibility(View.GONE);
            buttonWrapper.setVisibility(View.GONE);
            removeTimerButton.setVisibility(View.VISIBLE);
            timerSetText.setVisibility(View.VISIBLE);
            // Elapsed milliseconds since the timer was set; integer division by 1000 and then 60
            // drops any partial minute.
            long timerTimeOut = System.currentTimeMillis() - timerSetTime;
            // Example: a 30-minute timer set 750000 ms ago gives 750000/1000/60 = 12, so 30 - 12 =
            // 18 minutes remain.
            int timerDurationLeft = (int) (timerTimeOutDuration - (timerTimeOut / 1000 / 60));
            // The message depends on the count: above 1 is plural, exactly 1 is singular, and 0 or
            // a negative value falls to the last branch.
            if (timerDurationLeft > 1) {
                timerSetText.setText("Timer set for " + timerDurationLeft + " minutes from now.");
            } else if (timerDurationLeft == 1) {
                timerSetText.setText("Timer set for " + 1 + " minute from now.");
            } else {
                // Reached once the whole minutes elapsed reach the chosen duration, for example a
                // 10-minute timer opened again 10 minutes later.
                timerSetText.setText("Music will stop after completion of current song");
            }


        } else {
            // With no timer running the wheel and the button wrapper are shown, and the remove
            // button and status text are hidden.
            minuteWheelView.setVisibility(View.VISIBLE);
            buttonWrapper.setVisibility(View.VISIBLE);
            removeTimerButton.setVisibility(View.GONE);
            timerSetText.setVisibility(View.GONE);
        }

        // Removal skips the ad step and resets all four fields, so the next opening shows the
        // wheel again.
        removeTimerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isSleepTimerEnabled = false;
                isSleepTimerTimeout = false;
                timerTimeOutDuration = 0;
                timerSetTime = 0;
                // Zero is passed to the player along with clearing the local state; the toast
                // reports the removal.
                Honey_Mp3Player.setSleepTimer(0);
                Toast.makeText(Honey_FiveAnimation.this, "Timer removed", Toast.LENGTH_SHORT).show();
                d.dismiss();
            }
        });

        // Setting the timer waits for the ad step; the same block of state changes then runs in
        // either branch.
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    isSleepTimerEnabled = true;
                                    // Reads the wheel's position when the callback fires, not when
                                    // the button was tapped, so it can change while the ad is on
                                    // screen.
                                    int pos = minuteWheelView.getSelectedPosition();
                                    // Example: position 3 holds "20", so timerMinute becomes 20
                                    // and the player gets 20.
                                    int timerMinute = Integer.parseInt(minuteWheelView.getItems().get(pos));
                                    timerTimeOutDuration = timerMinute;
                                    // The start time is taken here, after any ad has closed, so
                                    // the remaining-time display counts from this moment.
                                    timerSetTime = System.currentTimeMillis();
                                    Honey_Mp3Player.setSleepTimer(timerMinute);
                                    Toast.makeText(Honey_FiveAnimation.this, "Timer set for " + timerMinute + " minutes", Toast.LENGTH_SHORT).show();
                                    d.dismiss();
                                }
                            }, true);
                        }
                        else {
                            // Without an ad the same steps run at once; the two copies must be
                            // kept alike.
                            isSleepTimerEnabled = true;
                            int pos = minuteWheelView.getSelectedPosition();
                            int timerMinute = Integer.parseInt(minuteWheelView.getItems().get(pos));
                            timerTimeOutDuration = timerMinute;
                            timerSetTime = System.currentTimeMillis();
                            Honey_Mp3Player.setSleepTimer(timerMinute);
                            Toast.makeText(Honey_FiveAnimation.this, "Timer set for " + timerMinute + " minutes", Toast.LENGTH_SHORT).show();
                            d.dismiss();
                        }
                    }
                });
            }
        });

        // Cancel also waits on the ad step, then clears the two flags and sends zero to the player
        // before closing the dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean noAdNow) {
                        if (!noAdNow)
                        {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Only the flags are cleared here; timerSetTime and
                                    // timerTimeOutDuration keep their values, and showSleepDialog
                                    // reads them only while isSleepTimerEnabled is true.
                                    isSleepTimerEnabled = false;
                                    isSleepTimerTimeout = false;
                                    Honey_Mp3Player.setSleepTimer(0);
                                    d.dismiss();
                                }
                            }, true);
                        }else {
                            isSleepTimerEnabled = false;
                            isSleepTimerTimeout = false;
                            Honey_Mp3Player.setSleepTimer(0);
                            d.dismiss();
                        }
                    }
                });
            }
        });

        d.show();
    }

    /**
     * A second timer dialog with a circular seek bar; it sends the bar's value to the player and
     * never reads or writes the fields showSleepDialog uses.
     */
    private void TimerDialog()

    {
        final Dialog dgl = new Dialog(Honey_FiveAnimation.this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        final CircularSeekBar seekbar = dgl.findViewById(R.id.sleep_progress_circular);
        seekbar.getProgress();
        // The range is 0 to 180, and the bar starts at 30 each time the dialog opens.
        seekbar.setMax(180);
        seekbar.setProgress(30);

        final TextView text = dgl.findViewById(R.id.sleep_timer_display);
        // The label starts at the initial progress, 30, and is then kept in step by the change
        // listener below.
        text.setText("" + seekbar.getProgress());



        // Saving sends the current bar value to the player and shows a toast, but leaves the
        // dialog open until the close button is used.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener()

        {

            public void onClick(View v) {
                // Example: with the bar dragged to 45, the player receives 45; an untouched bar
                // sends 30.
                Honey_Mp3Player.setSleepTimer(seekbar.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }

        });
        // Close cancels the dialog without sending anything to the player.
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener()

        {

            public void onClick(View v) {
                dgl.cancel();
            }

        });


        // Only progress changes matter here; the start and stop touch callbacks are left empty.
        seekbar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
                // Concatenating with an empty string converts the int, so the label shows the
                // value as plain digits.
                text.setText("" + progress);
            }
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }

        });
        dgl.show();
    }


    /**
     * Sends a plain-text share through the system chooser with a fixed subject and a body that
     * holds a store listing URL.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // getPackageName is appended at the end, so the URL points at this app's own listing.
        String body =  "Hey check out this cool Video maker app: \n"
                + "https://play.google.com/store/apps/details?id="+getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(Intent.EXTRA_TEXT, body);

        // Wrapping the Intent in createChooser lets the user pick a target app each time instead
        // of using a saved default.
        startActivity(Intent.createChooser(share, "Share This.."));
    }
}
