// Stand-in for the audio visualizer library's LineVisualizer: draws the waveform as a line.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class LineVisualizer extends BaseVisualizer {
    public LineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bytes == null) {
            return;
        }
        float step = getWidth() / (float) bytes.length;
        for (int i = 1; i < bytes.length; i++) {
            canvas.drawLine((i - 1) * step, getHeight() * ((bytes[i - 1] & 0xff) / 255f), i * step, getHeight() * ((bytes[i] & 0xff) / 255f), paint);
        }
    }
}
