/*
 * Binds the slider view of a MenuScreenActivity: bind finds the required view R.id.slider, casts
 * it and stores it in mDemoSlider, and unbind sets that field back to null.
 */
package com.mp3.videoconverter;

import butterknife.ButterKnife;

import com.elmelin.musicplayer.R;

public class MenuScreenActivity$$ViewBinder<T extends MenuScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mDemoSlider = finder.castView(finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'"), R.id.slider, "field 'mDemoSlider'");
    }

    @Override
    public void unbind(T target) {
        target.mDemoSlider = null;
    }
}
