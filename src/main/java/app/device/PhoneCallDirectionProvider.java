/*
 * Reports a call value as an integer by combining the current audio mode with the last state seen
 * from phone-state callbacks. Each callback records an event time and sets callState to 1 or 2.
 * fetchValue prefers what the audio mode gives and otherwise falls back to the remembered
 * callState, until 15 minutes have passed since the last recorded event. start registers a
 * PhoneStateReceiver only when READ_PHONE_STATE is granted, and stop and finalize unregister it.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

class PhoneCallDirectionProvider extends BaseCollector<Integer>
implements Lifecycle,
PhoneStateReceiver.CallStateListener {
    private static final long CALL_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(15L);
    @Nullable
    private Date lastCallTime;
    @NonNull
    private final Context context;
    @Nullable
    private PhoneStateReceiver callReceiver;
    /**
     * Stays 0 until a callback or a non-zero detection sets it, and fetchValue never writes 0
     * back.
     */
    private int callState = 0;

    PhoneCallDirectionProvider(@NonNull Context context) {
        super(DataKey.PhoneCallDirection);
        this.context = context;
    }

    private boolean isCallStale() {
        // False when no event has been recorded yet. The test is strict, so at exactly 15 minutes
        // the value is not yet stale.
        if (this.lastCallTime != null && this.lastCallTime.getTime() + CALL_TIMEOUT_MILLIS < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    private int detectCallState() {
        AudioManager audioManager = (AudioManager)this.context.getSystemService("audio");
        if (audioManager == null) {
            return 0;
        }
        // Audio modes 1 to 6 mean ringing or an active call.
        switch (audioManager.getMode()) {
            case 1: {
                break;
            }
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: {
                // For modes 2 to 6, the remembered callState wins when the permission is granted
                // and callState is non-zero. Otherwise the code falls through to return 1, as mode
                // 1 always does. Example: mode 2 with the permission and callState 2 yields 2, and
                // without the permission it yields 1.
                if (Permission.isGranted(this.context, AndroidPermission.READ_PHONE_STATE.getPermissionName())) {
                    int state = this.callState;
                    if (state != 0) {
                        return state;
                    }
                }
                break;
            }
            default: {
                // Any other mode, including 0, yields 0.
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void onIdleEnded(@NonNull Date date, @NonNull Date date2) {
        // The second date is recorded as the event time, here and in onOngoingCall.
        this.lastCallTime = date2;
        this.callState = 2;
    }

    @Override
    public void start() {
        if (Permission.isGranted(this.context, AndroidPermission.READ_PHONE_STATE.getPermissionName())) {
            // A second start unregisters the existing receiver first, so this object keeps one
            // receiver registered at most.
            if (this.callReceiver != null) {
                this.stop();
            }
            this.callReceiver = new PhoneStateReceiver(this);
            this.context.registerReceiver((BroadcastReceiver)this.callReceiver, PhoneStateReceiver.createFilter());
        }
    }

    @Override
    public void stop() {
        if (this.callReceiver != null) {
            this.context.unregisterReceiver((BroadcastReceiver)this.callReceiver);
        }
        this.callReceiver = null;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.stop();
            return;
        }
        finally {
            super.finalize();
        }
    }

    @Override
    public void onRingingStarted(@NonNull Date date) {
        this.lastCallTime = date;
        this.callState = 2;
    }

    @Override
    public void onRingingEnded(@NonNull Date date) {
        this.lastCallTime = date;
        this.callState = 1;
    }

    @Override
    public void onOffHookStarted(@NonNull Date date) {
        this.lastCallTime = date;
        this.callState = 1;
    }

    @Override
    public void onOffHookEnded(@NonNull Date date) {
        this.lastCallTime = date;
        this.callState = 1;
    }

    @Override
    public void onOngoingCall(@NonNull Date date, @NonNull Date date2) {
        this.lastCallTime = date2;
        this.callState = 1;
    }

    @Override
    @SuppressLint(value={"MissingPermission"})
    @NonNull
    protected Integer fetchValue() {
        int direction = this.detectCallState();
        if (direction != 0) {
            // A detected call refreshes the event time, which keeps the fallback window open while
            // the audio mode shows a call.
            this.lastCallTime = new Date();
        } else if (!this.isCallStale()) {
            direction = this.callState;
        }
        if (direction != 0) {
            this.callState = direction;
        }
        return direction;
    }
}
