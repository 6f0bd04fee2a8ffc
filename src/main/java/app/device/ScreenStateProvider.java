/*
 * Keeps the audio-state monitor's mode current while it has listeners. It reads the audio mode at
 * once, then polls it every 3 seconds while the screen is on and stops polling while the screen is
 * off. A broadcast receiver for screen-on and screen-off events switches polling as the screen
 * changes. Adding a listener restarts monitoring, and removing the last listener or calling
 * release unregisters the receiver and cancels the scheduler.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.annotation.NonNull;

final class ScreenStateProvider extends AudioStateMonitor {
    private final Context context;
    private final Scheduler scheduler;
    private ScreenStateReceiver screenReceiver;
    /**
     * Set from PowerStateUtils each time monitoring starts, and afterwards changed only by the
     * receiver.
     */
    private boolean screenOn;

    ScreenStateProvider(@NonNull Context context, @NonNull AudioManager audioManager, @NonNull Scheduler scheduler) {
        super(audioManager);
        this.context = context;
        this.scheduler = scheduler;
    }

    private void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
        this.updateScheduling();
    }

    private void updateScheduling() {
        if (this.screenOn) {
            this.startPolling();
        } else {
            this.stopPolling();
        }
    }

    private void startPolling() {
        // Passes 3000 ms as the period and 0 as the duration. With PeriodicTaskScheduler, a
        // duration of 0 means no expiry, and each call replaces any earlier schedule.
        this.scheduler.schedule(() -> this.refreshAudioMode(), 3000L, 0L);
    }

    private void startMonitoring() {
        // Reading the mode before scheduling gives listeners a fresh value even when the screen is
        // off and no polling follows.
        this.refreshAudioMode();
        this.screenOn = PowerStateUtils.isScreenOn(this.context);
        this.registerScreenReceiver();
        this.updateScheduling();
    }

    private void registerScreenReceiver() {
        // Unregistering first keeps repeated refresh calls from stacking receivers that would each
        // react to the same broadcast.
        this.unregisterScreenReceiver();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        this.screenReceiver = new ScreenStateReceiver();
        this.context.registerReceiver((BroadcastReceiver)this.screenReceiver, intentFilter);
    }

    private void stopMonitoring() {
        this.unregisterScreenReceiver();
        this.stopPolling();
    }

    /**
     * Synchronized so that a poll on the scheduler thread and a direct refresh do not run
     * updateMode at the same time.
     */
    private synchronized void refreshAudioMode() {
        this.updateMode(this.getAudioManager().getMode());
    }

    private void unregisterScreenReceiver() {
        if (this.screenReceiver != null) {
            this.context.unregisterReceiver((BroadcastReceiver)this.screenReceiver);
            this.screenReceiver = null;
        }
    }

    private void stopPolling() {
        this.scheduler.cancel();
    }

    @Override
    public void removeListener(@NonNull AudioFocusMonitor.AudioFocusListener audioFocusListener) {
        super.removeListener(audioFocusListener);
        // Monitoring stops only when the last listener is gone.
        if (this.hasNoListeners()) {
            this.stopMonitoring();
        }
    }

    @Override
    public void addListener(@NonNull AudioFocusMonitor.AudioFocusListener audioFocusListener) {
        super.addListener(audioFocusListener);
        this.refresh();
    }

    @Override
    public void refresh() {
        if (!this.hasNoListeners()) {
            this.startMonitoring();
        }
    }

    @Override
    protected void release() {
        super.release();
        this.stopMonitoring();
    }

    private final class ScreenStateReceiver
    extends BroadcastReceiver {
        private ScreenStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                ScreenStateProvider.this.setScreenOn(false);
                return;
            } else {
                // Broadcasts with any other action are ignored.
                if (!"android.intent.action.SCREEN_ON".equals(action)) return;
                ScreenStateProvider.this.setScreenOn(true);
                return;
            }
        }
    }
}
