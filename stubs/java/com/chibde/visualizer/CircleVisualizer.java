// Stand-in for the audio visualizer library's CircleVisualizer: the waveform drawn around a circle.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CircleVisualizer extends BaseVisualizer {
    public CircleVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) / 2;
        if (bytes == null) {
            return;
        }
        for (int i = 0; i < bytes.length; i++) {
            double angle = 2 * Math.PI * i / bytes.length;
            float r = radius * (1 + level(i));
            canvas.drawPoint(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), paint);
        }
    }
}
