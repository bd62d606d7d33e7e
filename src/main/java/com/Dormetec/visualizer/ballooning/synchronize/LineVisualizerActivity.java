/*
 * Supplies a LineVisualizer to BaseVisualizerActivity, which colours it, loops the music and links
 * both by audio session.
 */
package com.Dormetec.visualizer.ballooning.synchronize;

import com.chibde.visualizer.BaseVisualizer;
import com.chibde.visualizer.LineVisualizer;

/**
 * Shows the playing music as a LineVisualizer.
 */
public class LineVisualizerActivity extends BaseVisualizerActivity {
    @Override
    protected BaseVisualizer createVisualizer() {
        return new LineVisualizer(this, null);
    }
}
