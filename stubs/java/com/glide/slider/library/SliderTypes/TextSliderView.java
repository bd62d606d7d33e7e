// Stand-in for the glide slider library's TextSliderView: a slide showing its image with its description
// below it (none when the description is null).
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout slide = new FrameLayout(context);
        ImageView image = new ImageView(context);
        slide.addView(image, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar progressBar = new ProgressBar(context);
        slide.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (getDescription() != null) {
            TextView text = new TextView(context);
            text.setText(getDescription());
            slide.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        bindEventAndShow(slide, image, progressBar);
        return slide;
    }
}
