// Stand-in for the audio visualizer library's BarVisualizer: draws the waveform's levels as bars from the bottom.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class BarVisualizer extends BaseVisualizer {
    private static final int BARS = 50;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bytes == null) {
            return;
        }
        float width = getWidth() / (float) BARS;
        for (int b = 0; b < BARS; b++) {
            float top = getHeight() * (1 - level(b * bytes.length / BARS));
            canvas.drawRect(b * width + 1, top, (b + 1) * width - 1, getHeight(), paint);
        }
    }
}
