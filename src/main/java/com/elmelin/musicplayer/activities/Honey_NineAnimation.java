/*
 * Hosts the honey_lyricsnine screen: a back button, three buttons and an options menu that open
 * other screens, run shuffle play, show a sleep timer dialog or share the app. onCreate loads a
 * banner and a full-screen ad through a Honey_Mp3Controller_activity, and a reward video plus a
 * full-screen ad through an AdFullscreen. The trav and rec buttons and most menu entries follow
 * one pattern with that AdFullscreen: call showRewardVideoAds, and when it reports no error call
 * showOnAdLoad with true and run the action from that ad's close callback, but when it reports an
 * error run the action at once. The menu titles of two entries depend on flags from
 * Honey_MainActivity.getAppData().
 */
package com.elmelin.musicplayer.activities;

import android.app.Activity;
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
import com.syriren.MainActivity;

/**
 * Keeps both ad helpers as fields so the click and menu callbacks, which run after onCreate
 * returns, can still reach them.
 */
public class Honey_NineAnimation extends Activity {

  /**
   * Created in onCreate and used only there, to load the banner into R.id.addview and a
   * full-screen ad.
   */
  Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Assigned in onCreate before any listener that reads it is registered. Every
     * showRewardVideoAds and showOnAdLoad call on this screen goes through this one instance.
     */
    public AdFullscreen adControllerPanel_test;

    ImageButton back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.honey_lyricsnine);setTitle("USING PROPER TIME");


        mAdController_panel= new Honey_Mp3Controller_activity();
        // Relies on setContentView above, since the banner container is looked up in this layout.
        mAdController_panel.LoadBanner(this,findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(this);


      adControllerPanel_test= new AdFullscreen(this);

      // Both ads are requested here, before any button or menu entry can ask to show them.
      adControllerPanel_test.LoadRewardVideo(this);
       adControllerPanel_test.LoadFullScreenAdClass(this);




         // Plain back handling with no ad in front of it.
         back=findViewById(R.id.backbutton);back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });



