/*
 * Activity screen that shows a banner ad and sends almost every user action through an ad step
 * before carrying it out. Two ad helpers are set up in onCreate: an AdFullscreen that runs a
 * rewarded video for the buttons and menu items, and a Honey_Mp3Controller_activity that loads the
 * banner and an interstitial shown from the sleep dialog's Set and Cancel buttons. For most
 * actions, if the reward video reports no failure, showOnAdLoad is called and the action runs in
 * its close callback; if it fails, the action runs at once. The sleep timer state is kept in
 * instance fields that showSleepDialog reads to decide which view to show, and that its buttons
 * write.
 */
package com.elmelin.musicplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.NavigationUtils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.lantouzi.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen tied to the honey_lyricstwelve layout; its fields are per instance, so a new instance
 * starts with no sleep timer recorded.
 */
public class Honey_TwelveAnimation extends BaseActivity {

	ImageButton back;

	/**
	 * Static, so every instance shares it; it colours the Set and Remove buttons of the sleep
	 * dialog.
	 */
	public static int themeColor = Color.parseColor("#B24242");
	/**
	 * Handles the rewarded video and the follow-up showOnAdLoad step for the buttons and menu
	 * items.
	 */
	public AdFullscreen adControllerPanel_test;
	/**
	 * Loads the banner and the interstitial that the sleep dialog's Set and Cancel buttons show
	 * when it is loaded.
	 */
	Honey_Mp3Controller_activity mAdController_panel;
	/**
	 * Backing list for the wheel picker; showSleepDialog refills it with twenty minute values each
	 * time it runs.
	 */
	List<String> minuteList = new ArrayList<String>();
	/**
	 * True from a successful Set until Remove or Cancel; showSleepDialog uses it to pick between
	 * the picker and the countdown text.
	 */
	boolean isSleepTimerEnabled = false;
	boolean isSleepTimerTimeout = false;
	/**
	 * Wall-clock millis when the timer was set, paired with timerTimeOutDuration in minutes to
	 * work out the minutes left.
	 */
	long timerSetTime = 0;
	int timerTimeOutDuration = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must hold addview, backbutton, backbutton2, visual_nav and sleep_nav, since
		// each is looked up below and used without a null check.
		setContentView(R.layout.honey_lyricstwelve);
		setTitle("USING PROPER TIME");

		// Banner goes into the addview container, and an interstitial is loaded ahead of time so
		// that isLoaded can be true when the sleep dialog's buttons are pressed.
		mAdController_panel = new Honey_Mp3Controller_activity();
		mAdController_panel.LoadBanner(this,
				(LinearLayout) findViewById(R.id.addview));
		mAdController_panel.LoadFullScreenAddClass(Honey_TwelveAnimation.this);



		// Both the reward video and the fullscreen ad are loaded up front; each click handler
		// below calls showRewardVideoAds on this object.
		adControllerPanel_test = new AdFullscreen(this);
		adControllerPanel_test.LoadRewardVideo(this);
		adControllerPanel_test.LoadFullScreenAdClass(this);

