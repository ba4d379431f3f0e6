package com.chat.uikit.view.voice;

import android.content.Context;
import android.util.AttributeSet;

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
}
