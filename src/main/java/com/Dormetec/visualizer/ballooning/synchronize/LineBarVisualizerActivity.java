/*
 * Supplies a LineBarVisualizer to BaseVisualizerActivity, which colours it, loops the music and
 * links both by audio session.
 */
package com.Dormetec.visualizer.ballooning.synchronize;

import com.chibde.visualizer.BaseVisualizer;
import com.chibde.visualizer.LineBarVisualizer;

/**
 * Shows the playing music as a LineBarVisualizer.
 */
public class LineBarVisualizerActivity extends BaseVisualizerActivity {
    @Override
    protected BaseVisualizer createVisualizer() {
        return new LineBarVisualizer(this, null);
    }
}
