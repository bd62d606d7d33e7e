/*
 * Shows a screen that starts loading banner, full-screen and rewarded ads, then sends most of its
 * buttons and menu actions through one two-step ad gate before doing their real work. The gate
 * calls showRewardVideoAds on adControllerPanel_test. Its AdCloseListener receives a boolean: when
 * it is false the action is deferred into a showOnAdLoad CustomAdListener, and when it is true the
 * action runs at once. onCreate must run first, because it creates that AdFullscreen instance and
 * attaches the click listeners. The options menu adds navigation, sharing and a sleep-timer dialog
 * built by TimerDialog.
 */
package com.elmelin.musicplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener.CustomAdListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity;

/**
 * Screen built from the honey_lyricsthirteen layout and the honeymusic_main menu; its only state
 * is the two ad helpers and the back button.
 */
public class Honey_ThirteenAnimation extends BaseActivity {

    /**
     * Used only inside onCreate, to load a banner into the addview view and to load a full-screen
     * ad; no handler below touches it again.
     */
    Honey_Mp3Controller_activity mAdController_panel;

    /**
     * The single AdFullscreen shared by every ad-gated handler in this class; onCreate assigns it
     * and starts its loads before any click listener is attached.
     */
    public AdFullscreen adControllerPanel_test;
    ImageButton back;

