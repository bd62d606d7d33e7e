// Stand-in for the glide slider library's SliderLayout: shows its slides one at a time, moving to the next
// every setDuration milliseconds while it is attached to a window.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Here slides change only on the timer. The library's layout is a swipeable pager that the user
 * can also page by hand.
 */
public class SliderLayout extends FrameLayout {

    public enum Transformer { Accordion }

    public enum PresetIndicators { Center_Bottom }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final Handler handler = new Handler();
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                show((current + 1) % slides.size());
            }
            handler.postDelayed(this, duration);
        }
    };
    private int current;
    private long duration = 4000;
    private DescriptionAnimation animation;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        }
    }

    public void removeAllSliders() {
        slides.clear();
        removeAllViews();
    }

    /** The slides change in place, without a page transformer. */
    public void setPresetTransformer(Transformer transformer) {
    }

    /** No indicator dots are drawn. */
    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        handler.removeCallbacks(cycle);
        if (isAttachedToWindow()) {
            handler.postDelayed(cycle, duration);
        }
    }

    private void show(int index) {
        current = index;
        removeAllViews();
        addView(slides.get(index).getView(), new LayoutParams(-1, -1));
        if (animation != null) {
            animation.onSlideShown(getChildAt(0));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(cycle, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
