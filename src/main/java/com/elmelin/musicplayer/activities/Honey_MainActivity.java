/*
 * Hosts the music player's main screen: a navigation drawer whose items swap fragments into
 * fragment_container or launch other activities, a sliding panel, and a floating AudioWidget that
 * appears over other apps while this activity is stopped. onCreate wires views and listeners, then
 * asks for storage and audio permissions through PermissionDialogActivity, then for overlay
 * permission, and only after that does loadEverything pick the first fragment from the launch
 * action. Most drawer items pass through a reward-video ad and then an on-load ad before opening
 * their target. The drawer handler, the back button and the dialogs share the fields runnable,
 * navigationMap and the sleep-timer fields, while playback itself goes through static
 * Honey_Mp3Player calls.
 */
package com.elmelin.musicplayer.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import arcAppManager.ArcAppManager;

import com.Absolute_Editor.musiceditor.activity.MenuActivity;
import com.Fullscreen_adpanel.AdClickListener;
import com.Fullscreen_adpanel.AdCloseListener;
import com.Fullscreen_adpanel.AdFullscreen;
import com.Dormetec.visualizer.ballooning.Halloween;
import com.Dormetec.visualizer.ballooning.Romantic;
import com.blogspot.hu2di.myrate.MyRate;
import com.blogspot.hu2di.myrate.RateListener;
import com.cleveroad.audiowidget.AudioWidget;
import com.google.gson.Gson;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_Musicfragments.Honey_AlbumAll_Fragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Honey_ArtistAllFragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Main_HoneyFragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Play_HoneyFragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Queue_HoneyFragment;
import com.elmelin.musicplayer.Honey_musicutils.Honey_Utils;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.adapters.BaseQueue_AudioAdapter;
import com.elmelin.musicplayer.permissions.PermissionCallback;
import com.elmelin.musicplayer.slidinguppanel.SlidingUpPanelLayout;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.lantouzi.wheelview.WheelView;
import com.mp3.videoconverter.MenuScreenActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sound_checker.audio_frequency.MainActivity;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * Extends BaseActivity and overrides its onMetaChanged and advertisement. The drawer, the sliding
 * panel and the floating widget all report back into the instance fields below, so that state
 * belongs to whichever activity instance onCreate last ran for.
 */
public class Honey_MainActivity extends BaseActivity {
    ImageView albumart;
    TextView songtitle,songartist;
    private DrawerLayout mDrawerLayout;
    SwitchButton switchButton,switchButton2,switchButton3 ;
	/**
	 * Parsed once when the class loads and shared as a public static; showSleepDialog paints its
	 * set and remove buttons with whatever value it holds at that moment.
	 */
	public static int themeColor = Color.parseColor("#B24242");
	private boolean isDarkTheme;
	private boolean shouldOpenFragment;
	Runnable runnable;
    String action;
	public AdFullscreen adControllerPanel_test;
    Honey_Mp3Controller_activity mAdController_panel;
	private SharedPreferences preferences;
	private boolean paused;
	private MediaPlayer mediaPlayer;
	/**
	 * Sleep-timer display state. isSleepTimerEnabled picks which half of the sleep dialog is
	 * shown, timerSetTime holds System.currentTimeMillis() from when the timer was set, and
	 * timerTimeOutDuration holds the chosen minutes. Only showSleepDialog's buttons write them,
	 * and as instance fields they start at false and zero in each new activity instance.
	 */
	boolean isSleepTimerEnabled = false;
	boolean isSleepTimerTimeout = false;
	long timerSetTime = 0;
	int timerTimeOutDuration = 0;
	/**
	 * Backing list for the sleep dialog's wheel; showSleepDialog clears and refills it on every
	 * opening and later parses the selected entry back to an int.
	 */
	List<String> minuteList = new ArrayList<>();
	private static final String EXTRA_FILE_URIS = "EXTRA_FILE_URIS";
	private static final String EXTRA_SELECT_TRACK = "EXTRA_SELECT_TRACK";

	private static final long UPDATE_INTERVAL = 1000; // 1s
	private static final int OVERLAY_PERMISSION_REQ_CODE = 1001;
	/**
	 * Preference keys under which onWidgetPositionChanged stores the floating widget's last
	 * coordinates and onStop reads them back.
	 */
	private static final String KEY_POSITION_X = "position_x";
	private static final String KEY_POSITION_Y = "position_y";
	private static final int REQUEST_CODE = 1011;
	/**
	 * Set in onCreate and again in onResume, so getInstance returns the instance that most
	 * recently came to the front.
	 */
	private static Honey_MainActivity sMainActivity;
	/**
	 * Rebuilt by every onCreate; onStart hides it and onStop shows it, so it is visible only while
	 * this activity is stopped.
	 */
	public static AudioWidget audioWidget;
	private Timer timer;
	NavigationView navigationView;
	SlidingUpPanelLayout panelLayout;

	static final String YES_ACTION = "Sone Actions";
	/**
	 * Maps a launch intent action to the navigation to run first; loadEverything looks the action
	 * up here and falls back to the library for any action not listed.
	 */
	Map<String, Runnable> navigationMap = new HashMap<>();

