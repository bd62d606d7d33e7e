/*
 * Supplies a CircleVisualizer to BaseVisualizerActivity, which colours it, loops the music and
 * links both by audio session.
 */
package com.Dormetec.visualizer.ballooning.synchronize;

import com.chibde.visualizer.BaseVisualizer;
import com.chibde.visualizer.CircleVisualizer;

/**
 * Shows the playing music as a CircleVisualizer.
 */
public class CircleVisualizerActivity extends BaseVisualizerActivity {
    @Override
    protected BaseVisualizer createVisualizer() {
        return new CircleVisualizer(this, null);
    }
}
