// Stand-in for the glide slider library's BaseSliderView: one slide, its image loaded through Glide with the
// given RequestOptions, its bundle, and a click listener.
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    private int imageRes;
    private String description;
    private RequestOptions requestOptions = new RequestOptions();
    private int backgroundColor;
    private boolean progressBarVisible = true;
    private OnSliderClickListener listener;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(int res) {
        imageRes = res;
        return this;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BaseSliderView setRequestOption(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public BaseSliderView setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public BaseSliderView setProgressBarVisible(boolean visible) {
        progressBarVisible = visible;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** The slide's view. */
    public abstract View getView();

    /** Fills the slide's parts: background, progress bar, the image through Glide, and the click. */
    protected void bindEventAndShow(View slide, ImageView target, ProgressBar progressBar) {
        slide.setBackgroundColor(backgroundColor);
        // The progress bar keeps the visibility set here. The library instead hides it once Glide
        // has loaded the image.
        progressBar.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
        slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        Glide.with(context).load(imageRes).apply(requestOptions).into(target);
    }
}