	/**
	 * Static accessor for sMainActivity; it returns null until an instance has run onCreate.
	 */
	public static Honey_MainActivity getInstance() {
		return sMainActivity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Stored before anything else so that getInstance, and the Mp3Pref calls just below that
		// take it as their context, already see this activity.
		sMainActivity = this;
        action = getIntent().getAction();
        // Milliseconds since the stored max_refresh_time. When that span in whole hours reaches
        // remAdsTime, the remove_ads flag is cleared. With the default remAdsTime of 1, a time
        // stored 90 minutes ago gives toHours = 1 and clears the flag, while 59 minutes gives 0
        // and keeps it. If no time was ever stored, the default 0 makes the span the whole epoch
        // time, so the flag is cleared.
        long duration_ms = System.currentTimeMillis() - Mp3Pref.getLongSetting(sMainActivity, "max_refresh_time", 0);
        if (TimeUnit.MILLISECONDS.toHours(duration_ms) >= getAppData().remAdsTime ){
            Mp3Pref.setSetting(sMainActivity, "remove_ads", false);
        }
		// Two ad controllers are kept. adControllerPanel_test serves the reward video and the
		// on-load ad used by most drawer items. mAdController_panel serves the interstitial used
		// by remove-ads and by the sleep dialog buttons. Both start loading here.
		adControllerPanel_test = new AdFullscreen(this);
		adControllerPanel_test.LoadRewardVideo(this);
		adControllerPanel_test.LoadFullScreenAdClass(this);
        mAdController_panel = new Honey_Mp3Controller_activity();
		mAdController_panel.LoadFullScreenAddClass(this);
		// Read here but used only by setupNavigationIcons, which runs 700 ms later from
		// navDrawerHandler.
		isDarkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Keys are intent actions and values are the navigation runnables declared as fields
		// further down. Those runnables already exist at this point because field initializers run
		// before onCreate.
		navigationMap.put("navigate_library", navigateLibrary);
		navigationMap.put("navigate_playlist", navigatePlaylist);
		navigationMap.put("navigate_queue", navigateQueue);
		navigationMap.put("navigate_nowplaying", navigateNowplaying);
		navigationMap.put("navigate_album", navigateAlbum);
		navigationMap.put("navigate_artist", navigateArtist);

		mDrawerLayout = findViewById(R.id.drawer_layout);
		panelLayout = findViewById(R.id.sliding_layout);
        navigationView = findViewById(R.id.nav_view);
        // The drawer header is inflated in code, so its album art, title, artist and switch views
        // are looked up on headerLayout and not on the activity.
        View headerLayout = navigationView.inflateHeaderView(R.layout.nav_header);
		albumart = headerLayout.findViewById(R.id.album_art);



		songtitle = headerLayout.findViewById(R.id.song_title);
		songartist = headerLayout.findViewById(R.id.song_artist);
		// Each of the three header switches starts one tool activity when turned on and does
		// nothing when turned off. onResume turns all three off again, so the next time the user
		// flips one on, its listener fires and the activity opens once more.
		switchButton = headerLayout.findViewById(R.id.switch1);
		switchButton.setChecked(true);
		switchButton.isChecked();
		switchButton.toggle();
		switchButton.toggle(true);

		switchButton.setShadowEffect(true);
		switchButton.setEnabled(true);
		switchButton.setEnableEffect(true);
		switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				if (isChecked) {
					startActivity(new Intent(Honey_MainActivity.this, MainActivity.class));
				}
			}
		});

		switchButton2 = headerLayout.findViewById(R.id.switch2);
		switchButton2.setChecked(true);
		switchButton2.isChecked();
		switchButton2.toggle();
		switchButton2.toggle(true);
		switchButton2.setShadowEffect(true);

		switchButton2.setEnabled(true);
		switchButton2.setEnableEffect(true);
		switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				if (isChecked) {
					startActivity(new Intent(Honey_MainActivity.this, Honey_Display.class));
				}
			}
		});

		switchButton3 = headerLayout.findViewById(R.id.switch3);
		switchButton3.setChecked(true);
		switchButton3.isChecked();
		switchButton3.toggle();
		switchButton3.toggle(true);

		switchButton3.setShadowEffect(true);
		switchButton3.setEnabled(true);
		switchButton3.setEnableEffect(true);
		switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				if (isChecked) {
					startActivity(new Intent(Honey_MainActivity.this, com.Power_Consumption.MainActivity.class));
				}
			}
		});

		setPanelSlideListeners(panelLayout);

		// Drawer item handling and theme icons are attached 700 ms after creation; until then the
		// menu has neither the item listener nor these icons.
		navDrawerHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setupDrawerContent(navigationView);
				setupNavigationIcons(navigationView);
			}
		}, 700);
        // On Marshmallow and later, loading waits for PermissionDialogActivity and
        // continues in onActivityResult only on RESULT_OK. Earlier versions load at once.
        if (Honey_Utils.isMarshmallow()){
            // The same three permissions are passed as both the requested list and the major list.
            String permsi[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
            startActivityForResult(new Intent(getApplicationContext(), PermissionDialogActivity.class)
                    .putExtra(PermissionDialogActivity.TAG_PERMISSION, permsi)
                    .putExtra(PermissionDialogActivity.TAG_MAJOR_PERMISSION, permsi),
                    PermissionDialogActivity.TAG_REQUEST_CODE);
        }else{
            loadEverything();
        }
		// Registered in onCreate, so every later back-stack change of the support fragment manager
		// reaches it.
		addBackstackListener();
		// An ACTION_VIEW launch is handled 350 ms later whatever happens on the permission path:
		// the queue is cleared, the file at the URI's path is opened and toggled to play, and the
		// now-playing screen is shown. ACTION_VIEW is not a key in navigationMap, so
		// loadEverything shows the library for such a launch.
		if (Intent.ACTION_VIEW.equals(action)) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Honey_Mp3Player.clearQueue();
					Honey_Mp3Player.openFile(getIntent().getData().getPath());
					Honey_Mp3Player.playOrPause();
					navigateNowplaying.run();
				}
			}, 350);
		}
		// Colours and drawables of the floating widget are fixed here; the widget is only
		// displayed later, by onStop.
		audioWidget = new AudioWidget.Builder(this).lightColor(ContextCompat.getColor(this,R.color.widget_play))
				.darkColor(ContextCompat.getColor(this,R.color.widget_pause))
				.progressColor(ContextCompat.getColor(this,R.color.colorPrimary)) .progressStrokeWidth(25f).expandWidgetColor(ContextCompat.getColor(this,R.color.colorAccent))
				.playlistDrawable(ContextCompat.getDrawable(this,R.drawable.ic_audiotrack_white_24dp)).defaultAlbumDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_co))
				.crossColor(ContextCompat.getColor(this,R.color.colorAccent)).crossOverlappedColor(ContextCompat.getColor(this,R.color.widget_pause)) .playDrawable(ContextCompat.getDrawable(this,R.drawable.ic_play_arrow_black_24dp))
				.pauseDrawable(ContextCompat.getDrawable(this,R.drawable.ic_pause_black_24dp)).playlistDrawable(ContextCompat.getDrawable(this,R.drawable.ic_playlist_play_black_24dp)).prevTrackDrawale(ContextCompat.getDrawable(this,R.drawable.ic_skip_previous_black_24dp))
				.nextTrackDrawable(ContextCompat.getDrawable(this,R.drawable.ic_skip_next_black_24dp)).progressColor(ContextCompat.getColor(this,R.color.widget_play))

				.build();



		// Button callbacks from the floating widget. The boolean-returning ones return true, and
		// the long-press and album callbacks are left empty.
		AudioWidget.OnControlsClickListener listener = new AudioWidget.OnControlsClickListener() {
			@Override
			public boolean onPlaylistClicked() {
				// REORDER_TO_FRONT brings an existing now-playing activity in the task forward
				// instead of stacking another copy.
				Intent intent = new Intent(Honey_MainActivity.this,Honey_Music_NowPlaying.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				return true;
			}
			@Override
			public void onPreviousClicked() {
				// The skip runs 200 ms after the tap, and afterwards the queue adapter's
				// highlighted row is moved to the new queue position.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Honey_Mp3Player.previous(Honey_MainActivity.this, false);
						notifyPlayingDrawableChange();
					}
				}, 200);


			}
			@Override
			public void onAlbumClicked() {


			}
			// Long presses do nothing beyond the plain clicks.
			@Override
			public void onPlaylistLongClicked() {
			}
			@Override
			public void onPreviousLongClicked() {
			}
			@Override
			public void onPlayPauseLongClicked() {
			}
			@Override
			public void onNextLongClicked() {
			}
			@Override
			public void onAlbumLongClicked() {
			}
			// Player and widget are switched together so the widget's look matches
			// Honey_Mp3Player. A playing track is paused along with the widget; otherwise the
			// widget is started and playback is toggled on.
			@Override
			public boolean onPlayPauseClicked() {
				if (Honey_Mp3Player.isPlaying()) {
					Honey_Mp3Player.playOrPause();
					audioWidget.controller().pause();
					paused = true;
				}else {
					audioWidget.controller().start();
					Honey_Mp3Player.playOrPause();
					paused = false;
				}
				return true;
			}
			@Override
			public void onNextClicked() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Honey_Mp3Player.next();
						notifyPlayingDrawableChange();
					}
				}, 200);


			}
		};
		audioWidget.controller().onControlsClickListener(listener);
		AudioWidget.OnWidgetStateChangedListener widgetListener = new AudioWidget.OnWidgetStateChangedListener() {
			@Override
			public void onWidgetStateChanged(@NonNull AudioWidget.State state) {


			}

			@Override
			public void onWidgetPositionChanged(int xPos, int yPos) {
				// The widget position is persisted on every move under KEY_POSITION_X and
				// KEY_POSITION_Y, where onStop shows it again.
				preferences.edit().putInt(KEY_POSITION_X, xPos).putInt(KEY_POSITION_Y, yPos).apply();
			}
		};
		audioWidget.controller().onWidgetStateChangedListener(widgetListener);

	}
	/**
	 * Returns true when the app may draw over other apps, and always returns true before
	 * Marshmallow. Otherwise it opens the system overlay settings page for this package and
	 * returns false, and the outcome comes back through onActivityResult with
	 * OVERLAY_PERMISSION_REQ_CODE.
	 */
	private boolean checkpermissionForOverlay(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if(!Settings.canDrawOverlays(this)){
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
				return false;
			}else return true;
		}else return true;
	}

	/**
	 * Second stage of startup. It is reached from onCreate before Marshmallow, or from
	 * onActivityResult after the permission dialog or the overlay settings page. It returns early
	 * until overlays are allowed, so it can run more than once, but only a run with overlay
	 * permission shows a fragment and starts initQuickControls.
	 */
	private void loadEverything(){
		if(!checkpermissionForOverlay()){
			return;
		}
		// A launch with action navigate_queue runs navigateQueue. A null action, ACTION_VIEW or
		// any other unlisted string finds nothing in the HashMap, so navigateLibrary runs instead.
		Runnable navregister = navigationMap.get(action);

		if (navregister != null){
			navregister.run();
		}else {
			navigateLibrary.run();
		}
		new initQuickControls().execute("");
	}
	/* Change to playing drawable */
	public void notifyPlayingDrawableChange() {
		// Copies the player's current queue index into the adapter's static field that marks the
		// playing row; the widget's previous and next handlers call this after each skip.
		BaseQueue_AudioAdapter.currentlyPlayingPosition = Honey_Mp3Player.getQueuePosition();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The overlay case ignores resultCode and rechecks canDrawOverlays directly, so returning
		// from settings without granting loads nothing. The permission dialog case depends on
		// RESULT_OK alone.
		if (requestCode == OVERLAY_PERMISSION_REQ_CODE){//If draw over permission is requested
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)){
				loadEverything();
			}
        }else if (requestCode == PermissionDialogActivity.TAG_REQUEST_CODE && resultCode == RESULT_OK){
            loadEverything();
        }
	}
	/**
	 * Adds no items of its own beyond what the superclass adds; returning true lets the menu be
	 * displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
			// On the library, queue or playlist fragment the home button opens the drawer. On any
			// other fragment it calls the superclass onBackPressed directly, which skips this
			// class's panel and exit-dialog handling.
			case android.R.id.home:
				if (isNavigatingMain())
					mDrawerLayout.openDrawer(Gravity.START);
				else super.onBackPressed();
				break;
			default:{
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back first collapses an expanded sliding panel. Otherwise, if the last drawer navigation
		// went to playlists or queue, it returns to the library after the same 350 ms delay the
		// drawer uses. When runnable is null or already the library, the exit dialog appears
		// instead.
		if (panelLayout.isPanelExpanded()){
			panelLayout.collapsePanel();
		}else{
			if (runnable != null && runnable != navigateLibrary){
				// runnable is pointed at the library before the post, so a second back press, once
				// the library is showing, reaches the exit dialog.
				runnable = navigateLibrary;
				mDrawerLayout.closeDrawers();
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						runnable.run();
					}
				},350);
			}else {
                setup_allCustomDialog();
			}
		}
	}
	/**
	 * Created as a field while the activity is constructed on the main thread, so it exists when
	 * onCreate posts the delayed drawer setup to it.
	 */
	android.os.Handler navDrawerHandler = new android.os.Handler();
	/**
	 * Marks the library drawer item checked, then replaces whatever is in fragment_container with
	 * a new Main_HoneyFragment without adding to the back stack.
	 */
	Runnable navigateLibrary = new Runnable() {
		@Override
		public void run() {
			navigationView.getMenu().findItem(R.id.nav_library).setChecked(true);
			Fragment fragment = new Main_HoneyFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// commitAllowingStateLoss does not throw when the activity's state has already been
			// saved, unlike the commit used by the other navigations; the library navigation is
			// also run from delayed handler posts.
			transaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
		}
	};
	/**
	 * The library is put in place first, so when the user leaves the now-playing activity started
	 * next, the library lies underneath it.
	 */
	Runnable navigateNowplaying = new Runnable() {
		@Override
		public void run() {
			navigateLibrary.run();
			startActivity(new Intent(Honey_MainActivity.this,Honey_Music_NowPlaying.class));
		}
	};
	final PermissionCallback permissionReadstorageCallback = new PermissionCallback() {
		@Override
		public void permissionGranted() {
			loadEverything();
		}

		@Override
		public void permissionRefused() {
			finish();
		}
	};
	/**
	 * Marks the playlists item checked and swaps in a new Play_HoneyFragment. Like the other
	 * navigations it adds nothing to the back stack, so back is handled by onBackPressed and not
	 * by the fragment manager.
	 */
	Runnable navigatePlaylist = new Runnable() {
		@Override
		public void run() {
			navigationView.getMenu().findItem(R.id.nav_playlists).setChecked(true);
			Fragment childFragment = new Play_HoneyFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// The current fragment is looked up at run time. It is whichever fragment the last
			// navigation put in fragment_container, and none when a launch action opens this first.
			Fragment parentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (parentFragment != null) transaction.hide(parentFragment);
			transaction.replace(R.id.fragment_container, childFragment).commit();
		}
	};
	/**
	 * Same steps as navigatePlaylist, with the queue item and a new Queue_HoneyFragment.
	 */
	Runnable navigateQueue = new Runnable() {
		@Override
		public void run() {

			navigationView.getMenu().findItem(R.id.nav_queue).setChecked(true);
			Fragment childFragment = new Queue_HoneyFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Fragment parentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (parentFragment != null) transaction.hide(parentFragment);
			transaction.replace(R.id.fragment_container, childFragment).commit();
		}
	};
	/**
	 * Reached only through the launch action navigate_album; it reads the long album_id from the
	 * launching intent's extras.
	 */
	Runnable navigateAlbum = new Runnable() {
		@Override
		public void run() {
			Honey_AlbumAll_Fragment fragment = Honey_AlbumAll_Fragment.newInstance(getIntent().getExtras().getLong("album_id"), false,null);
			FragmentManager manager = Honey_MainActivity.this.getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.fragment_container, fragment).commit();
		}
	};
	/**
	 * Reached only through the launch action navigate_artist; it reads the long artist_id from the
	 * launching intent's extras and shows that artist's fragment.
	 */
	Runnable navigateArtist = new Runnable() {
		@Override
		public void run() {
			Honey_ArtistAllFragment artistAllFragment = Honey_ArtistAllFragment.newInstance(getIntent().getExtras().getLong("artist_id"), false,null);
			FragmentManager manager = Honey_MainActivity.this.getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.fragment_container, artistAllFragment).commit();
		}
	};
	/**
	 * Every drawer tap goes to currentPosition and returns true, which tells NavigationView to
	 * display the tapped item as selected.
	 */
	private void setupDrawerContent(NavigationView navigationView) {
		navigationView.setNavigationItemSelectedListener(
				new NavigationView.OnNavigationItemSelectedListener() {
					@Override
					public boolean onNavigationItemSelected(MenuItem menuItem) {
						currentPosition(menuItem);
						return true;
					}
				});
	}

	/**
	 * Icons are set for the light and dark themes first. Then nav_alarm and honey_relaxmusic get
	 * the icon and title that match the downloader and steaming flags from the remote app data,
	 * which overrides what the theme branches set for them.
	 */
	private void setupNavigationIcons(NavigationView navigationView) {

		if (!isDarkTheme){
			navigationView.getMenu().findItem(R.id.nav_removead).setIcon(R.drawable.ic_remove);
			navigationView.getMenu().findItem(R.id.nav_library).setIcon(R.drawable.ic_library_music_black_24dp);
			navigationView.getMenu().findItem(R.id.exclusive_appcollection).setIcon(R.drawable.ic_apps_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_playlists).setIcon(R.drawable.ic_playlist_play_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_queue).setIcon(R.drawable.ic_song_playlist);
			navigationView.getMenu().findItem(R.id.honey_appadd).setIcon(R.drawable.ic_add_music);
			navigationView.getMenu().findItem(R.id.nav_nowplaying).setIcon(R.drawable.ic_bookmark_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_settings).setIcon(R.drawable.ic_settings_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_about).setIcon(R.drawable.ic_info_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_lyrics).setIcon(R.drawable.ic_audiotrack_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_download_music).setIcon(R.drawable.music_hubs);

			navigationView.getMenu().findItem(R.id.honey_search).setIcon(R.drawable.ic_search_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_equalizer).setIcon(R.drawable.ic_eq_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_audiopicker).setIcon(R.drawable.ic_queue_music_black_24dp);

			navigationView.getMenu().findItem(R.id.honey_musicquiz).setIcon(R.drawable.ic_question_answer_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_sleep_timer).setIcon(R.drawable.ic_timer_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_mp3cutter).setIcon(R.drawable.ic_content_cut_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_share).setIcon(R.drawable.ic_share_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_like).setIcon(R.drawable.ic_favorite_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_sleeptimer).setIcon(R.drawable.ic_watch_later_black_24dp);

			navigationView.getMenu().findItem(R.id.nav_help).setIcon(R.drawable.ic_feedback_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_audiorecorder).setIcon(R.drawable.ic_headset_mic_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_relaxmusic).setIcon(R.drawable.ic_relax_pose);
			navigationView.getMenu().findItem(R.id.honey_advertisement).setIcon(R.drawable.ic_icon);

			navigationView.getMenu().findItem(R.id.honey_romancemusic).setIcon(R.drawable.ic_love_song);
			navigationView.getMenu().findItem(R.id.honey_horrorsound).setIcon(R.drawable.ic_horror_music);
			navigationView.getMenu().findItem(R.id.honey_extra_settings).setIcon(R.drawable.ic_two_cogwheels_settings_interface_symbol);
			navigationView.getMenu().findItem(R.id.honey_playersample).setIcon(R.drawable.ic_play_button);
			navigationView.getMenu().findItem(R.id.honey_volumecontroller).setIcon(R.drawable.ic_volume_up_black_24dp);

			navigationView.getMenu().findItem(R.id.credit).setIcon(R.drawable.ic_help_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_license).setIcon(R.drawable.ic_copyright_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_convertmp3).setIcon(R.drawable.ic_transfer);
			navigationView.getMenu().findItem(R.id.honey_videotoaudio_editor).setIcon(R.drawable.ic_m4p_file);
		}
		else{
			navigationView.getMenu().findItem(R.id.exclusive_appcollection).setIcon(R.drawable.ic_apps_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_license).setIcon(R.drawable.ic_copyright_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_appadd).setIcon(R.drawable.ic_add_music);
			navigationView.getMenu().findItem(R.id.honey_volumecontroller).setIcon(R.drawable.ic_volume_up_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_removead).setIcon(R.drawable.ic_remove);
			navigationView.getMenu().findItem(R.id.honey_playersample).setIcon(R.drawable.ic_play_button);
			navigationView.getMenu().findItem(R.id.honey_audiorecorder).setIcon(R.drawable.ic_headset_mic_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_relaxmusic).setIcon(R.drawable.ic_relax_pose);

			navigationView.getMenu().findItem(R.id.nav_like).setIcon(R.drawable.ic_favorite_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_share).setIcon(R.drawable.ic_share_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_mp3cutter).setIcon(R.drawable.ic_content_cut_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_sleep_timer).setIcon(R.drawable.ic_timer_black_24dp);

			navigationView.getMenu().findItem(R.id.honey_musicquiz).setIcon(R.drawable.ic_question_answer_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_nowplaying).setIcon(R.drawable.ic_bookmark_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_convertmp3).setIcon(R.drawable.ic_transfer);
			navigationView.getMenu().findItem(R.id.honey_videotoaudio_editor).setIcon(R.drawable.ic_m4p_file);
			navigationView.getMenu().findItem(R.id.nav_library).setIcon(R.drawable.ic_library_music_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_playlists).setIcon(R.drawable.ic_playlist_play_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_queue).setIcon(R.drawable.ic_song_playlist);

			navigationView.getMenu().findItem(R.id.nav_about).setIcon(R.drawable.ic_info_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_lyrics).setIcon(R.drawable.ic_audiotrack_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_search).setIcon(R.drawable.ic_search_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_audiopicker).setIcon(R.drawable.ic_queue_music_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_help).setIcon(R.drawable.ic_feedback_black_24dp);

			navigationView.getMenu().findItem(R.id.nav_settings).setIcon(R.drawable.ic_settings_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_sleeptimer).setIcon(R.drawable.ic_watch_later_black_24dp);
			navigationView.getMenu().findItem(R.id.nav_download_music).setIcon(R.drawable.music_hubs);
			navigationView.getMenu().findItem(R.id.honey_equalizer).setIcon(R.drawable.ic_eq_black_24dp);

			navigationView.getMenu().findItem(R.id.credit).setIcon(R.drawable.ic_help_black_24dp);
			navigationView.getMenu().findItem(R.id.honey_advertisement).setIcon(R.drawable.ic_icon);
			navigationView.getMenu().findItem(R.id.honey_romancemusic).setIcon(R.drawable.ic_love_song);
			navigationView.getMenu().findItem(R.id.honey_horrorsound).setIcon(R.drawable.ic_horror_music);
			navigationView.getMenu().findItem(R.id.honey_extra_settings).setIcon(R.drawable.ic_two_cogwheels_settings_interface_symbol);
		}
		// getAppData parses the remote JSON again on each call, so each of the two checks below
		// does its own parse. Both flags fall back to false when no data is available.
		if (getAppData().downloader) {
			navigationView.getMenu().findItem(R.id.nav_alarm).setIcon(R.drawable.downloading);
			navigationView.getMenu().findItem(R.id.nav_alarm).setTitle("Favourite Music");
		} else {
			navigationView.getMenu().findItem(R.id.nav_alarm).setIcon(R.drawable.ic_turn_notifications_on_button);
			navigationView.getMenu().findItem(R.id.nav_alarm).setTitle("Honey Music Alarm");
		}
		if (getAppData().steaming) {
			navigationView.getMenu().findItem(R.id.honey_relaxmusic).setIcon(R.drawable.stat_notify_music);
			navigationView.getMenu().findItem(R.id.honey_relaxmusic).setTitle("Play Favourite Music");
		} else {
			navigationView.getMenu().findItem(R.id.honey_relaxmusic).setIcon(R.drawable.ic_relax_pose);
			navigationView.getMenu().findItem(R.id.honey_relaxmusic).setTitle("Maditation Music");
		}
	}
	/**
	 * Builds the remote configuration on every call by parsing ArcAppManager's stored JSON string
	 * with Gson. A parse error is printed and swallowed. Whether the data is missing or
	 * unreadable, the caller gets the defaults below, so the result is never null.
	 */
	public static Honey_AppData getAppData() {
		Honey_AppData data = null;
		try {
			if (ArcAppManager.getInstance().getAppData() != null) {
				data = new Gson().fromJson(ArcAppManager.getInstance().getAppData(), Honey_AppData.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Defaults: both features off, ads on, and remAdsTime 1, which onCreate compares against
		// elapsed whole hours.
		if (data == null) {
			data = new Honey_AppData();
			data.steaming = false;
			data.downloader = false;
			data.ads = true;
			data.remAdsTime=1;  // 1 means hour wise
		}
		return data;
	}
	/**
	 * Drawer dispatcher. Library, playlists and queue only record a navigation in runnable, and
	 * the block after the switch runs it. Every other item acts at once and leaves runnable null,
	 * so this method neither checks its entry nor closes the drawer.
	 */
	private void currentPosition(MenuItem menuItem){
		runnable = null;
		switch (menuItem.getItemId()) {
			case R.id.nav_sleep_timer:
				// Pattern used by most items. showRewardVideoAds reports through isAdNotAvailable:
				// when an ad was available, showOnAdLoad follows and the target runs only in its
				// close callback, and when none was available the target runs at once. Here the
				// target is TimerDialog, the circular-bar sleep timer.
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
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
				break;
			case R.id.nav_library:
				runnable = navigateLibrary;
				break;
			case R.id.nav_playlists:
				runnable = navigatePlaylist;
				break;
				// Music quiz: the same two-step ad gate, then Honey_game.
				case R.id.honey_musicquiz:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this, Honey_game.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Honey_game.class);
							startActivity(intent);
						}
					}
				});
				break;
			// Settings: the same ad gate, then NavigationUtils.navigateToSettings.
			case R.id.nav_settings:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									NavigationUtils.navigateToSettings(Honey_MainActivity.this);
								}
							}, true);
						} else {
							NavigationUtils.navigateToSettings(Honey_MainActivity.this);
						}
					}
				});
				break;
            case R.id.nav_like:
		// Rating dialog: one to three stars open the feedback mail, and four or five stars open
		// the store listing through rateUs.
		MyRate myRate = new MyRate(this, new RateListener() {
			@Override
			public void oneStar() {
				feedBack();
			}

			@Override
			public void twoStars() {
				feedBack();
			}

			@Override
			public void threeStars() {
				feedBack();
			}

			@Override
			public void fourStars() {
				rateUs();
			}

			@Override
			public void fiveStars() {
				rateUs();
			}
		}, "Please put your suggestion along with 5*.Thanks to you for rating.", R.drawable.ic_favorite_black_24dp);
		myRate.show();
                break;

			// About opens directly, with no ad in front.
			case R.id.nav_about:
				startActivity(new Intent(this, Honey_music_about.class));
				break;
			// License screen behind the same reward-then-on-load ad gate.
			case R.id.nav_license:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this, Honey_license.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Honey_license.class);
							startActivity(intent);
						}
					}
				});
				break;

		// Help opens the feedback mail and share opens the share chooser, both without ads.
		case R.id.nav_help:
			feedBackMail();
                break;
			case R.id.nav_share:
				doShare();
				break;
		case R.id.nav_removead:
			// Once remove_ads is set, a toast is shown and the break inside the if leaves the
			// switch, so no ad or page is opened.
			if (Mp3Pref.getBooleanSetting(this, "remove_ads", false)) {
				Toast.makeText(getApplicationContext(), "Already Stoped AD for few hours!", Toast.LENGTH_SHORT).show();
				break;
			}
			// Otherwise, an interstitial that is already loaded is shown, the next one starts
			// loading, and Honey_web opens when the ad closes. If no interstitial is loaded,
			// Honey_web opens at once.
			if (mAdController_panel.isLoaded()) {
				mAdController_panel.show();
				mAdController_panel.LoadFullScreenAddClass(this);
				mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
					@Override
					public void onAdClosed() {
						Intent intent = new Intent(Honey_MainActivity.this, Honey_web.class);
						startActivity(intent);
					}
				});
			} else {
				startActivity(new Intent(this, Honey_web.class));
			}
			break;
			// Now playing is opened through NavigationUtils and leaves fragment_container as it
			// is.
			case R.id.nav_nowplaying:
				NavigationUtils.navigateToNowplaying(this, false);
			break;
	        // Two sleep timers exist: this item opens showSleepDialog with the minute wheel, while
	        // nav_sleep_timer opens TimerDialog with the circular bar.
	        case R.id.honey_sleeptimer:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									showSleepDialog();
								}
							}, true);
						} else {
							showSleepDialog();
						}
					}
				});
	        	break;
			// Queue, like library and playlists, only records the navigation for the block after
			// the switch.
			case R.id.nav_queue:
				runnable = navigateQueue;
				break;

			case R.id.honey_lyrics:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,Honey_Mp3_lyrics.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Honey_Mp3_lyrics.class);
							startActivity(intent);
						}
					}
				});
				break;
			case R.id.nav_alarm:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
							startActivity(intent);
						}
					}
				});
				break;

			// Downloadable tones open More_tone behind the ad gate.
			case R.id.nav_download_music:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,More_tone.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, More_tone.class);
							startActivity(intent);
						}
					}
				});
				break;

			case R.id.credit:
			if (isPackageInstalled("")) {
				Intent launchApp = getPackageManager().getLaunchIntentForPackage("");
				startActivity(launchApp);
			}
			// Credit dialog that touching outside cannot dismiss. Its close button dismisses it,
			// and its install button opens a website in a browser while leaving the dialog open.
			final Dialog dialog = new Dialog(this);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.layout_credit);
			dialog.findViewById(R.id.fb_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.fb_install).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String URL = "https://www.flaticon.com";
					Uri adURI = Uri.parse(URL);
					Intent intent = new Intent(Intent.ACTION_VIEW, adURI);
					startActivity(intent);
				}
			});
			dialog.show();
			break;
			// Player sample behind the same ad gate.
			case R.id.honey_playersample:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,com.syriren.MainActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, com.syriren.MainActivity.class);
							startActivity(intent);
						}
					}
				});
			break;
			// Equalizer opens through NavigationUtils behind the ad gate.
			case R.id.honey_equalizer:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									NavigationUtils.navigateToEqualizer(Honey_MainActivity.this);
								}
							}, true);
						} else {
							NavigationUtils.navigateToEqualizer(Honey_MainActivity.this);
						}
					}
				});
				break;
			case R.id.honey_videotoaudio_editor:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,MenuActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, MenuActivity.class);
							startActivity(intent);
						}
					}
				});
				break;
			// MP3 cutter opens SelectActivity, while the audio picker item further down opens
			// Audio_Cutter; both sit behind the ad gate.
			case R.id.honey_mp3cutter:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,SelectActivity.class);
									startActivity(intent);

								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, SelectActivity.class);
							startActivity(intent);
						}
					}
				});
				break;
			case R.id.honey_convertmp3:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,MenuScreenActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, MenuScreenActivity.class);
							startActivity(intent);
						}

					}
				});
			break;

			case R.id.honey_romancemusic:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,Romantic.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Romantic.class);
							startActivity(intent);
						}
					}
				});
				break;
			case R.id.honey_horrorsound:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,Halloween.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Halloween.class);
							startActivity(intent);
						}
					}
				});
				break;
			case R.id.honey_relaxmusic:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, com.Dormetec.visualizer.ballooning.MainActivity.class);
							startActivity(intent);
						}
					}
				});
				break;
			case R.id.honey_volumecontroller:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,com.quantum_controller.MainActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, com.quantum_controller.MainActivity.class);
							startActivity(intent);
						}
					}
				});
				break;

			case R.id.honey_audiorecorder:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,com.audio_record.audiorecorder.activities.MainActivity .class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, com.audio_record.audiorecorder.activities.MainActivity.class);
							startActivity(intent);
						}
					}
				});
				break;
			// Audio picker: the ad gate, then Audio_Cutter.
			case R.id.honey_audiopicker:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,Audio_Cutter.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Audio_Cutter.class);
							startActivity(intent);
						}
					}
				});
				break;

			case R.id.honey_search:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,Honey_Mp3_SearchActivity.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, Honey_Mp3_SearchActivity.class);
							startActivity(intent);
						}
					}
				});
				break;
			// Cross-promotion; see advertisement below.
			case R.id.honey_appadd:
				advertisement();
				break;

			// App collection opens directly, with no ad.
			case R.id.exclusive_appcollection:
				startActivity(new Intent(this, More_application.class));
                break;

			case R.id.honey_extra_settings:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {
								@Override
								public void onAdClosed() {
									Intent intent = new Intent(Honey_MainActivity.this,SettingsActivity_colorfull.class);
									startActivity(intent);
								}
							}, true);
						} else {
							Intent intent = new Intent(Honey_MainActivity.this, SettingsActivity_colorfull.class);
							startActivity(intent);
						}
					}
				});
                break;

			// The ad itself is the only result of this item: the close callback is empty, and when
			// no reward ad is available a Not Available toast is shown.
			case R.id.honey_advertisement:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean isAdNotAvailable) {
						if (!isAdNotAvailable) {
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
                break;
		}
		// Only library, playlists and queue reach this block: the item is checked, the drawer
		// closes, and the navigation runs 350 ms later. runnable is read when the post fires, not
		// when it is queued.
		if (runnable != null){
			menuItem.setChecked(true);
			mDrawerLayout.closeDrawers();
			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					runnable.run();
				}
			},350);
		}
	}

	/**
	 * Fills the drawer header from the player. Title and artist are written only when both are
	 * non-null, so a track lacking either keeps the previous text, while the album art is always
	 * requested again for the current album id.
	 */
	public void setDetailsToHeader(){
		String title = Honey_Mp3Player.getTrackName();
		String artist = Honey_Mp3Player.getArtistName();
		if (title!= null && artist != null){
			songtitle.setText(title);
			songartist.setText(artist);
		}
		// The image view is cleared before loading and falls back to ic_thumb if the art cannot be
		// loaded; decoded images are cached in memory for later header refreshes.
		ImageLoader
				.getInstance()
				.displayImage(
						Honey_Utils.getAlbumArtUri(Honey_Mp3Player.getCurrentAlbumId()).toString(),
						albumart,
						new DisplayImageOptions.Builder().cacheInMemory(true)
								.showImageOnFail(R.drawable.ic_thumb)
								.resetViewBeforeLoading(true).build());
	}

	/**
	 * Runs BaseActivity's own handling of a track change first, then refreshes the drawer header.
	 */
	@Override
	public void onMetaChanged() {
		super.onMetaChanged();
		setDetailsToHeader();
	}
	/**
	 * All three header switches are reset to off so each can launch its activity again, and the
	 * static instance is pointed back at this activity.
	 */
	@Override
	public void onResume(){
		super.onResume();
		switchButton.setChecked(false);
		switchButton2.setChecked(false);
		switchButton3.setChecked(false);
		sMainActivity = this;
	}
	/**
	 * The floating widget is hidden whenever the activity becomes visible, including the first
	 * start, so it does not sit on top of the in-app player.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		audioWidget.hide();
	}

	/**
	 * While the player is out of sight the widget floats over other apps, where the user last left it,
	 * showing whether the music plays.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// With no saved position the widget appears at (100, 100). Its play or pause state is
		// synced from Honey_Mp3Player here because playback may have changed while the widget was
		// hidden.
		audioWidget.show(preferences.getInt(KEY_POSITION_X, 100), preferences.getInt(KEY_POSITION_Y, 100));
		if (Honey_Mp3Player.isPlaying()) {
			audioWidget.controller().start();
		} else {
			audioWidget.controller().pause();
		}
	}

	/**
	 * Text share of the store page for this app's own package, built from getPackageName() and
	 * offered through a chooser.
	 */
	private void doShare() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		String shareBody = "Hey check out this cool Video maker app: \n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
		share.putExtra(Intent.EXTRA_SUBJECT,"New cool app");
		share.putExtra(Intent.EXTRA_TEXT,shareBody);
		startActivity(Intent.createChooser(share, "Share This.."));

	}
	/**
	 * True only for the three top-level fragments that drawer navigation installs; album and
	 * artist fragments and an empty container give false, because instanceof is false for null.
	 */
	private boolean isNavigatingMain(){
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if (fragment instanceof Main_HoneyFragment || fragment instanceof Queue_HoneyFragment || fragment instanceof Play_HoneyFragment){
			return true;
		}
		else return false;
	}
	/**
	 * On each back-stack change, the fragment now in fragment_container has onResume called on it
	 * directly, so it refreshes as if it had resumed.
	 */
	private void addBackstackListener(){
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				getSupportFragmentManager().findFragmentById(R.id.fragment_container).onResume();
			}
		});
	}
	/**
	 * Sleep timer on a circular bar whose range is 0 to 180 and which starts at 30; the number is
	 * mirrored into sleep_timer_display as the user drags.
	 */
	private  void TimerDialog(){
		final Dialog dgl = new Dialog(this);
		dgl.setContentView(R.layout.timermain);
		dgl.setTitle("Sleep Timer");
		final CircularSeekBar progress_circular = dgl.findViewById(R.id.sleep_progress_circular);
		progress_circular.getProgress();
		progress_circular.setMax(180);
		progress_circular.setProgress(30);
		final TextView sleep_timer_display = dgl.findViewById(R.id.sleep_timer_display);
		sleep_timer_display.setText("" + progress_circular.getProgress());
		View btn_sleep_save = dgl.findViewById(R.id.btn_sleep_save);
		btn_sleep_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Save passes the bar's value to Honey_Mp3Player.setSleepTimer, the same call
				// showSleepDialog makes with minutes, and keeps the dialog open. It does not touch
				// isSleepTimerEnabled or the timer fields, so showSleepDialog does not report a
				// timer set here.
				Honey_Mp3Player.setSleepTimer(progress_circular.getProgress());
				Toast.makeText(getApplicationContext(),
						"Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT).show();
			}
		});
		View btn_sleep_close = dgl.findViewById(R.id.btn_sleep_close);
		btn_sleep_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dgl.cancel();

			}
		});
		progress_circular.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
			@Override
			public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
				sleep_timer_display.setText("" + progress);
			}

			@Override
			public void onStartTrackingTouch(CircularSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(CircularSeekBar seekBar) {

			}
		});
		dgl.show();
	}

	/**
	 * Opens the store page through the market: scheme first. When no app handles that scheme,
	 * startActivity throws ActivityNotFoundException and the https page is opened instead.
	 */
	private void rateUs() {
		String packageName = getPackageName();
		try {
			Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ packageName));
			startActivity(intent);
		}catch (ActivityNotFoundException anf) {
			Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			startActivity(intent);
		}
	}


	/**
	 * Wheel-based sleep timer. With no timer recorded it shows the wheel with set and cancel
	 * buttons. With one recorded it hides them and shows the time left together with a remove
	 * button.
	 */
	public void showSleepDialog(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.sleep_timer_dialog);

		// minuteList is a field reused across openings, so it is cleared before refilling. The
		// wheel then offers 20 choices: 1, and then 10 to 100 in steps of 5.
		minuteList.clear();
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


		final WheelView wheel = dialog.findViewById(R.id.wheelPicker);
		wheel.setItems(minuteList);


		TextView dialog_title_text = dialog.findViewById(R.id.sleep_dialog_title_text);
		// The custom typeface is applied only when Splash_Honey_Mp3.tf4 holds one.
		if (Splash_Honey_Mp3.tf4 != null)
			dialog_title_text.setTypeface(Splash_Honey_Mp3.tf4);
		Button setButton = dialog.findViewById(R.id.set_button);
		Button cancelButton = dialog.findViewById(R.id.cancel_button);
		Button removeTimer = dialog.findViewById(R.id.remove_timer_button);
		LinearLayout buttonWrapper = dialog.findViewById(R.id.button_wrapper);
		TextView timerSetText = dialog.findViewById(R.id.timer_set_text);

		setButton.setBackgroundColor(themeColor);
		removeTimer.setBackgroundColor(themeColor);
		cancelButton.setBackgroundColor(Color.WHITE);
		if (isSleepTimerEnabled) {
			wheel.setVisibility(View.GONE);
			buttonWrapper.setVisibility(View.GONE);
			removeTimer.setVisibility(View.VISIBLE);
			timerSetText.setVisibility(View.VISIBLE);

			long currentTime = System.currentTimeMillis();
			// Elapsed whole minutes, rounded down by integer division. For a 30-minute timer set
			// 750000 ms ago: 750000 / 1000 = 750 s, 750 / 60 = 12, so remainingTime is 18.
			long timerRunningTime = (currentTime - timerSetTime) / 1000 / 60;
			int remainingTime = (int) (timerTimeOutDuration - timerRunningTime);
			// More than one minute left gives the count, exactly one gives the singular text, and
			// zero or less, once the chosen time has passed, gives the end-of-song message.
			if (remainingTime > 1)
				timerSetText.setText("Timer set for " + remainingTime + " minutes from now.");
			else if (remainingTime == 1)
				timerSetText.setText("Timer set for 1 minute from now.");
			else
				timerSetText.setText("Music will stop after completion of current song");

		} else {
			wheel.setVisibility(View.VISIBLE);
			buttonWrapper.setVisibility(View.VISIBLE);
			removeTimer.setVisibility(View.GONE);
			timerSetText.setVisibility(View.GONE);
		}


		// Remove clears all four timer fields and sends 0 to the player before closing the dialog.
		removeTimer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				isSleepTimerEnabled = false;
				isSleepTimerTimeout = false;
				timerTimeOutDuration = 0;
				timerSetTime = 0;
				Honey_Mp3Player.setSleepTimer(0);
				Toast.makeText(Honey_MainActivity.this, "Timer removed", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});

		// When an interstitial is loaded, Set records the choice only after the ad closes;
		// otherwise it records it at once. Both paths store the minutes, the start time and the
		// enabled flag together and hand the minutes to the player.
		setButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mAdController_panel.isLoaded()) {
					mAdController_panel.show();
					mAdController_panel.LoadFullScreenAddClass(Honey_MainActivity.this);
					mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
						@Override
						public void onAdClosed() {
							isSleepTimerEnabled = true;
							// The selected wheel string is parsed back to minutes; for example,
							// position 3 holds "20" and gives a 20-minute timer.
							int minutes = Integer.parseInt(wheel.getItems().get(wheel.getSelectedPosition()));
							timerTimeOutDuration = minutes;
							timerSetTime = System.currentTimeMillis();
							Honey_Mp3Player.setSleepTimer(minutes);
							Toast.makeText(Honey_MainActivity.this, "Timer set for " + minutes + " minutes", Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					});
				} else {
					isSleepTimerEnabled = true;
					int minutes = Integer.parseInt(wheel.getItems().get(wheel.getSelectedPosition()));
					timerTimeOutDuration = minutes;
					timerSetTime = System.currentTimeMillis();
					Honey_Mp3Player.setSleepTimer(minutes);
					Toast.makeText(Honey_MainActivity.this, "Timer set for " + minutes + " minutes", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}

			}
		});

		// Cancel clears the two flags and sends 0 to the player, after the interstitial if one is
		// loaded. The start time and duration keep their old values, which are read only while
		// isSleepTimerEnabled is true.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mAdController_panel.isLoaded()) {
					mAdController_panel.show();
					mAdController_panel.LoadFullScreenAddClass(Honey_MainActivity.this);
					mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
						@Override
						public void onAdClosed() {
							isSleepTimerEnabled = false;
							isSleepTimerTimeout = false;
							Honey_Mp3Player.setSleepTimer(0);
							dialog.dismiss();

						}
					});
				} else {
					isSleepTimerEnabled = false;
					isSleepTimerTimeout = false;
					Honey_Mp3Player.setSleepTimer(0);
					dialog.dismiss();

				}

			}
		});
		dialog.show();

	}
	/**
	 * Mail chooser with a fixed recipient and subject, offered to apps that accept the
	 * message/rfc822 type. If nothing can handle it, a toast says no mail client is installed.
	 */
	private void feedBackMail() {
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mailbox.example"});
		email.putExtra(Intent.EXTRA_SUBJECT, "Please give your guideline to improve better quality.");
		email.putExtra(Intent.EXTRA_TEXT, "");
		try {
			// the user can choose the email client
			startActivity(Intent.createChooser(email, "Send mail..."));

		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * Same as feedBackMail with a different subject; the one-to-three-star ratings lead here.
	 */
	private void feedBack() {
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mailbox.example"});
		email.putExtra(Intent.EXTRA_SUBJECT, "Please give 5*");
		email.putExtra(Intent.EXTRA_TEXT, "");
		try {
			// the user can choose the email client
			startActivity(Intent.createChooser(email, "Send mail..."));

		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Exit dialog shown by onBackPressed when there is nothing to go back to. Share and Rate Us
	 * run their actions, and only Exit calls finish.
	 */
	public void setup_allCustomDialog(){
		final PrettyDialog pDialog = new PrettyDialog(this);
		pDialog
				.setIconTint(R.color.pdlg_color_green)
				.setTitle("Music Downloader Player")
				.setMessage("Before exit please give your valuable feedback!")
				.addButton(
						"Share",                  // button text
						R.color.pdlg_color_white,   // button text color
						R.color.pdlg_color_blue,    // button background color
						new PrettyDialogCallback() {
							@Override
							public void onClick() {
								doShare();
							}
						}
				)
				.addButton(
						"Rate Us",     // button text
						R.color.pdlg_color_white,  // button text color
						R.color.pdlg_color_green,    // button background color
						new PrettyDialogCallback() {
							@Override
							public void onClick() {
								// Same market-then-https fallback as rateUs.
								try{
									Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
									startActivity(intent);
								}catch (ActivityNotFoundException anf) {
									Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
									startActivity(intent);
								}

							}
						}
				)

				.addButton(
						"Exit",     // button text
						R.color.pdlg_color_white,  // button text color
						R.color.pdlg_color_red,    // button background color
						new PrettyDialogCallback() {
							@Override
							public void onClick() {
								finish();
							}
						}
				)

				.show();
	}
	/**
	 * Cross-promotion. If the promoted package is installed, its launch intent is started and the
	 * method returns. Otherwise a dialog offers to install it from the store, and that dialog
	 * dismisses itself after the store is opened.
	 */
	@Override
	public void advertisement(){
		Intent launchIntent;
		if (isPackageInstalled("com.weather.mp3music.maps.player")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
				launchIntent = this.getPackageManager().getLaunchIntentForPackage("com.weather.mp3music.maps.player");
			} else {
				launchIntent = null;
			}
			this.startActivity(launchIntent);
			return;
		}
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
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
				Honey_MainActivity.gotoGoogleplayApp(Honey_MainActivity.this, "com.weather.mp3music.maps.player");
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Reports whether a package is installed by asking PackageManager for its info; the
	 * NameNotFoundException thrown for an absent package becomes false.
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
	 * Static and takes any Context. It tries the market: scheme first and falls back to the https
	 * store page when no app handles that scheme.
	 */
	public static void gotoGoogleplayApp(Context context, String packageName) {
		try {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}
	}


}