		back = findViewById(R.id.backbutton);
		// Plain back navigation with no ad step.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				onBackPressed();
			}
		});


		// The shaking animation starts once here; this button runs only the ad flow and opens no
		// screen afterwards.
		findViewById(R.id.backbutton2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaake_anim));
		findViewById(R.id.backbutton2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// Success leads to showOnAdLoad with an empty close callback; failure shows a
				// toast and nothing else.
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {

										}
									}, true);
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Not Available",
									Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

			}
		});


		// Opens the visualizer MainActivity whether the reward video fails or not; the ad step
		// only changes when the screen opens.
		findViewById(R.id.visual_nav).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
						startActivity(new Intent(
								Honey_TwelveAnimation.this,
								MainActivity.class));
										}
									}, true);
						} else {
							startActivity(new Intent(
									Honey_TwelveAnimation.this,
									MainActivity.class));
						}}
				});

			}
		});


		// Opens the wheel-based sleep dialog after the ad step, or at once if the reward video
		// reports a failure.
		findViewById(R.id.sleep_nav).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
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

			}
		});


	}



	/**
	 * Builds a new untitled dialog on each call and sets it up from the current timer fields: when
	 * a timer is enabled it shows the minutes left and a Remove button, otherwise the picker with
	 * Set and Cancel. Each button changes the fields and the player's sleep timer and then
	 * dismisses the dialog.
	 */
	public void showSleepDialog() {
		final Dialog dialog = new Dialog(Honey_TwelveAnimation.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sleep_timer_dialog);

		// the list is a field, so start fresh each time the dialog opens
		minuteList.clear();
		// Choices are 1, then 10 to 100 in steps of 5; Set parses the selected string back into an
		// int, so every entry must stay a plain integer.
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

		final WheelView wheelPicker = dialog.findViewById(R.id.wheelPicker);
		wheelPicker.setItems(minuteList);

		TextView titleTx = dialog.findViewById(R.id.sleep_dialog_title_text);
		// The custom typeface is applied only if the splash screen has already set it; otherwise
		// the layout's default font stays.
		if (null != Splash_Honey_Mp3.tf4) titleTx.setTypeface(Splash_Honey_Mp3.tf4);

		final Button setBt = dialog.findViewById(R.id.set_button);
		final Button cancelBt = dialog.findViewById(R.id.cancel_button);
		final Button removeBt = dialog.findViewById(R.id.remove_timer_button);
		final LinearLayout layout_button = dialog.findViewById(R.id.button_wrapper);
		final TextView timerSetText = dialog.findViewById(R.id.timer_set_text);

		setBt.setBackgroundColor(themeColor);
		removeBt.setBackgroundColor(themeColor);
		cancelBt.setBackgroundColor(Color.WHITE);

		// Enabled state hides the picker and the Set/Cancel row and shows only Remove plus a
		// status line; the else branch is the reverse.
		if (isSleepTimerEnabled) {
			wheelPicker.setVisibility(View.GONE);
			layout_button.setVisibility(View.GONE);
			removeBt.setVisibility(View.VISIBLE);
			timerSetText.setVisibility(View.VISIBLE);
			// Integer division floors the elapsed minutes: with 30 minutes set and 750000 ms gone,
			// 750000/1000/60 = 12, so minuteLeft is 18 and the text reads 18 minutes.
			long timeElapsed = System.currentTimeMillis() - timerSetTime;
			int minuteLeft = (int) (timerTimeOutDuration - (timeElapsed / 1000 / 60));
			// With 10 minutes set, 9.5 minutes gone gives 10 - 9 = 1 and the singular text; at 10
			// minutes or later the value is 0 or negative and the completion message is shown.
			if (minuteLeft > 1) {
				timerSetText.setText("Timer set for " + minuteLeft + " minutes from now.");
			} else if (minuteLeft == 1) {
				timerSetText.setText("Timer set for 1 minute from now.");
			} else {
				timerSetText.setText("Music will stop after completion of current song");
			}
		} else {
			wheelPicker.setVisibility(View.VISIBLE);
			layout_button.setVisibility(View.VISIBLE);
			removeBt.setVisibility(View.GONE);
			timerSetText.setVisibility(View.GONE);
		}

		// Resets all four timer fields, so the next showSleepDialog call shows the picker again,
		// and passes 0 to the player, the same value Cancel uses to clear.
		removeBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSleepTimerEnabled = false;
				isSleepTimerTimeout = false;
				timerTimeOutDuration = 0;
				timerSetTime = 0;
				Honey_Mp3Player.setSleepTimer(0);
				Toast.makeText(Honey_TwelveAnimation.this, "Timer removed", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});

		// If an interstitial is loaded it is shown and another is loaded, and the timer is applied
		// in the ad's close callback; otherwise it is applied at once. Both branches do the same
		// steps, so a change to one must be mirrored in the other.
		setBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdController_panel.isLoaded()) {
					mAdController_panel.show();
					mAdController_panel.LoadFullScreenAddClass(Honey_TwelveAnimation.this);
					mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
						@Override
						public void onAdClosed() {
							isSleepTimerEnabled = true;
							// The value is read from the picker when the callback runs, not when
							// Set is tapped, and is parsed from the string at that position.
							int position = wheelPicker.getSelectedPosition();
							int minutes = Integer.parseInt(wheelPicker.getItems().get(position));
							timerTimeOutDuration = minutes;
							// Records the start time used by the minutes-left calculation the next
							// time the dialog opens.
							timerSetTime = System.currentTimeMillis();
							Honey_Mp3Player.setSleepTimer(minutes);
							Toast.makeText(Honey_TwelveAnimation.this, "Timer set for " + minutes + " minutes", Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					});
				} else {
					isSleepTimerEnabled = true;
					int position = wheelPicker.getSelectedPosition();
					int minutes = Integer.parseInt(wheelPicker.getItems().get(position));
					timerTimeOutDuration = minutes;
					timerSetTime = System.currentTimeMillis();
					Honey_Mp3Player.setSleepTimer(minutes);
					Toast.makeText(Honey_TwelveAnimation.this, "Timer set for " + minutes + " minutes", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
			}
		});

		// Cancel clears the enabled flags and passes 0 to the player but leaves timerSetTime and
		// timerTimeOutDuration as they were; the dialog is dismissed only after the interstitial
		// closes, if one is loaded.
		cancelBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdController_panel.isLoaded()) {
					mAdController_panel.show();
					mAdController_panel.LoadFullScreenAddClass(Honey_TwelveAnimation.this);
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
	 * Handled items return true, except menu_visual and menu_alarm, which break out and return the
	 * result of the superclass handler; unknown ids also reach the superclass. Most items use the
	 * same reward-then-showOnAdLoad pattern as the buttons.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				// Home goes straight to the superclass back handling with no ad step.
				super.onBackPressed();
				return true;

			case R.id.action_search:
				// Search opens in both outcomes of the reward video; only its timing depends on
				// the ad.
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											NavigationUtils.navigateToSearch(Honey_TwelveAnimation.this);

										}
									}, true);
						} else {
							NavigationUtils.navigateToSearch(Honey_TwelveAnimation.this);
						}
					}
				});

				return true;

			case R.id.action_eqa:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											NavigationUtils.navigateToEqualizer(Honey_TwelveAnimation.this);

										}
									}, true);
						} else {
							NavigationUtils.navigateToEqualizer(Honey_TwelveAnimation.this);
						}
					}
				});

				return true;

			case R.id.action_about:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent aboutinten = new Intent(
													Honey_TwelveAnimation.this,
													Honey_music_about.class);
											startActivity(aboutinten);

										}
									}, true);
						} else {
							Intent aboutinten = new Intent(
									Honey_TwelveAnimation.this,
									Honey_music_about.class);
							startActivity(aboutinten);
						}
					}
				});

				return true;

			case R.id.action_cutter_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent inten = new Intent(
													Honey_TwelveAnimation.this,
													SelectActivity.class);
											startActivity(inten);

										}
									}, true);
						} else {
							Intent inten = new Intent(
									Honey_TwelveAnimation.this,
									SelectActivity.class);
							startActivity(inten);
						}
					}
				});

				return true;

			case R.id.action_music_settings:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											NavigationUtils.navigateToSettings(Honey_TwelveAnimation.this);

										}
									}, true);
						} else {
							NavigationUtils.navigateToSettings(Honey_TwelveAnimation.this);
						}
					}
				});

				return true;

			case R.id.action_musichistory_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent inten = new Intent(
													Honey_TwelveAnimation.this,
													Honey_game.class);
											startActivity(inten);

										}
									}, true);
						} else {
							Intent inten = new Intent(
									Honey_TwelveAnimation.this,
									Honey_game.class);
							startActivity(inten);
						}
					}
				});

				return true;

			case R.id.action_musicrecentplayer_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											NavigationUtils.navigateToNowplaying(Honey_TwelveAnimation.this, false);

										}
									}, true);
						} else {
							NavigationUtils.navigateToNowplaying(Honey_TwelveAnimation.this, false);
						}
					}
				});

				return true;
			case R.id.action_musiclyrics_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent inten = new Intent(
													Honey_TwelveAnimation.this,
													Honey_Mp3_lyrics.class);
											startActivity(inten);

										}
									}, true);
						} else {
							Intent inten = new Intent(
									Honey_TwelveAnimation.this,
									Honey_Mp3_lyrics.class);
							startActivity(inten);
						}
					}
				});

				return true;
			case R.id.action_musictonesetup_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent inten = new Intent(
													Honey_TwelveAnimation.this,
													Audio_Cutter.class);
											startActivity(inten);

										}
									}, true);
						} else {
							Intent inten = new Intent(
									Honey_TwelveAnimation.this,
									Audio_Cutter.class);
							startActivity(inten);
						}
					}
				});

				return true;
			case R.id.action_musictone_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent inten = new Intent(
													Honey_TwelveAnimation.this,
													More_tone.class);
											startActivity(inten);

										}
									}, true);
						} else {
							Intent inten = new Intent(
									Honey_TwelveAnimation.this,
									More_tone.class);
							startActivity(inten);
						}
					}
				});

				return true;


			// Share is the one menu action besides Home that skips the ad step.
			case R.id.action_share:
				doShare();
				return true;



			case R.id.action_shuffle:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {

											// The shuffle runs 80 ms later through a Handler bound
											// to the Looper of the thread running this callback.
											new Handler().postDelayed(
													new Runnable() {
														@Override
														public void run()
														{
															Honey_Mp3Player.shuffleAll(Honey_TwelveAnimation.this);
														}
													}, 80);

										}
									}, true);
						} else {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run()
								{
									Honey_Mp3Player.shuffleAll(Honey_TwelveAnimation.this);
								}
							}, 80);
						}
					}
				});

				return true;

			case R.id.menu_visual:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent i = new Intent(Honey_TwelveAnimation.this, MainActivity.class);
											startActivity(i);
										}
									}, true);
						} else {
							Intent i = new Intent(Honey_TwelveAnimation.this, MainActivity.class);
							startActivity(i);
						}
					}
				});

				// After starting the ad flow this case breaks instead of returning, so the method
				// ends with the superclass handler.
				break;
			case R.id.menu_alarm:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
										@Override
										public void onAdClosed() {
											Intent i = new Intent(Honey_TwelveAnimation.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
											startActivity(i);
										}
									}, true);
						} else {
							Intent i = new Intent(Honey_TwelveAnimation.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
							startActivity(i);
						}
					}
				});

				break;

			// This menu item opens the circular seek bar dialog, not the wheel dialog used by the
			// sleep_nav button.
			case R.id.action_sleeptimer_menu:
				adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
					@Override
					public void onAdClosed(boolean failed) {
						if (!failed) {
							adControllerPanel_test.showOnAdLoad(
									new AdClickListener.CustomAdListener() {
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

		return super.onOptionsItemSelected(item);

	}

	/**
	 * A second timer dialog using a circular seek bar from 0 to 180. Save sets the sleep timer and
	 * shows a toast; the chosen value is not written to the timer fields used by showSleepDialog.
	 */
	private void TimerDialog() {
		// Unlike showSleepDialog, this dialog keeps its title bar and gets "Sleep Timer" as its
		// title.
		final Dialog sleepTimerDialog = new Dialog(Honey_TwelveAnimation.this);
		sleepTimerDialog.setContentView(R.layout.timermain);
		sleepTimerDialog.setTitle("Sleep Timer");

		final CircularSeekBar sleepTimerCircularSeekBar = (CircularSeekBar) sleepTimerDialog
				.findViewById(R.id.sleep_progress_circular);

		sleepTimerCircularSeekBar.getProgress();
		// Range is 0 to 180 and it starts at 30, so pressing Save without moving the bar passes 30
		// to setSleepTimer.
		sleepTimerCircularSeekBar.setMax(180);
		sleepTimerCircularSeekBar.setProgress(30);

		final TextView sleepTimerDisplay = (TextView) sleepTimerDialog
				.findViewById(R.id.sleep_timer_display);
		// The label starts with the initial progress; after that it changes only through
		// onProgressChanged below.
		sleepTimerDisplay.setText("" + sleepTimerCircularSeekBar.getProgress());

		sleepTimerDialog.findViewById(R.id.btn_sleep_save).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View view)
					{
						// The current progress goes to the player as is, including 0, and the
						// dialog stays open until Close is pressed.
						Honey_Mp3Player.setSleepTimer(sleepTimerCircularSeekBar.getProgress());
						Toast.makeText(getApplicationContext(),
								"Congratulations!!!Successfuly Set Your Timer", Toast.LENGTH_SHORT)
								.show();

					}
				});

		sleepTimerDialog.findViewById(R.id.btn_sleep_close)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view)
					{
						// Close only cancels the dialog; the player's timer is not changed.
						sleepTimerDialog.cancel();

					}
				});

		sleepTimerCircularSeekBar
				.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(CircularSeekBar seekBar)
					{
					}

					@Override
					public void onStartTrackingTouch(CircularSeekBar seekBar)
					{
					}

					@Override
					public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser)
					{

						// Updates the label on every progress change, whether from the user or
						// from code.
						sleepTimerDisplay.setText("" + progress);
					}

				});

		sleepTimerDialog.show();
	}



	/**
	 * Opens the system chooser with a plain-text ACTION_SEND intent, so any app that takes shared
	 * text can receive it.
	 */
	private void doShare()
	{
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// The store address is built from getPackageName, so it follows the installed application
		// id rather than a fixed value.
		String shareBody = "Hey check out this cool Video maker app: \n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
		share.putExtra(android.content.Intent.EXTRA_SUBJECT, "New cool app");
		share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(share, "Share This.."));
	}
}
