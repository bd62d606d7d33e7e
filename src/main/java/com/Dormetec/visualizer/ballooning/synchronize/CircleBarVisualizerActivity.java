/*
 * Supplies a CircleBarVisualizer to BaseVisualizerActivity, which colours it, loops the music and
 * links both by audio session.
 */
package com.Dormetec.visualizer.ballooning.synchronize;

import com.chibde.visualizer.BaseVisualizer;
import com.chibde.visualizer.CircleBarVisualizer;

/**
 * Shows the playing music as a CircleBarVisualizer.
 */
public class CircleBarVisualizerActivity extends BaseVisualizerActivity {
    @Override
    protected BaseVisualizer createVisualizer() {
        return new CircleBarVisualizer(this, null);
    }
}
