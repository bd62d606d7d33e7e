// Stand-in for the audio visualizer library's CircleBarVisualizer: bars standing out of a circle.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CircleBarVisualizer extends BaseVisualizer {
    private static final int BARS = 60;

    public CircleBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) / 2;
        if (bytes == null) {
            return;
        }
        for (int b = 0; b < BARS; b++) {
            double angle = 2 * Math.PI * b / BARS;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            float length = radius * level(b * bytes.length / BARS);
            canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + (radius + length) * cos, cy + (radius + length) * sin, paint);
        }
    }
}
