// Stand-in for the audio visualizer library's LineBarVisualizer: bars mirrored about a middle line.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class LineBarVisualizer extends BaseVisualizer {
    private static final int BARS = 50;

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, getWidth(), middle, paint);
        if (bytes == null) {
            return;
        }
        float width = getWidth() / (float) BARS;
        for (int b = 0; b < BARS; b++) {
            float half = middle * level(b * bytes.length / BARS);
            canvas.drawRect(b * width + 1, middle - half, (b + 1) * width - 1, middle + half, paint);
        }
    }
}
