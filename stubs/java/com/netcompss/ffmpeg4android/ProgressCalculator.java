// Stand-in for ffmpeg4android's ProgressCalculator (a licensed library): reads the run's vk.log for real.
package com.netcompss.ffmpeg4android;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Rereads the whole log on each call; the first Duration found is kept until
 * initCalcParamsForNextInter clears it, and the share is capped at 99, so only the status line
 * gives 100.
 */
public class ProgressCalculator {
    private final String logPath;
    private long durationMs;

    public ProgressCalculator(String logPath) {
        this.logPath = logPath;
    }

    /**
     * 100 once the log holds the run's status line, else the share of "time=" against "Duration:",
     * 0 while neither can be read.
     */
    public int calcProgress() {
        long timeMs = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(logPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Transcoding Status:")) {
                    return 100;
                }
                int d = line.indexOf("Duration: ");
                if (d >= 0 && durationMs == 0) {
                    durationMs = toMs(line.substring(d + 10));
                }
                int t = line.lastIndexOf("time=");
                if (t >= 0) {
                    timeMs = toMs(line.substring(t + 5));
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return durationMs > 0 ? (int) Math.min(99, timeMs * 100 / durationMs) : 0;
    }

    public void initCalcParamsForNextInter() {
        durationMs = 0;
    }

    private static long toMs(String text) {
        String[] hms = text.split("[ ,]")[0].split(":");
        if (hms.length != 3) {
            return 0;
        }
        try {
            return (long) ((Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Double.parseDouble(hms[2])) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