    /**
     * Order matters here: the layout must be set before any findViewById call, and the ad objects
     * must exist before the listeners that capture them are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_lyricsthirteen);
        setTitle("USING PROPER TIME");
        mAdController_panel = new Honey_Mp3Controller_activity();

        // The layout must contain a view with id addview, since the banner is handed that view.
        mAdController_panel.LoadBanner(Honey_ThirteenAnimation.this, findViewById(R.id.addview));

        mAdController_panel.LoadFullScreenAddClass(Honey_ThirteenAnimation.this);

        // Created with this activity as its context, then asked to load both a rewarded video and
        // a full-screen ad, so the later show calls have something in progress.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(Honey_ThirteenAnimation.this);

        adControllerPanel_test.LoadFullScreenAdClass(Honey_ThirteenAnimation.this);


        back = findViewById(R.id.backbutton);

        // The on-screen back button goes through the normal onBackPressed path, with no ad gate.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Loads the shake animation from R.anim.shaake_anim once; it is applied only to
        // backbutton2, which starts playing it as soon as the screen is created.
        Animation alphaAnimation = AnimationUtils.loadAnimation(Honey_ThirteenAnimation.this, R.anim.shaake_anim);

        findViewById(R.id.backbutton2).startAnimation(alphaAnimation);
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ad gate with no follow-up action. A false flag requests an ad with an empty
                // close listener, and a true flag only shows a short "Not Available" toast, so
                // this button never navigates anywhere.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {


                                }
                            }, true);
                        }else {
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });



        // Opens SelectActivity behind the ad gate.
        findViewById(R.id.g6_cutter).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both branches start the same Intent. With flag true the activity opens at once;
                // with false it opens only when the showOnAdLoad listener reports the ad closed,
                // so if that listener never fires, nothing opens.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                            SelectActivity.class);
                                    startActivity(intent);


                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                    SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            }
        });
        // Same gate pattern as above, but the target is Audio_Cutter; the
        // action_musictonesetup_menu item opens that same activity.
        findViewById(R.id.g6_picker).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Honey_ThirteenAnimation.this,
                                            Audio_Cutter.class);
          startActivity(i);
                                }
                            }, true);
                        }else {
                            Intent i = new Intent(Honey_ThirteenAnimation.this,
                                    Audio_Cutter.class);
                            startActivity(i);
                        }
                    }
                });
            }
        });
    }
    /**
     * Inflates honeymusic_main and relabels two items from flags read through
     * Honey_MainActivity.getAppData(). Only the titles change; the ids, and so the targets in
     * onOptionsItemSelected, stay the same. Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.honeymusic_main, menu);

        // For example, steaming true gives menu_visual the title "Honey Music listen", and false
        // gives "Max Meditation Music".
        if (Honey_MainActivity.getAppData().steaming)
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        else
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");

        // The downloader flag only picks the label; selecting menu_alarm still opens the alarm
        // MainActivity either way.
        if (Honey_MainActivity.getAppData().downloader)
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        else
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        return true;
    }
    /**
     * Dispatches through two switch statements in sequence. Gated cases start the ad flow and
     * return true at once, so the real action (navigation, shuffle, dialog) happens later inside
     * the ad callback. The return value means the item was handled, not that the screen has
     * already changed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar Up arrow acts like back straight away, without the ad gate.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            // Each gated case below follows the same shape: a false flag defers the action into
            // showOnAdLoad's close listener, and a true flag runs it directly.
            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Navigation is delegated to NavigationUtils with this
                                    // activity as the starting context.
                                    NavigationUtils.navigateToEqualizer(Honey_ThirteenAnimation.this);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToEqualizer(Honey_ThirteenAnimation.this);
                        }
                    }
                });
                return true;
            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_ThirteenAnimation.this);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToSearch(Honey_ThirteenAnimation.this);
                        }
                    }
                });
                return true;
            // Sharing is the one menu action besides Up that skips the ad gate.
            case R.id.action_share:
                doShare();
                return true;
            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                            Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                    Honey_music_about.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Shuffles the whole library through Honey_Mp3Player, whichever branch of the gate is
            // taken.
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The shuffle is posted 80 ms later on the looper of the
                                    // thread running this callback; new Handler() needs that
                                    // thread to have a looper.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_ThirteenAnimation.this);
                                        }
                                    }, 80);
                                }
                            }, true);
                        }else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_ThirteenAnimation.this);
                                }
                            }, 80);
                        }
                    }
                });
                return true;
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_ThirteenAnimation.this);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToSettings(Honey_ThirteenAnimation.this);
                        }
                    }
                });
                return true;
            // Opens the alarm MainActivity imported above. This case ends with break rather than
            // return, so control goes on into the second switch.
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                            MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                    MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // After break, the second switch finds no case for menu_alarm and falls to its
                // default, which returns super.onOptionsItemSelected(item).
                break;
            // Last case of the first switch and has no return, so like menu_alarm it reaches the
            // second switch's default after starting the ad gate.
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Written with its full package name because the simple name
                                    // MainActivity already refers to the imported alarm activity.
                                    Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                            com.Dormetec.visualizer.ballooning.
                                                    MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        }else {
                            Intent intent = new Intent(Honey_ThirteenAnimation.this,
                                    com.Dormetec.visualizer.ballooning.
                                            MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        }
        // Second dispatch for the remaining menu ids. Any id the first switch did not return from,
        // including menu_alarm and menu_visual, ends here.
        switch (item.getItemId()) {
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The false argument is passed through unchanged to
                                    // navigateToNowplaying.
                                    NavigationUtils.navigateToNowplaying(Honey_ThirteenAnimation.this, false);
                                }
                            }, true);
                        }else {
                            NavigationUtils.navigateToNowplaying(Honey_ThirteenAnimation.this, false);
                        }
                    }
                });
                return true;
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Honey_ThirteenAnimation.this,
                                            Honey_Mp3_lyrics.class);
                                    startActivity(i);
                                }
                            }, true);
                        }else {
                            Intent i = new Intent(Honey_ThirteenAnimation.this,
                                    Honey_Mp3_lyrics.class);
                            startActivity(i);
                        }
                    }
                });
                return true;
            // Opens More_tone.
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Honey_ThirteenAnimation.this,
                                            More_tone.class);
                                    startActivity(i);
                                }
                            }, true);
                        }else {
                            Intent i = new Intent(Honey_ThirteenAnimation.this,
                                    More_tone.class);
                            startActivity(i);
                        }
                    }
                });
                return true;
            // Opens Audio_Cutter, the same target as the g6_picker button.
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Honey_ThirteenAnimation.this,
                                            Audio_Cutter.class);
                                    startActivity(i);
                                }
                            }, true);
                        }else {
                            Intent i = new Intent(Honey_ThirteenAnimation.this,
                                    Audio_Cutter.class);
                            startActivity(i);
                        }
                    }
                });
                return true;
            // Opens SelectActivity, the same target as the g6_cutter button.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Honey_ThirteenAnimation.this,
                                            SelectActivity.class);
                                    startActivity(i);
                                }
                            }, true);
                        }else {
                            Intent i = new Intent(Honey_ThirteenAnimation.this,
                                    SelectActivity.class);
                            startActivity(i);
                        }
                    }
                });
                return true;
            // The history item opens Honey_game.
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Honey_ThirteenAnimation.this,
                                            Honey_game.class);
                                    startActivity(i);
                                }
                            }, true);
                        }else {
                            Intent i = new Intent(Honey_ThirteenAnimation.this,
                                    Honey_game.class);
                            startActivity(i);
                        }
                    }
                });
                return true;

            // The timer dialog is built only after the gate finishes, inside the callback, so no
            // dialog is created while the ad flow is still pending.
            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean showLoadedAds) {

                        if (!showLoadedAds){
                            adControllerPanel_test.showOnAdLoad(new CustomAdListener() {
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
            // Ids not matched in this switch, including menu_alarm and menu_visual from the first
            // one, get the superclass's result.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Builds and shows a fresh Dialog from the timermain layout each time it is called. A
     * CircularSeekBar picks a value, a TextView mirrors it, and the save button passes the current
     * value to Honey_Mp3Player.setSleepTimer.
     */
    private void TimerDialog() {
        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");

        final CircularSeekBar _circularSeekBar = (CircularSeekBar) dgl
                .findViewById(R.id.sleep_progress_circular);
        _circularSeekBar.getProgress();

        // The max is set before the progress so that the starting value of 30 is applied against a
        // maximum of 180; the display then starts at "30".
        _circularSeekBar.setMax(180);
        _circularSeekBar.setProgress(30);
        final TextView _textView = (TextView) dgl
                .findViewById(R.id.sleep_timer_display);
        // String concatenation turns the int progress into text, for example 30 becomes "30".
        _textView.setText("" + _circularSeekBar.getProgress());

        // Reads the progress when the button is clicked, not when the dialog opened. If the user
        // drags to 45, setSleepTimer(45) is called. The dialog stays open after saving; only the
        // close button dismisses it.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Honey_Mp3Player.setSleepTimer(_circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(),"Congratulations!!!Successfuly Set Your Timer",Toast.LENGTH_SHORT).show();

            }
        });
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // cancel dismisses the dialog without touching any timer already set.
                dgl.cancel();

            }
        });


        // Keeps the label in step with the bar: each progress callback rewrites the text with the
        // new value, and the two tracking callbacks are left empty.
        _circularSeekBar
                .setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            CircularSeekBar circularSeekBar, int progress,
                            boolean fromUser) {
                        _textView.setText("" + progress);

                    }

                    @Override
                    public void onStopTrackingTouch(
                            CircularSeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(
                            CircularSeekBar seekBar) {

                    }
                });

        // Shown last, once the initial values and all three listeners are in place.
        dgl.show();
    }
    /**
     * Sends a plain-text share through ACTION_SEND with a subject and a body. createChooser makes
     * the system ask which app to use every time, instead of reusing a saved default.
     */
    private void doShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store link ends with getPackageName(), so it always points at whatever application
        // id this build is installed under.
        String text = "Hey check out this cool Video maker app: \n" + "https://play.google.com/store/apps/details?id=" + getPackageName();


        intent.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        intent.putExtra(Intent.EXTRA_TEXT, text);

        startActivity(Intent.createChooser(intent, "Share This.."));


    }

}
