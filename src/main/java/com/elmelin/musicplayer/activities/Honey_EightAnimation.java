/*
 * Shows a screen built from the honey_lyricseight layout and puts most of its buttons and menu
 * choices behind a reward-video ad before they act. onCreate starts two ad helpers. Only the
 * AdFullscreen instance in adControllerPanel_test is used by the gated handlers afterwards. Each
 * gated action runs inside the ad's close callback. If the reward video reports that it did not
 * play to completion, showOnAdLoad shows a second full-screen ad and the action runs when that one
 * closes; otherwise the action runs at once. Menu titles depend on flags from
 * Honey_MainActivity.getAppData(). The sleep-timer dialog and the share chooser are built here.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class Honey_EightAnimation extends BaseActivity {
    ImageButton back;

    /**
     * Shared by every ad-gated handler below, so it must be created and loaded in onCreate before
     * any click or menu choice can reach it.
     */
    public AdFullscreen adControllerPanel_test;
    /**
     * Set up only in onCreate, where it gets a banner container and a full-screen load; no handler
     * in this class calls it afterwards.
     */
    Honey_Mp3Controller_activity mAdController_panel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup must run before setContentView and findViewById, because the views
        // and ad containers below are looked up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_lyricseight);
        setTitle("USING PROPER TIME");

        // Passes the addview container from this layout to LoadBanner, so the layout has to keep a
        // view with that id.
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadBanner(this,this.findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(this);


        // Both loads start here so an ad may be ready by the time a user taps. Whatever
        // showRewardVideoAds does when nothing has loaded is decided inside AdFullscreen.
        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);

        back = findViewById(R.id.backbutton);
        // The back button is not ad-gated and goes straight to the normal back behaviour.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // The animation is started once here, on creation; whether it repeats depends on the
        // shaake_anim resource.
        findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(Honey_EightAnimation.this, R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Unlike the other gated buttons, this one opens no screen. When the reward video
                // is cut short, the follow-up full-screen ad's close callback is empty, so nothing
                // else happens. When the reward video plays to the end, only a "Not Available"
                // toast appears.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            },true);

                        }else {
                            // getApplicationContext() is used for the toast, so the toast does not
                            // depend on this activity's own context.
                            Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Worked trace: the user taps horrorg8 and the reward video closes early, so the flag is
        // false. showOnAdLoad(..., true) then runs, and Halloween starts only when that ad closes.
        // If the flag is true instead, Halloween starts immediately.
        findViewById(R.id.horrorg8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Runs inside an ad callback, so the activity may already be
                                    // finishing by then; the intent is built from the outer
                                    // activity reference, not from v.
                                    Intent intent = new Intent(Honey_EightAnimation.this, Halloween.class);
                                    startActivity(intent);
                                }
                            },true);

                        }else {
                            Intent intent = new Intent(Honey_EightAnimation.this, Halloween.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });

        // Same two-way gate as horrorg8, but this one leads to Romantic. The target is written in
        // both branches, so changing it means editing both.
        findViewById(R.id.loveg8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_EightAnimation.this, Romantic.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {
                            Intent intent = new Intent(Honey_EightAnimation.this, Romantic.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared honeymusic_main menu. Every item id handled in onOptionsItemSelected
        // has to exist in that resource.
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.honeymusic_main, menu);

        // The titles are set only while the menu is being created. Changing the steaming or
        // downloader flag later does not retitle the items unless the menu is built again. Only
        // the title changes; the handlers below always open the same target for menu_visual and
        // menu_alarm.
        if (Honey_MainActivity.getAppData().steaming){
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        }else{
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }

        if (Honey_MainActivity.getAppData().downloader){
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        }else{
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }

        // Returning true makes the inflated menu show.
        return true;
    }




    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every case except home and action_share wraps its action in the same two-way ad gate.
        // The action is repeated in the early-close branch and the completed branch, so any change
        // to a target must be made in both places.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass back behaviour directly for the toolbar's home arrow,
                // skipping any ad.
                super.onBackPressed();
                return true;
            // action_musictonesetup_menu opens Audio_Cutter, while action_cutter_menu further down
            // opens SelectActivity. The ids and targets are matched by the code, not by their
            // names.
            case R.id.action_musictonesetup_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_EightAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {
                            Intent intent = new Intent(Honey_EightAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });
                // Returns true as soon as the ad request is started. The navigation itself happens
                // later, in the callback.
                return true;
            case R.id.action_search:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_EightAnimation.this);

                                }
                            },true);

                        }else {
                            NavigationUtils.navigateToSearch(Honey_EightAnimation.this);
                        }
                    }
                });
                return true;


            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_EightAnimation.this);

                                }
                            },true);

                        }else {
                            NavigationUtils.navigateToSettings(Honey_EightAnimation.this);
                        }
                    }
                });
                return true;

            // This case ends with break instead of return true, so after starting the ad gate the
            // method returns super.onOptionsItemSelected(item).
            case R.id.menu_alarm:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // MainActivity here is the one imported from the alarm
                                    // package, not the visualizer's MainActivity used under
                                    // menu_visual.
                                    Intent intent = new Intent(Honey_EightAnimation.this, MainActivity.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {
                            Intent intent = new Intent(Honey_EightAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;


            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_EightAnimation.this, SelectActivity.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {
                            Intent intent = new Intent(Honey_EightAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;

            // Like menu_alarm, this case ends with break, so the method goes on to the superclass
            // call after starting the gate. The target class is written with its full package name
            // because another MainActivity is already imported.
            case R.id.menu_visual:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in = new Intent(Honey_EightAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(in);

                                }
                            },true);

                        }else {
                            Intent in = new Intent(Honey_EightAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(in);
                        }
                    }
                });
                break;
            // The sleep-timer dialog opens only after the ad flow closes, so the dialog is shown
            // from inside the callback.
            case R.id.action_sleeptimer_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                }
                            },true);

                        }else {
                            TimerDialog();
                        }
                    }
                });
                return true;


            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_EightAnimation.this, Honey_game.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {
                            Intent intent = new Intent(Honey_EightAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;


            case R.id.action_musiclyrics_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_EightAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {

                            Intent intent = new Intent(Honey_EightAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }


                });
                return true;


            case R.id.action_musictone_menu:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_EightAnimation.this, More_tone.class);
                                    startActivity(intent);

                                }
                            },true);

                        }else {

                            Intent intent = new Intent(Honey_EightAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }


                });
                return true;


            case R.id.action_shuffle:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // new Handler() takes the looper of the thread running this
                                    // callback. shuffleAll runs 80 ms later through that queue
                                    // rather than inside the ad callback itself.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_EightAnimation.this);
                                        }
                                    }, 80);

                                }
                            },true);

                        }else {

                            // Same delayed shuffle as the early-close branch, with the same 80 ms
                            // delay, so both outcomes behave alike.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_EightAnimation.this);
                                }
                            }, 80);
                        }
                    }


                });
                return true;



            case R.id.action_musicrecentplayer_menu:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The false argument is passed straight to
                                    // navigateToNowplaying; the same value is used in both
                                    // branches.
                                    NavigationUtils.navigateToNowplaying(Honey_EightAnimation.this, false);

                                }
                            },true);

                        }else {

                            NavigationUtils.navigateToNowplaying(Honey_EightAnimation.this, false);
                        }
                    }


                });
                return true;

            case R.id.action_about:

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent abb = new Intent(Honey_EightAnimation.this, Honey_music_about.class);
                                    startActivity(abb);

                                }
                            },true);

                        }else {
                            Intent abb = new Intent(Honey_EightAnimation.this, Honey_music_about.class);
                            startActivity(abb);
                        }
                    }


                });

                return true;

            // Sharing is never ad-gated and opens the chooser at once.
            case R.id.action_share:
                doShare();
                return true;

            case R.id.action_eqa:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isRewardAdPlayCompletely) {
                        if (!isRewardAdPlayCompletely){

                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_EightAnimation.this);

                                }
                            },true);

                        }else {
                            NavigationUtils.navigateToEqualizer(Honey_EightAnimation.this);
                        }
                    }
                });
                return true;
        }
        // Reached by ids no case handles, and by menu_alarm and menu_visual after their break.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Builds a new Dialog on every call, so opening the timer twice builds two separate dialogs,
     * each with its own seek bar and listeners.
     */
    private void TimerDialog(){
        Dialog dgl = new Dialog(Honey_EightAnimation.this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");

        final CircularSeekBar circularSeekBar = dgl.findViewById(R.id.sleep_progress_circular);

        int get_progress = circularSeekBar.getProgress();
        // The maximum is set before the progress so that 30 fits inside the range. Worked number:
        // with max 180 and progress 30, the label starts at "30", and dragging can choose any
        // value from the bar's minimum up to 180.
        circularSeekBar.setMax(180);
        circularSeekBar.setProgress(30);
        final TextView textView = dgl.findViewById(R.id.sleep_timer_display);
        // Concatenating with "" turns the int into text. Calling setText with a bare int would
        // look for a string resource id instead.
        textView.setText(""+circularSeekBar.getProgress());


        // Passes whatever value the bar shows at tap time, for example 30 if the user never moved
        // it. The dialog stays open after saving; only the close button cancels it.
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The save button sets the sleep timer to the chosen minutes and shows a toast.
                Honey_Mp3Player.setSleepTimer(circularSeekBar.getProgress());
                Toast.makeText(getApplicationContext(),"Congratulations!!!Successfuly Set Your Timer",Toast.LENGTH_SHORT).show();
            }
        });
        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dgl is read from the enclosing method. It is never reassigned, so it is
                // effectively final and the lambda-like inner class can capture it.
                dgl.cancel();
            }
        });


        // Keeps the label in sync with the bar on every progress change, whether from the user or
        // from code. The touch start and stop callbacks are required by the interface and do
        // nothing here.
        circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {

                textView.setText(""+progress);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        // The listeners are attached before show, so the first drag already updates the label.
        dgl.show();

    }


    private void doShare() {
        // An ACTION_SEND intent of type text/plain lets any app that accepts plain text receive
        // the subject and body set below.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Builds a store listing link from getPackageName(), so the shared link follows this app's
        // own application id.
        String playLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String message = "Hey check out this cool Video maker app: \n" + playLink;
        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(Intent.EXTRA_TEXT, message);

        // createChooser makes the system show an app picker with the given title, even when the
        // user has set a default app for sharing text.
        startActivity(Intent.createChooser(share, "Share This.."));
    }
}
