/*
 * Base activity for the music screens. On create it binds to the playback service and keeps the
 * service binder in the static field Honey_Mp3Player.mService. A static nested BroadcastReceiver,
 * registered from onStart to onStop, turns playback broadcasts into calls to onMetaChanged,
 * restartLoader or onPlaylistChanged. Each of those calls is passed on to the MusicStateListener
 * objects that callers add through setMusicStateListenerListener. Most options-menu items go
 * through the ad helper: a rewarded video first, then a fullscreen ad if no reward was granted,
 * and only then the chosen screen or action. Other helpers build the sleep timer dialog, the share
 * chooser, a promotion for a separate converter app with a store link, the quick-controls fragment
 * and an asset JSON reader.
 */
package com.elmelin.musicplayer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.example.moreapp.MoreActivity;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.Honey_musicutils.PreferencesUtility;
import com.elmelin.musicplayer.ITimberService;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.listeners.MusicStateListener;
import com.elmelin.musicplayer.slidinguppanel.SlidingUpPanelLayout;
import com.elmelin.musicplayer.subfragments.QuickControlsFragment;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity
        implements ServiceConnection, MusicStateListener {

    /**
     * Second ad helper; onCreate asks it to load a fullscreen ad for this activity.
     */
    Honey_Mp3Controller_activity mAdController_panel;
    /**
     * Ad helper used by the options menu. onCreate loads both its rewarded video and its
     * fullscreen ad, so showRewardVideoAds and showOnAdLoad can have something to show when an
     * item is tapped.
     */
    public AdFullscreen adControllerPanel_test;

    /**
     * Listeners that receive the relayed playback events. ArrayList.add does not check for
     * duplicates, so a listener added twice is notified twice. onDestroy clears the list.
     */
    private final ArrayList<MusicStateListener> mMusicStateListener = new ArrayList<>();
    /**
     * The activity itself, set in onCreate. The action_mainad item uses it as the Context for
     * reading the asset.
     */
    public Context con;
    /**
     * Token returned by bindToService. It is kept so that onDestroy can unbind with it and then
     * null it.
     */
    private Honey_Mp3Player.ServiceToken mToken;
    private PlaybackMax mPlaybackMax;

    /**
     * Opens the settings screen from any activity. The intent carries the action
     * "navigate_settings", and the system-animations preference decides whether the transition is
     * suppressed.
     */
    public static void navigateToSettings(Activity context) {
        Intent intent = new Intent(context, Honey_Mp3_SettingsActivity.class);

        // When the user has turned system animations off, FLAG_ACTIVITY_NO_ANIMATION skips the
        // transition. setFlags replaces all flags, which is harmless here because the intent is
        // new.
        if (!PreferencesUtility.getInstance(context).getSystemAnimations()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        intent.setAction("navigate_settings");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ad helpers start loading here, so ads may already be loaded when a menu item is
        // later tapped.
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadFullScreenAddClass(this);

        adControllerPanel_test = new AdFullscreen(this);
        adControllerPanel_test.LoadRewardVideo(this);
        adControllerPanel_test.LoadFullScreenAdClass(this);
        con = this;

        // This activity is both the context and the ServiceConnection, so onServiceConnected and
        // onServiceDisconnected below receive the binding callbacks.
        mToken = Honey_Mp3Player.bindToService(this, this);
        // The receiver is created once per activity instance. It is registered in onStart and
        // unregistered in onStop.
        mPlaybackMax = new PlaybackMax(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The filter lists the five actions that PlaybackMax handles. A broadcast with any other
        // action never reaches the receiver.
        IntentFilter f = new IntentFilter();
        f.addAction("com.naman14.timber.playstatechanged");
        f.addAction("com.naman14.timber.metachanged");
        f.addAction("com.naman14.timber.refresh");
        f.addAction("com.naman14.timber.playlistchanged");
        f.addAction("com.naman14.timber.trackerror");
        // Registering in onStart pairs with unregistering in onStop, so broadcasts are delivered
        // only while the activity is started. Metadata missed while stopped is refreshed by the
        // onMetaChanged call in onResume.
        registerReceiver(mPlaybackMax, f);

    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mPlaybackMax);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes a metadata refresh to every listener on each resume, because broadcasts sent
        // while the activity was stopped were not received.
        onMetaChanged();
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // The raw binder is wrapped in the AIDL interface and stored in a static field of
        // Honey_Mp3Player, not in this activity. onMetaChanged then lets the listeners react now
        // that the service is reachable.
        Honey_Mp3Player.mService = ITimberService.Stub.asInterface(service);
        onMetaChanged();
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        // Clears the static service field when the connection to the service is lost.
        Honey_Mp3Player.mService = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The token is nulled after unbinding so it is never used again.
        if (mToken != null) {
            Honey_Mp3Player.unbindFromService(mToken);
            mToken = null;
        }

        // unregisterReceiver throws if the receiver is not currently registered, as after onStop.
        // Swallowing the error lets onDestroy still clear the listener list.
        try {
            unregisterReceiver(mPlaybackMax);
        } catch (final Throwable e) {
            //ignore
        }

        // Drops the references to all registered listeners, so none of them is called through this
        // activity after it is destroyed.
        mMusicStateListener.clear();
    }

    /**
     * Passes the event to each registered listener in the order the listeners were added. Null
     * entries are skipped, although setMusicStateListenerListener never adds null.
     */
    @Override
    public void onMetaChanged() {
        // The loop variable has the same name as the field, so inside the loop that name means the
        // current element, not the list.
        for (final MusicStateListener mMusicStateListener : mMusicStateListener) {
            if (mMusicStateListener != null) {
                mMusicStateListener.onMetaChanged();
            }
        }
    }

    /**
     * Passes the refresh broadcast on by calling restartLoader on each registered listener.
     */
    @Override
    public void restartLoader() {
        for (final MusicStateListener mMusicStateListener : mMusicStateListener) {
            if (mMusicStateListener != null) {
                mMusicStateListener.restartLoader();
            }
        }
    }

    /**
     * Passes the playlist-change broadcast on by calling onPlaylistChanged on each registered
     * listener.
     */
    @Override
    public void onPlaylistChanged() {
        for (final MusicStateListener mMusicStateListener : mMusicStateListener) {
            if (mMusicStateListener != null) {
                mMusicStateListener.onPlaylistChanged();
            }
        }
    }

    /**
     * Passing this activity itself throws. Otherwise onMetaChanged and the other relay methods
     * would call themselves from inside their own loop without end, so subclasses override those
     * methods instead. A null listener is ignored.
     */
    public void setMusicStateListenerListener(final MusicStateListener listener) {
        if (listener == this) {
            throw new UnsupportedOperationException("Override the method, don't add Authority listener");
        }
        if (listener != null) {
            mMusicStateListener.add(listener);
        }
    }

    /**
     * ArrayList.remove(Object) removes only the first equal entry. A listener added twice
     * therefore needs two calls to be fully removed, and removing one that is not in the list
     * changes nothing.
     */
    public void removeMusicStateListenerListener(final MusicStateListener listener) {
        if (listener != null) {
            mMusicStateListener.remove(listener);
        }
    }

    /**
     * Inflates the main menu, then retitles two items from the flags in
     * Honey_MainActivity.getAppData(). The actions that onOptionsItemSelected runs for those items
     * do not change with their titles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.honeymusic_main, menu);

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
        return super.onCreateOptionsMenu(menu);
    }

    // Most entries show a rewarded video first and fall back to a fullscreen ad
    // when it was not shown, then perform the action.
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handled items return true, except menu_visual and menu_alarm. Those two break out of the
        // switch and return whatever the superclass returns. The home item calls
        // super.onBackPressed directly.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.menu_visual: {

                // The navigation runs inside the ad close callbacks, so it happens after
                // onOptionsItemSelected has already returned.
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    // This MainActivity is the visualizer screen from another
                                    // package. It is a different class from the alarm MainActivity
                                    // imported at the top.
                                    Intent it = new Intent(BaseActivity.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                                    startActivity(it);
                                }
                            }, true);

                        } else {

                            Intent it = new Intent(BaseActivity.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
                            startActivity(it);
                        }
                    }
                });
            }

            break;

            case R.id.menu_alarm: {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    // MainActivity here is the imported alarm screen.
                                    Intent it = new Intent(BaseActivity.this, MainActivity.class);
                                    startActivity(it);
                                }
                            }, true);

                        } else {

                            Intent it = new Intent(BaseActivity.this, MainActivity.class);
                            startActivity(it);
                        }
                    }
                });
            }

            break;

            // Sharing needs no ad and opens the chooser at once.
            case R.id.action_share: {
                doShare();
            }
            return true;

            case R.id.action_eqa: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    NavigationUtils.navigateToEqualizer(BaseActivity.this);
                                }
                            }, true);

                        } else {

                            NavigationUtils.navigateToEqualizer(BaseActivity.this);
                        }
                    }
                });
            }

            return true;
            // Shakes the toolbar icon, then puts the text of the asset data.json into
            // MoreActivity's static url field before starting it, so the field is set when
            // MoreActivity is created. If the asset cannot be read, url becomes null.
            case R.id.action_mainad:

                findViewById(R.id.action_mainad).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));

                Intent intent = new Intent(this, MoreActivity.class);
                MoreActivity.url = getAssetJsonData(con, "data.json");
                startActivity(intent);

                return true;

            // Shakes the icon and runs the converter-app promotion without any ad.
            case R.id.action_ad:

                findViewById(R.id.action_ad).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
                advertisement();

                return true;


            case R.id.action_musichistory_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent i = new Intent(BaseActivity.this, Honey_game.class);
                                    startActivity(i);
                                }
                            }, true);

                        } else {

                            Intent i = new Intent(BaseActivity.this, Honey_game.class);
                            startActivity(i);
                        }
                    }
                });
            }

            return true;

            case R.id.action_musiclyrics_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent i = new Intent(BaseActivity.this, Honey_Mp3_lyrics.class);
                                    startActivity(i);
                                }
                            }, true);

                        } else {

                            Intent i = new Intent(BaseActivity.this, Honey_Mp3_lyrics.class);
                            startActivity(i);

                        }
                    }
                });
                return true;
            case R.id.action_musicrecentplayer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    // The false argument is passed unchanged to
                                    // NavigationUtils.navigateToNowplaying.
                                    NavigationUtils.navigateToNowplaying(BaseActivity.this, false);
                                }
                            }, true);

                        } else {

                            NavigationUtils.navigateToNowplaying(BaseActivity.this, false);

                        }
                    }
                });
                return true;


            case R.id.action_musictone_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent i = new Intent(BaseActivity.this, More_tone.class);
                                    startActivity(i);
                                }
                            }, true);

                        } else {

                            Intent i = new Intent(BaseActivity.this, More_tone.class);
                            startActivity(i);

                        }
                    }
                });

                return true;

            case R.id.action_musictonesetup_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent i = new Intent(BaseActivity.this, Audio_Cutter.class);
                                    startActivity(i);
                                }
                            }, true);

                        } else {

                            Intent i = new Intent(BaseActivity.this, Audio_Cutter.class);
                            startActivity(i);

                        }
                    }
                });
                return true;

            case R.id.action_about:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(BaseActivity.this, Honey_music_about.class);
                                    startActivity(i);
                                }
                            }, true);

                        } else {
                            Intent i = new Intent(BaseActivity.this, Honey_music_about.class);
                            startActivity(i);

                        }
                    }
                });
                return true;

            case R.id.action_cutter_menu: {
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent i = new Intent(BaseActivity.this, SelectActivity.class);
                                    startActivity(i);
                                }
                            }, true);

                        } else {

                            Intent i = new Intent(BaseActivity.this, SelectActivity.class);
                            startActivity(i);

                        }
                    }
                });
            }

            return true;

            case R.id.action_search:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    NavigationUtils.navigateToSearch(BaseActivity.this);
                                }
                            }, true);

                        } else {

                            NavigationUtils.navigateToSearch(BaseActivity.this);

                        }
                    }
                });
                return true;

            case R.id.action_music_settings: {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    NavigationUtils.navigateToSettings(BaseActivity.this);
                                }
                            }, true);

                        } else {

                            NavigationUtils.navigateToSettings(BaseActivity.this);

                        }
                    }
                });

            }

            return true;

            case R.id.action_shuffle: {

                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    // shuffleAll runs 80 ms after the ad closes. The Runnable is
                                    // posted through a new Handler bound to the looper of the
                                    // thread running this callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Honey_Mp3Player.shuffleAll(BaseActivity.this);
                                        }
                                    }, 80);
                                }
                            }, true);

                        } else {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Honey_Mp3Player.shuffleAll(BaseActivity.this);
                                }
                            }, 80);

                        }
                    }
                });

            }
            return true;

            case R.id.action_sleeptimer_menu:
                adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                    @Override
                    public void onAdClosed(boolean rewarded) {
                        if (!rewarded) {
                            adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
                                @Override
                                public void onAdClosed() {

                                    // The sleep timer dialog opens only after the ad flow has
                                    // finished.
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
        // Ids not handled above, and menu_visual and menu_alarm after their break, go to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a plain-text message whose store link ends with "id=" followed by this app's package
     * name, then lets the user pick the target app from a chooser.
     */
    private void doShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String text = "Hey check out this cool Video maker app: \nhttps://play.google.com/store/apps/details?id=" + getPackageName();

        share.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        share.putExtra(Intent.EXTRA_TEXT, text);

        startActivity(Intent.createChooser(share, "Share This.."));

    }

    /**
     * Builds and shows the sleep timer dialog: a circular seek bar with maximum 180 that starts at
     * 30, a label that mirrors its value, a save button and a close button. Saving does not close
     * the dialog; only the close button or a cancel dismisses it.
     */
    private void TimerDialog() {

        final Dialog dgl = new Dialog(this);
        dgl.setContentView(R.layout.timermain);
        dgl.setTitle("Sleep Timer");
        final CircularSeekBar sk1 = dgl.findViewById(R.id.sleep_progress_circular);
        sk1.getProgress();
        sk1.setMax(180);
        sk1.setProgress(30);
        final TextView display = dgl.findViewById(R.id.sleep_timer_display);
        // The label is set once from the starting value, 30, and is then kept in step by
        // onProgressChanged below.
        display.setText(sk1.getProgress() + "");
        dgl.findViewById(R.id.btn_sleep_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw bar value unchanged; leaving the bar untouched sends 30.
                Honey_Mp3Player.setSleepTimer(sk1.getProgress());
                Toast.makeText(getApplicationContext(), "Congratulations!!!" +
                        "Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
            }
        });

        dgl.findViewById(R.id.btn_sleep_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dgl.cancel();
            }
        });
        sk1.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                display.setText(progress + "");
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
     * Fades the quick-controls top bar as the panel slides. The alpha is 1 minus the slide offset,
     * so an offset of 0.25 gives 0.75. The static QuickControlsFragment.topContainer must be
     * non-null whenever these callbacks fire.
     */
    public void setPanelSlideListeners(SlidingUpPanelLayout panel) {
        panel.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                QuickControlsFragment.topContainer.setAlpha(1 - v);
            }

            @Override
            public void onPanelCollapsed(View view) {
                // Collapsed and expanded set the end values directly, so the alpha ends at exactly
                // 1 or 0 whatever the last slide offset was.
                QuickControlsFragment.topContainer.setAlpha(1);
            }

            @Override
            public void onPanelExpanded(View view) {
                QuickControlsFragment.topContainer.setAlpha(0);
            }

            @Override
            public void onPanelAnchored(View view) {

            }

            @Override
            public void onPanelHidden(View view) {

            }
        });
    }


    /**
     * Static nested class, so it holds no implicit reference to the activity. It reaches the
     * activity through a WeakReference instead, and broadcasts that arrive after the activity has
     * been collected are ignored.
     */
    private static final class PlaybackMax extends BroadcastReceiver {

        private final WeakReference<BaseActivity> mReference;

        public PlaybackMax(final BaseActivity Base) {
            mReference = new WeakReference<>(Base);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            final BaseActivity Base = mReference.get();
            if (Base != null) {
                // Maps each action to a relay method. playstatechanged is accepted but does
                // nothing here. trackerror shows a toast built from the string resource and the
                // intent's "trackname" extra.
                switch (action) {
                    case "com.naman14.timber.metachanged":
                        Base.onMetaChanged();
                        break;
                    case "com.naman14.timber.playstatechanged":
                        break;
                    case "com.naman14.timber.refresh":
                        Base.restartLoader();
                        break;
                    case "com.naman14.timber.playlistchanged":
                        Base.onPlaylistChanged();
                        break;
                    case "com.naman14.timber.trackerror":
                        Toast.makeText(Base, context.getString(R.string.error_playing_track, intent.getStringExtra("trackname")), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    /**
     * Promotes a separate converter app. If the package is installed, it is started by its launch
     * intent. Otherwise a dialog offers an install button, which opens the store page and then
     * dismisses, and a close button.
     */
    public void advertisement() {

        final String packagename = "com.mp3.audio.converter";

        if (isPackageInstalled(packagename)) {

            Intent lnch = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                PackageManager pm = getPackageManager();

                lnch = pm.getLaunchIntentForPackage(packagename);
            }

            startActivity(lnch);
        } else {

            Dialog dialog = new Dialog(this);
            // The transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Tapping outside does not dismiss the dialog, so it closes through its buttons or the
            // back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.layout_ad_download);
            dialog.findViewById(R.id.fb_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.fb_install).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    BaseActivity.gotoGoogleplayApp(BaseActivity.this, packagename);

                    dialog.dismiss();

                }
            });

            dialog.show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is the false path. The flag 0 requests no extra package details.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries the market: scheme first, which an installed store app handles. If no activity can
     * handle it, the ActivityNotFoundException switches to the web store address. The same package
     * name ends both URIs, and a failure of the second start is not caught here.
     */
    public static void gotoGoogleplayApp(Context context, String package_name) {
        try {
            Uri uri = Uri.parse("market://details?id=" + package_name);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + package_name);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }


    /**
     * Replaces the contents of quickcontrols_container with a new QuickControlsFragment.
     * onPostExecute then makes the fragment's static topContainer open the now playing screen on
     * click, so topContainer must already be set when onPostExecute runs. commitAllowingStateLoss
     * lets the commit go through even after the activity state has been saved.
     */
    public class initQuickControls extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            QuickControlsFragment queue = new QuickControlsFragment();
            //noinspection deprecation
            getSupportFragmentManager().beginTransaction().replace(R.id.quickcontrols_container, queue).commitAllowingStateLoss();
            // The result string only reaches onPostExecute, which ignores it.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            QuickControlsFragment.topContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    NavigationUtils.navigateToNowplaying(BaseActivity.this, false);
                }
            });

        }

        @Override
        protected void onPreExecute() {

        }

    }

    /**
     * Reads a whole asset file as a UTF-8 string. The buffer is sized by InputStream.available()
     * and filled by a single read call. On IOException the method prints the stack trace and
     * returns null. On success it logs the text under the tag "data" and returns it.
     */
    public static String getAssetJsonData(Context context, String file) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Log.e("data", json);
        return json;

    }

}
