/*
 * Chooses how phone-call audio is watched for the device's API level and the configured strategy.
 * Android 12 (S) and later always get an AudioModeListener, whatever strategy is passed. Older
 * releases pick a monitor from the strategy, and any strategy without its own case gets a
 * DefaultAudioMonitor. The private helpers only wrap constructors; both scheduling monitors get a
 * fresh PeriodicTaskScheduler.
 */
package app.device;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;

public final class AudioMonitorFactory {
    private static AudioFocusMonitor createTimerMonitor(@NonNull Context context, @NonNull AudioManager audioManager, @NonNull Scheduler scheduler) {
        return new ScreenStateProvider(context, audioManager, scheduler);
    }

    public static AudioFocusMonitor create(@NonNull Context context, @NonNull AudioManager audioManager, @NonNull config.AudioFocusStrategy audioFocusStrategy) {
        // The strategy is not read on this path, so a Timer setting has no effect on API 31 and
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new AudioModeListener(audioManager);
        }
        // Below S, Timer and RequestAudioFocus each build their own new scheduler; every other
        // value falls through to the default monitor after the switch.
        switch (audioFocusStrategy) {
            case Timer:
                return createTimerMonitor(context, audioManager, createDefaultStrategy());
            case RequestAudioFocus:
                return createFocusMonitor(audioManager, createDefaultStrategy());
        }
        return createDefaultMonitor(audioManager);
    }

    private static AudioFocusMonitor createDefaultMonitor(@NonNull AudioManager audioManager) {
        return new DefaultAudioMonitor(audioManager);
    }

    private static AudioFocusMonitor createFocusMonitor(@NonNull AudioManager audioManager, @NonNull Scheduler scheduler) {
        return new AudioFocusRequestMonitor(audioManager, scheduler);
    }

    private static Scheduler createDefaultStrategy() {
        return new PeriodicTaskScheduler();
    }
}
