/*
 * Tracks the device audio mode by mapping raw AudioManager mode codes to coarse AudioMode values
 * and sending changes to registered listeners. Subclasses feed codes in through updateMode, which
 * notifies listeners of a new state, or through onModeChanged, which forwards the raw code.
 * getState re-reads the manager and refreshes the cached state without notifying anyone. A
 * subclass that needs callbacks off the main thread gets a Handler from createHandler, and release
 * clears the listeners and quits that thread.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

abstract class AudioStateMonitor implements AudioFocusMonitor {
    /**
     * A copy-on-write set ignores duplicate registrations, and each notification loop walks a
     * snapshot, so a callback may add or remove listeners without disturbing the loop in progress.
     */
    private final Set<AudioFocusListener> listeners = new CopyOnWriteArraySet<>();
    private final AudioManager audioManager;
    /**
     * Starting as Invalid makes the constructor's first read of a recognised mode count as a
     * change.
     */
    private AudioMode state = AudioMode.Invalid;
    @Nullable
    private HandlerThread handlerThread;

    AudioStateMonitor(@NonNull AudioManager audioManager) {
        this.audioManager = audioManager;
        // No listener can be registered yet, so any state-change notification fired here reaches
        // nobody.
        updateMode(audioManager.getMode());
    }

    /**
     * Several raw codes collapse into one state. MODE_IN_CALL and MODE_CALL_REDIRECT both give
     * InCall, so moving between them reports no change, and any unlisted code becomes Invalid.
     */
    private static AudioMode toAudioState(int audioMode) {
        switch (audioMode) {
            case AudioManager.MODE_NORMAL:
                return AudioMode.Normal;

            case AudioManager.MODE_RINGTONE:
                return AudioMode.Ringtone;

            case AudioManager.MODE_IN_CALL:
            case AudioManager.MODE_CALL_REDIRECT:
                return AudioMode.InCall;

            case AudioManager.MODE_IN_COMMUNICATION:
            case AudioManager.MODE_COMMUNICATION_REDIRECT:
                return AudioMode.InVoipCall;

            case AudioManager.MODE_CALL_SCREENING:
                return AudioMode.CallScreen;

            default:
                return AudioMode.Invalid;
        }
    }

    private void notifyStateChanged() {
        for (AudioFocusListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    private void stopThread() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    private void notifyListeners(int mode) {
        for (AudioFocusListener listener : listeners) {
            listener.onModeChanged(mode);
        }
    }

    /**
     * Remove Listener to monitor the Audio state changes
     *
     * @param listener Callback for notifying the audio mode change
     */
    @Override
    public void removeListener(@NonNull final AudioFocusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Add Listener to monitor the Audio state changes
     *
     * @param listener Callback for notifying the audio mode change
     */
    @Override
    public void addListener(@NonNull final AudioFocusListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns the current Audio state.
     *
     * @return AudioState
     */
    @NonNull
    @Override
    public AudioMode getState() {
        // Passing false refreshes the cached state from the live mode without firing
        // onStateChanged callbacks for this read.
        updateState(getAudioManager().getMode(), false);
        return state;
    }

    @NonNull
    protected Handler createHandler() {
        // Quitting any earlier thread first leaves at most one handler thread alive; Handlers
        // returned by earlier calls stay tied to a looper that is quitting.
        stopThread();
        handlerThread = new HandlerThread("AudioStateBaseListener");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Running release here quits the handler thread even if the owner never called
            // release, and the finally block calls super.finalize even if release throws.
            release();
        } finally {
            super.finalize();
        }
    }

    protected AudioManager getAudioManager() {
        return audioManager;
    }

    protected boolean updateMode(int newMode) {
        return updateState(newMode, true);
    }

    protected void onModeChanged(int newMode) {
        notifyListeners(newMode);
    }

    protected boolean hasNoListeners() {
        return listeners.isEmpty();
    }

    protected boolean updateState(int newMode, boolean notifyStateChanged) {
        AudioMode newAudioState = toAudioState(newMode);
        // The comparison uses the mapped state, not the raw code, and the returned flag tells the
        // caller whether the state actually moved.
        boolean changed = state != newAudioState;
        if (changed) {
            state = newAudioState;
            if (notifyStateChanged) {
                notifyStateChanged();
            }
        }

        return changed;
    }

    protected void release() {
        listeners.clear();
        stopThread();
    }
}
