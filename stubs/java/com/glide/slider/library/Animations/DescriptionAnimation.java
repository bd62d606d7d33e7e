// Stand-in for the glide slider library's DescriptionAnimation: fades each slide in as the layout shows it.
package com.glide.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation {
    public void onSlideShown(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(300);
    }
}