// Starts shaake_anim on backbutton2 once at creation; any repeating comes from the animation
// resource itself.
findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this,R.anim.shaake_anim));
        findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This button opens no screen: with no error the follow-up ad's close callback is
                // empty, and with an error only a Not Available toast appears.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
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


        // The imported MainActivity is opened in both outcomes, after the follow-up ad closes or
        // at once when the reward ad reports an error, so a failed ad never blocks the screen.
        findViewById(R.id.trav).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            }
        });
        // Same flow as trav, but the target is the fully qualified MainActivity named in both
        // branches below.
        findViewById(R.id.rec).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Fully qualified because the imported MainActivity already
                                    // names com.syriren.MainActivity (used by the trav button).
                                    // Importing this one too would clash.
                                    Intent intent = new Intent(Honey_NineAnimation.this, com.audio_record.audiorecorder.activities.MainActivity.class);
                                    startActivity(intent);

                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, com.audio_record.audiorecorder.activities.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            }
        });



    }
    /**
     * Inflates honeymusic_main, then retitles two entries from the shared app data. For example,
     * with steaming true and downloader false, menu_visual reads "Honey Music listen" and
     * menu_alarm reads "Honey Music Alarm". Only the titles change, so onOptionsItemSelected opens
     * the same target for each id whichever title shows.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);
        if ((Honey_MainActivity.getAppData()).steaming) {
            menu.findItem(R.id.menu_visual).setTitle("Honey Music listen");
        } else {
            menu.findItem(R.id.menu_visual).setTitle("Max Meditation Music");
        }
        if ((Honey_MainActivity.getAppData()).downloader) {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Download");
        } else {
            menu.findItem(R.id.menu_alarm).setTitle("Honey Music Alarm");
        }
        // More Apps and Gift are handled by BaseActivity only, which this screen is not.
        menu.findItem(R.id.action_mainad).setVisible(false);
        menu.findItem(R.id.action_ad).setVisible(false);

        // Activity's default returns true, so the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Case labels on R.id values need them to be compile-time constants, which they are when
        // this class builds in an application module.
        switch (id) {
            // Opens the fully qualified MainActivity below in both ad outcomes, whichever title
            // the entry shows.
            case R.id.menu_visual:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // break rather than return, so control reaches super.onOptionsItemSelected after
                // the ad request is made, and its result becomes this method's result.
                break;
            // Opens SelectActivity after the ad flow, in both the success and error branches.
            case R.id.action_cutter_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent = new Intent(Honey_NineAnimation.this, SelectActivity.class);
                                    startActivity(intent);
                                } }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, SelectActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Returning true marks the item handled, so the superclass handler is skipped.
                return true;
            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent = new Intent(Honey_NineAnimation.this, Honey_Mp3_lyrics.class);
                                    startActivity(intent);
                                } }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, Honey_Mp3_lyrics.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            // Whatever its id says, this entry opens Honey_game.
            case R.id.action_musichistory_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, Honey_game.class);
                                    startActivity(intent);
                                } }, true);
                        } else {

                            Intent intent = new Intent(Honey_NineAnimation.this, Honey_game.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;
            // Goes through NavigationUtils.navigateToNowplaying with false rather than an Intent
            // built here.
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToNowplaying(Honey_NineAnimation.this, false);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToNowplaying(Honey_NineAnimation.this, false);
                        }
                    }
                });


                return true;
            // Opens More_tone after the ad flow.
            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, More_tone.class);
                                    startActivity(intent);
                                } }, true);
                        } else {

                            Intent intent = new Intent(Honey_NineAnimation.this, More_tone.class);
                            startActivity(intent);
                        }
                    }
                });

                return true;
            // Opens Audio_Cutter, a different target from action_cutter_menu, which opens
            // SelectActivity.
            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, Audio_Cutter.class);
                                    startActivity(intent);
                                } }, true);
                        } else {

                            Intent intent = new Intent(Honey_NineAnimation.this, Audio_Cutter.class);
                            startActivity(intent);
                        }
                    }
                });


                return true;


            // Shows the sleep timer dialog from the ad's close callback, or at once when the
            // reward ad reports an error.
            case R.id.action_sleeptimer_menu:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    TimerDialog();
                                } }, true);
                        } else {

                            TimerDialog();
                        }
                    }
                });

                return true;


            // Opens the fully qualified alarm MainActivity whichever title onCreateOptionsMenu
            // chose.
            case R.id.menu_alarm:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                // Like menu_visual, this breaks to the superclass handler instead of returning
                // true.
                break;


            // Opens Honey_music_about after the ad flow.
            case R.id.action_about:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Honey_NineAnimation.this, Honey_music_about.class);
                                    startActivity(intent);
                                }
                            }, true);
                        } else {
                            Intent intent = new Intent(Honey_NineAnimation.this, Honey_music_about.class);
                            startActivity(intent);
                        }
                    }
                });
                return true;


            // Sharing skips the ad flow and opens the share sheet straight away.
            case R.id.action_share:


                doShare();
                return true;


            case android.R.id.home:
                // Home also skips ads and calls the superclass back handling directly.
                super.onBackPressed();
                return true;

            // Settings, equalizer and search below all open through NavigationUtils after the same
            // ad flow.
            case R.id.action_music_settings:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSettings(Honey_NineAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSettings(Honey_NineAnimation.this);
                        }
                    }
                });
                return true;


            case R.id.action_eqa:


                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToEqualizer(Honey_NineAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToEqualizer(Honey_NineAnimation.this);
                        }
                    }
                });
                return true;


            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    NavigationUtils.navigateToSearch(Honey_NineAnimation.this);
                                }
                            }, true);
                        } else {
                            NavigationUtils.navigateToSearch(Honey_NineAnimation.this);
                        }
                    }
                });
                return true;


            // Shuffle starts playback of everything through Honey_Mp3Player.shuffleAll instead of
            // opening a screen.
            case R.id.action_shuffle:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean isError) {
                        if(!isError) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // A Handler made with no arguments posts to the looper of the
                                    // thread running this callback.
                                    final Handler handler = new Handler();

                                    // shuffleAll runs 80 ms after the callback returns rather than
                                    // inside it.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(Honey_NineAnimation.this);

                                        }
                                    }, 80);
                                }
                            }, true);
                        } else {

                            // The error branch uses the same 80 ms delay, so shuffle timing does
                            // not depend on whether the ad worked.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(Honey_NineAnimation.this);

                                }
                            }, 80);
                        }
                    }
                });


                return true;
        }
        // Ids not listed above, plus menu_visual and menu_alarm after their break, reach the
        // superclass handler.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds and shows a new sleep timer dialog on each call; nothing is kept once it closes, so
     * each opening starts from the default value again.
     */
    private void TimerDialog() {
        final Dialog d = new Dialog(this);
        d.setContentView(R.layout.timermain);
        d.setTitle("Sleep Timer");
        CircularSeekBar seek = d.findViewById(R.id.sleep_progress_circular);
        seek.getProgress();
        // The circular bar ranges from 0 to 180 and starts at 30, so a save without dragging
        // passes 30 to setSleepTimer.
        seek.setMax(180);
        seek.setProgress(30);

        final  TextView display = d.findViewById(R.id.sleep_timer_display);
        // Needed because the change listener is registered after setProgress(30) and so did not
        // see that value; the display starts at "30".
        display.setText("" + seek.getProgress());

        // seek is effectively final, which lets this anonymous listener capture it; reassigning
        // seek would stop this from compiling.
        d.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saving sets the sleep timer and shows a toast. The dialog stays open until the
                // close button or a cancel.
                Honey_Mp3Player.setSleepTimer(seek.getProgress());
                Toast.makeText(getApplicationContext(),

                        "Congratulations!!!Successfuly Set Your Timer",


                        Toast.LENGTH_SHORT).show();

            }
        });

        // cancel closes the dialog without saving; any value already saved stays set.
        d.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });


        // Mirrors every progress change into the text view, whether or not the user caused it.
        // Dragging to 45 shows "45", and saving then passes 45 to setSleepTimer.
        seek.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress,
                                          boolean fromUser) {
                display.setText("" + progress);

            }
        });

        // Shown only after the buttons and listener are wired, so no tap can reach an unconfigured
        // dialog.
        d.show();

    }
    /**
     * Sends a plain-text share with a fixed subject and no ad flow in front of it.
     */
    private void doShare() {

        Intent share_Intent = new Intent(Intent.ACTION_SEND);
        share_Intent.setType("text/plain");
        // The store address ends in this app's own package name from getPackageName, so it follows
        // whatever package the build uses.
        String shareText = "Hey check out this cool Video maker app: \n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        share_Intent.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share_Intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // createChooser makes the system show the app picker with the given title on each share.
        startActivity(Intent.createChooser(share_Intent, "Share This.."));


    }

}
