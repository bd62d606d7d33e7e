package com.mp3.videoconverter;

import android.view.View;

import butterknife.ButterKnife;

import com.glide.slider.library.SliderLayout;
import com.elmelin.musicplayer.R;

/**
 * Binds mDemoSlider to R.id.slider. findRequiredView fails if the layout lacks it, and unbind
 * nulls the field.
 */
public class MenuScreenActivity$$ViewBinder<T extends MenuScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mDemoSlider = (SliderLayout) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'"), R.id.slider, "field 'mDemoSlider'");
    }

    @Override
    public void unbind(T target) {
        target.mDemoSlider = null;
    }
}
