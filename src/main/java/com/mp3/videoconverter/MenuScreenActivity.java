/*
 * Main menu screen. onCreate binds the slider, fills it with promo images, requests permissions
 * through PermissionDialogActivity and shows the license dialog while the "first" preference is
 * still true. Most menu buttons share one pattern with the interstitial from BaseActivity: if it
 * is loaded it is shown and the target activity starts only from onAdClosed, otherwise the target
 * starts at once. The "first" flag is read in onCreate and LicenseDialog and set to false only by
 * the dialog's OK button. onActivityResult takes a picked content URI under request code 1000,
 * turns it into a file path and hands it to VideoConverterActivity.
 */
package com.mp3.videoconverter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Dormetec.visualizer.ballooning.Romantic;
import com.audio_record.audiorecorder.activities.MainActivity;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.TextSliderView;
import com.google.android.gms.ads.AdListener;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.PermissionDialogActivity;
import com.elmelin.musicplayer.activities.Audio_Cutter;
import com.elmelin.musicplayer.activities.Honey_game;

import java.util.ArrayList;

import set.video.trimmer.util.PMSharedPrefUtil;

public class MenuScreenActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {
    /**
     * Request code for the PermissionDialogActivity launch. onActivityResult handles only code
     * 1000, so this result is dropped there.
     */
    private static final int REQ_PERMISSION = 1122;
    /**
     * Set to this activity in onCreate before setUpAutoSlider, which hands it to every
     * TextSliderView and later to the Play Store helper in onSliderClick.
     */
    public Context con;
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind. It is null before that call and
     * after unbind, so setUpAutoSlider must run after the bind.
     */
    @Bind({R.id.slider})
    SliderLayout mDemoSlider;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind comes after this because findRequiredView needs R.id.slider to exist in
        // the content. setUpAutoSlider comes after the bind because it uses mDemoSlider.
        init(R.layout.convert_base);
        // Must be set before setUpAutoSlider, which builds each slide with this.con.
        this.con = this;
        ButterKnife.bind(this);
        setUpAutoSlider();
        this.actionBar.hide();
        // majorPermissions is neededPermissions without INTERNET: 4 permissions go out as
        // "permission_needed" and 3 as "permission_major".
        String[] neededPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE};
        String[] majorPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE};
        // The permission lists travel as intent extras. The screen started here reports to
        // onActivityResult under REQ_PERMISSION, and that result is ignored.
        Intent intent = new Intent(getApplicationContext(), PermissionDialogActivity.class);
        intent.putExtra(PermissionDialogActivity.TAG_PERMISSION, neededPermissions);
        intent.putExtra(PermissionDialogActivity.TAG_MAJOR_PERMISSION, majorPermissions);
        startActivityForResult(intent, REQ_PERMISSION);
        // The default of true means a fresh install sees the license dialog. It keeps appearing on
        // each launch until OK stores false.
        if (PMSharedPrefUtil.getBooleanSetting(getApplicationContext(), "first", true)) {
            LicenseDialog();
        }
        // Ad-gated launch: show() runs first and the listener is attached afterwards. The target
        // starts from onAdClosed after createRebmovFullScreen. The return stops the direct start
        // below, so the target opens only once.
        findViewById(R.id.button_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, VideoActivity.class));
                        }
                    });
                    // Without this return the target would open at once and again when the ad
                    // closes.
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, VideoActivity.class));
            }
        });
        // Same ad-gated pattern, opening VideoList.
        findViewById(R.id.button_list_con).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, VideoList.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, VideoList.class));
            }
        });
        // Opens this app's own store page through a market: URI built from getPackageName(). No ad
        // is shown first.
        findViewById(R.id.button_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuScreenActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        // Sharing runs at once, with no interstitial.
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuScreenActivity.this.doShare();
            }
        });
        // Despite the "feedback" id, this button opens SelectActivity through the ad-gated
        // pattern.
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, SelectActivity.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, SelectActivity.class));
            }
        });
        // Ad-gated launch of Honey_game.
        findViewById(R.id.honey_musicquiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, Honey_game.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, Honey_game.class));
            }
        });
        // Ad-gated launch of the audio recorder's MainActivity.
        findViewById(R.id.honey_audiorecorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, MainActivity.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, MainActivity.class));
            }
        });
        // Ad-gated launch of Romantic.
        findViewById(R.id.honey_romancemusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, Romantic.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, Romantic.class));
            }
        });
        // Ad-gated launch of the alarm module's MainActivity. It is fully qualified because
        // MainActivity already refers to the recorder's class.
        findViewById(R.id.nav_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class));
            }
        });
        // Ad-gated launch of Audio_Cutter.
        findViewById(R.id.honey_audiopicker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuScreenActivity.this.interstitial.isLoaded()) {
                    MenuScreenActivity.this.interstitial.show();
                    MenuScreenActivity.this.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MenuScreenActivity.this.createRebmovFullScreen();
                            MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, Audio_Cutter.class));
                        }
                    });
                    return;
                }
                MenuScreenActivity.this.startActivity(new Intent(MenuScreenActivity.this, Audio_Cutter.class));
            }
        });
        // The view id comes from the com.chibde R class. When the dialog opens from here after OK
        // has stored "first" as false, it has no Cancel button, so it cannot close the activity.
        findViewById(com.chibde.R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuScreenActivity.this.LicenseDialog();
            }
        });
    }

    /**
     * Two lists stay index-aligned: res_url[i] is the slide image and app_url[i] the package that
     * a tap on it opens. There are eight pairs, and one package appears twice (indices 1 and 6).
     * removeAllSliders first keeps a repeated call from stacking slides.
     */
    private void setUpAutoSlider() {
        this.mDemoSlider.removeAllSliders();
        ArrayList<Integer> res_url = new ArrayList<>();
        ArrayList<String> app_url = new ArrayList<>();
        res_url.add(R.drawable.coc);
        app_url.add("com.ultimate.base.designer");
        res_url.add(R.drawable.mp3_convert_ad);
        app_url.add("com.mp3.audioconverter.musicplayer");
        res_url.add(R.drawable.ad_music);
        app_url.add("com.thumbnail_music.musicmp3_player");
        res_url.add(R.drawable.mp3song_player);
        app_url.add("com.weather.mp3music.maps.player");
        res_url.add(R.drawable.music_downloader);
        app_url.add("com.max.mp3.musicplayer");
        res_url.add(R.drawable.mp3music_player);
        app_url.add("mp3songs.musicplayer.mp3cutter.ringtonemaker");
        res_url.add(R.drawable.music_converter);
        app_url.add("com.mp3.audioconverter.musicplayer");
        res_url.add(R.drawable.mp3_convert);
        app_url.add("com.mp3converter.mp3.convert.mp3media");
        // One options object with fitCenter scaling is shared by every slide.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();
        // For i = 0 the slide shows R.drawable.coc and its bundle holds
        // "com.ultimate.base.designer" under "extra".
        for (int i = 0; i < res_url.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(this.con);
            // No caption, a transparent background and no progress bar, so only the image shows.
            textSliderView.image(res_url.get(i)).description(null).setRequestOption(requestOptions).setBackgroundColor(Color.TRANSPARENT).setProgressBarVisible(false).setOnSliderClickListener(this);
            // The bundle has to be attached before getBundle() is used on the next line.
            // onSliderClick reads the same "extra" key.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", app_url.get(i));
            this.mDemoSlider.addSlider(textSliderView);
        }
        // Accordion page transitions and a centered bottom indicator; setDuration gets 2000 ms.
        this.mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        this.mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        this.mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        this.mDemoSlider.setDuration(2000L);
    }

    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {
        Bundle bundle = baseSliderView.getBundle();
        if (bundle != null) {
            com.elmelin.musicplayer.activities.BaseActivity.gotoGoogleplayApp(this.con, bundle.getString("extra"));
        }
    }

    /**
     * Sends a plain-text message through a chooser. The store link is built from this app's own
     * package name.
     */
    private void doShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = "Hey check out this cool Video maker app: \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, "New cool app");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share This.."));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000 with RESULT_OK is handled. Cancels, other codes and the
        // permission result return here.
        if (resultCode != RESULT_OK || requestCode != 1000) {
            return;
        }
        // data comes from the activity started with code 1000, and its URI is resolved to a
        // filesystem path.
        String realPathFromURI = getRealPathFromURI(data.getData());
        // An empty path means the "_data" column or the row was missing, a null one that the
        // row holds no path. The user is sent back to VideoActivity to pick again.
        if (realPathFromURI == null || realPathFromURI.length() == 0) {
            Toast.makeText(this, "Error in path", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, VideoActivity.class));
            return;
        }
        // VideoConverterActivity receives the resolved path under the "vfname" extra.
        Intent intent = new Intent(this, VideoConverterActivity.class);
        intent.putExtra("vfname", realPathFromURI);
        startActivity(intent);
    }

    /**
     * Reads the "_data" column of the first row. No cursor, no row and a missing column (its
     * IllegalArgumentException) map to ""; any other exception reaches the caller.
     */
    public String getRealPathFromURI(Uri uri) {
        try {
            // Only the "_data" column is projected. managedQuery hands the cursor's lifecycle to
            // the activity, so it is not closed here.
            Cursor cursor = managedQuery(uri, new String[]{"_data"}, null, null, null);
            if (cursor == null) {
                return "";
            }
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            // An empty cursor makes moveToFirst return false, which maps to "".
            return cursor.moveToFirst() ? cursor.getString(columnIndex) : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Shows the HTML license text from R.string.license, with links made clickable by
     * LinkMovementMethod. While "first" is true the dialog offers Cancel, which finishes the
     * activity, and OK, which stores "first" as false. After that only OK is offered.
     */
    public void LicenseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User License");
        TextView textView = new TextView(this);
        textView.setTextSize(18.0f);
        textView.setPadding(15, 5, 5, 5);
        textView.setTextColor(-16777216);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(getString(R.string.license)));
        // Back and outside touches cannot close the dialog, so only its buttons can.
        builder.setCancelable(false);
        builder.setView(textView);
        if (PMSharedPrefUtil.getBooleanSetting(getApplicationContext(), "first", true)) {
            // Declining on the first run closes the menu, so the app cannot be used without
            // accepting.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    MenuScreenActivity.this.finish();
                }
            });
        }
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The flag is written only when it is still true, so opening the dialog from the
                // info button later writes nothing.
                if (PMSharedPrefUtil.getBooleanSetting(MenuScreenActivity.this.getApplicationContext(), "first", true)) {
                    PMSharedPrefUtil.setSetting(MenuScreenActivity.this.getApplicationContext(), "first", false);
                }
            }
        });
        builder.create().show();
    }
}
