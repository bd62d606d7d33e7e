/*
 * Shows a screen of three auto-cycling image carousels, each slide standing for another app and
 * opening its store page when tapped. onCreate inflates the layout, binds the slider fields
 * through ButterKnife and then runs the three setup methods. All three follow one recipe: clear
 * the carousel, build a drawable list and a matching package-name list, create one slide per pair
 * with this activity as click listener, then set transition, indicator and timing. onSliderClick
 * reads the package name back from the tapped slide's bundle.
 */
package com.elmelin.musicplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.TextSliderView;
import com.elmelin.musicplayer.R;

import java.util.ArrayList;

public class More_application extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, BaseSliderView.OnSliderClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so the setup methods must run
     * after binding.
     */
    @Bind(R.id.slider)
    SliderLayout mDemoSlider;
    @Bind(R.id.slider1)
    SliderLayout mDemoSlider1;
    @Bind(R.id.slider2)
    SliderLayout mDemoSlider2;

    /**
     * Holds this activity; the slides are built with it and the click handler passes it on, so it
     * must be set before the setup calls.
     */
    public Context con;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, since binding looks the slider views up in
        // it.
        setContentView(R.layout.ad_layout);

        con = this;
        ButterKnife.bind(this);
        setUpAutoSlider();

        setUpAutoSlider1();

        setUpAutoSlider2();
    }

    private void setUpAutoSlider() {
        // Clearing first keeps a second call from adding the same slides again.
        mDemoSlider.removeAllSliders();
        // res_url and app_url are parallel lists: index i of one pairs with index i of the other,
        // so every add to one needs a matching add to the other.
        ArrayList<Integer> res_url = new ArrayList<>();
        ArrayList<String> app_url = new ArrayList<>();

        res_url.add(R.drawable.coc);
        app_url.add("com.ultimate.base.designer");

        res_url.add(R.drawable.mp3_convert_ad);
        app_url.add("com.mp3.audioconverter.musicplayer");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();

        // Builds one slide per pair, e.g. i = 1 takes the second drawable and the second package
        // name; description(null) leaves the slide without caption text.
        for (int i = 0; i < res_url.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(con);
            textSliderView
                    .image(res_url.get(i))
                    .description(null)
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(false)
                    .setOnSliderClickListener(this);

            // package name of the app opened in Google Play on click
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", app_url.get(i));

            mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // Auto-advance interval of 2000 ms between slides.
        mDemoSlider.setDuration(2000);

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Guards against a slide without a bundle, in which case the tap does nothing.
        Bundle bundle = slider.getBundle();
        if (bundle != null) {
            String extra = bundle.getString("extra");
            // All three carousels share this listener, so a tap on any of them ends here and hands
            // the stored package name to BaseActivity.gotoGoogleplayApp.
            BaseActivity.gotoGoogleplayApp(con, extra);
        }
    }

    /**
     * Same recipe as setUpAutoSlider, with three slides for the carousel bound to R.id.slider2.
     */
    private void setUpAutoSlider2() {
        mDemoSlider2.removeAllSliders();
        ArrayList<Integer> res_url = new ArrayList<>();
        ArrayList<String> app_url = new ArrayList<>();

        res_url.add(R.drawable.music_downloader);
        app_url.add("com.mp3.audio.converter");

        res_url.add(R.drawable.mp3music_player);
        app_url.add("mp3songs.musicplayer.mp3cutter.ringtonemaker");


        res_url.add(R.drawable.mp3cutter_converter);
        app_url.add("com.mp3.audioconverter.musicplayer");


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();

        for (int i = 0; i < res_url.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(con);
            textSliderView
                    .image(res_url.get(i))
                    .description(null)
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(false)
                    .setOnSliderClickListener(this);

            // package name of the app opened in Google Play on click
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", app_url.get(i));

            mDemoSlider2.addSlider(textSliderView);
        }
        mDemoSlider2.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider2.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider2.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider2.setDuration(2000);

    }

    /**
     * Same recipe with two slides for the carousel bound to R.id.slider1.
     */
    private void setUpAutoSlider1() {
        mDemoSlider1.removeAllSliders();
        ArrayList<Integer> res_url = new ArrayList<>();
        ArrayList<String> app_url = new ArrayList<>();

        res_url.add(R.drawable.ad_music);
        app_url.add("com.thumbnail_music.musicmp3_player");


        res_url.add(R.drawable.mp3_convert);
        app_url.add("com.mp3converter.mp3.convert.mp3media");


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();

        for (int i = 0; i < res_url.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(con);
            textSliderView
                    .image(res_url.get(i))
                    .description(null)
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(false)
                    .setOnSliderClickListener(this);

            // package name of the app opened in Google Play on click
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", app_url.get(i));

            mDemoSlider1.addSlider(textSliderView);
        }
        mDemoSlider1.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider1.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider1.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider1.setDuration(2000);

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false handles no navigation item and does not mark the item as selected.
        return false;
    }
}
