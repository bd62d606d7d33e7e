package com.Dormetec.visualizer.ballooning.synchronize;

import com.chibde.visualizer.BaseVisualizer;
import com.chibde.visualizer.BarVisualizer;

/**
 * Shows the playing music as a BarVisualizer.
 */
public class BarVisualizerActivity extends BaseVisualizerActivity {
    @Override
    protected BaseVisualizer createVisualizer() {
        return new BarVisualizer(this, null);
    }
}
