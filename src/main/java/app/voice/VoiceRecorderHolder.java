/*
 * Single static instance, made once when this class is first loaded.
 */
package app.voice;

import androidx.camera.camera2.internal.q_2;

/**
 * The one voice recorder state shared by the chat screens.
 */
public abstract class VoiceRecorderHolder {
    public static final q_2 recorder = new q_2();
}
