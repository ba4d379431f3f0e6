/*
 * Turns touches on an image view into start and stop calls on a ResultCallback set through
 * setRecordAudioListener.
 */
package com.chat.uikit.view.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.sync2.ResultCallback;

/**
 * The hold-to-record button of the voice panel; its listener receives the recording events.
 */
public class RecordAudioView extends AppCompatImageView {
    public ResultCallback recordAudioListener;

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordAudioListener(ResultCallback listener) {
        this.recordAudioListener = listener;
    }

    /** Pressing starts a recording, letting go sends it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is called with no null check, so it must be set before the first touch; a
        // move or any other action calls nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordAudioListener.onRecordStart();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            recordAudioListener.onRecordStop();
        }
        // Returning true for every event, down included, keeps the later up or cancel coming to
        // this view.
        return true;
    }
}
