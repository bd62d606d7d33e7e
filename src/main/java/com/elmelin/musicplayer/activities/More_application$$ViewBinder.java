/*
 * Fills and clears the three slider fields of a More_application instance: bind looks each view up
 * by id in the given source, casts it to the field's type and stores it, and unbind sets the same
 * fields back to null.
 */
package com.elmelin.musicplayer.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.elmelin.musicplayer.R;

public class More_application$$ViewBinder<T extends More_application> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.slider1, "field 'mDemoSlider1'");
        target.mDemoSlider1 = finder.castView(view, R.id.slider1, "field 'mDemoSlider1'");
        view = finder.findRequiredView(source, R.id.slider2, "field 'mDemoSlider2'");
        target.mDemoSlider2 = finder.castView(view, R.id.slider2, "field 'mDemoSlider2'");
        view = finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'");
        target.mDemoSlider = finder.castView(view, R.id.slider, "field 'mDemoSlider'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released while the activity object itself
        // lives on.
        target.mDemoSlider1 = null;
        target.mDemoSlider2 = null;
        target.mDemoSlider = null;
    }
}
