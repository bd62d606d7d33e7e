/*
 * A round seek bar. progress is kept in 0..max; setProgress redraws and notifies the listener only
 * when the clamped value actually changes. A touch is turned into a clockwise angle from the top,
 * scaled to max. Only the angle around the centre counts; the distance from it does not. onDraw
 * draws a gray full ring with the progress arc over it, starting at the top.
 */
package com.elmelin.musicplayer.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar drawn as a circle: the progress is the arc from the top, clockwise, and a touch on
 * the ring moves it there.
 */
public class CircularSeekBar extends View {

    /**
     * Follows the shape of SeekBar's listener so callers can handle both in the same way.
     */
    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        // Clamps the current progress into the new range, for example 80 becomes 50 when max drops
        // to 50.
        setProgress(Math.min(progress, max));
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean fromUser) {
        // Clamps to 0..max: with max 100, -5 gives 0 and 130 gives 100.
        value = Math.max(0, Math.min(max, value));
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // atan2 measures clockwise from the right on screen, since y grows downward, and adding
        // 450 then taking % 360 moves zero to the top. Above the centre, -90 gives 0; to the
        // right, 0 gives 90; below, 90 gives 180; to the left, 180 or -180 both give 270.
        double degrees = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Scales the angle to the range: at max 100, a touch to the right (90 degrees)
                // gives 25. Values just short of the top round to max.
                setProgress((int) Math.round(degrees / 360 * max), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress((int) Math.round(degrees / 360 * max), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side. Insetting the oval by a full stroke keeps
        // the thick line inside the view: at 240 px, the stroke is 20 and the ring spans 20 to
        // 220.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.rgb(178, 66, 66));
        // Starts at -90 degrees, the top. A max of 0 draws no arc instead of dividing by zero.
        canvas.drawArc(ring, -90, max == 0 ? 0 : 360f * progress / max, false, paint);
    }
}
