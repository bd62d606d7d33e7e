/*
 * Loads the video path from the "vfname" extra into a name label and a video view, and on the
 * convert button hands an ffmpeg argument list to a rendering object to extract the audio as an
 * MP3 named after the video.
 */
package com.mp3.videoconverter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.elmelin.musicplayer.R;

import java.io.File;

/**
 * Shows the video of extra "vfname" and converts its sound to an MP3 in the converter's folder.
 */
public class VideoConverterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.video_converter);
        final String video = getIntent().getStringExtra("vfname");
        ((TextView) findViewById(R.id.converter_file)).setText(new File(video).getName());
        ((VideoView) findViewById(R.id.converter_video)).setVideoPath(video);
        findViewById(R.id.converter_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenderingModelClass rendering = new RenderingModelClass(VideoConverterActivity.this);
                String name = new File(video).getName();
                int dot = name.lastIndexOf('.');
                // Only the last extension is cut, so "a.b.mp4" gives "a.b.mp3". A name whose only
                // dot is at index 0, such as ".clip", keeps its whole name and gives ".clip.mp3".
                String output = rendering.getFolderToSave() + (dot > 0 ? name.substring(0, dot) : name) + ".mp3";
                // -y overwrites an existing output file, -vn drops the video stream, and the audio
                // is written as 44100 Hz stereo at 192 kbit/s.
                rendering.executeCommands(new String[]{"ffmpeg", "-y", "-i", video, "-vn", "-ar", "44100", "-ac", "2", "-b:a", "192k", output});
            }
        });
    }
}
