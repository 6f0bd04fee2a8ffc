/*
 * Tracks the most recent phone call and reports it as an AttributeMap with state, direction, type,
 * duration in whole seconds and an answered flag. Two sources write the same mutable fields. One
 * is a PhoneStateReceiver, registered only when READ_PHONE_STATE is granted, through its
 * call-state callbacks; the other is the AudioFocusMonitor through audio-mode and focus callbacks.
 * Receiver events set cellCallSeen, after which InCall and CallScreen audio modes leave the call
 * fields alone. start() must run for any callback to arrive, and stop() undoes both registrations.
 * Each fetch replays the monitor's current mode before taking a snapshot.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telecom.TelecomManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

final class PhoneLastCallCollector extends BaseCollector<app.device.AttributeMap>
        implements Lifecycle, PhoneStateReceiver.CallStateListener, AudioFocusMonitor.AudioFocusListener {
    // how long after its start a detected call still counts as recent
    private static final long callWindowMillis = TimeUnit.MINUTES.toMillis(15L);
    /**
     * Raw call state: 0 at start and after end events, 1 when a call begins, 2 when it is
     * answered. Snapshots may add 3 or 4 on top of these.
     */
    private int lastState = 0;
    /**
     * Direction is 0 until an event sets it to 1 or 2; snapshots report 0 whenever their state is
     * 0.
     */
    private int direction = 0;
    private String callType = "unknown";
    @Nullable
    private Date callStartTime = null;
    @Nullable
    private Date callEndTime = null;
    /**
     * True while the audio monitor reports a call mode; lets later modes of the same call keep its
     * first start time instead of now.
     */
    private boolean callActive;
    private boolean answered;
    /**
     * Set by a focus change of -1; the next receiver end event calls audioMonitor.resume() once
     * and clears it.
     */
    private boolean resumePending;
    /**
     * Set by every receiver callback and never cleared in this class, so once the receiver has
     * reported, audio modes stop overriding it for cellular calls.
     */
    private boolean cellCallSeen;
    /**
     * Stays true until a snapshot with state 0 and no receiver events has run the one-time
     * TelecomManager check.
     */
    private boolean callStateUnchecked = true;
    @Nullable
    private PhoneStateReceiver callStateReceiver = null;
    @NonNull
    private final Context context;
    @NonNull
    private final TelecomManager telecomManager;
    @NonNull
    private final AudioFocusMonitor audioMonitor;
    @NonNull
    private final InfoLogger logger;

    PhoneLastCallCollector(@NonNull Context context, @NonNull TelecomManager telecomManager, @NonNull AudioFocusMonitor audioMonitor, @NonNull InfoLogger logger) {
        super(api.DataKey.PhoneLastCall);
        this.context = context;
        this.telecomManager = telecomManager;
        this.audioMonitor = audioMonitor;
        this.logger = logger;
    }

    private void beginCallState(@NonNull String type, @NonNull Date start) {
        this.callType = type;
        this.lastState = 1;
        this.direction = 1;
        this.callStartTime = start;
        this.callEndTime = null;
        this.answered = false;
    }

    /**
     * Recent means less than 15 minutes after the start: a call started at t ms counts while now <
     * t + 900000.
     */
    private boolean isCallRecent() {
        return this.callStartTime != null && System.currentTimeMillis() < this.callStartTime.getTime() + callWindowMillis;
    }

    @SuppressLint("MissingPermission")
    private boolean isDeviceInCall() {
        // Without the permission the TelecomManager is never queried and the answer is false.
        if (hasPhoneStatePermission()) {
            return this.telecomManager.isInCall();
        }
        return false;
    }

    private void unregisterAudioListener() {
        this.audioMonitor.removeListener(this);
    }

    private void unregisterPhoneReceiver() {
        if (this.callStateReceiver != null) {
            this.context.unregisterReceiver(this.callStateReceiver);
            this.callStateReceiver = null;
        }
    }

    private void logWarning(@NonNull String message) {
        this.logger.log(getDataKey(), api.LogSource.LogLevel.Warning, message, 1);
    }

    private void setCallState(@NonNull String type, int dir, @Nullable Date start, @Nullable Date end) {
        this.callType = type;
        this.lastState = 0;
        this.direction = dir;
        this.callStartTime = start;
        this.callEndTime = end;
    }

    private void setAnsweredState(@NonNull String type, @NonNull Date start) {
        this.callType = type;
        this.lastState = 2;
        this.direction = 1;
        this.callStartTime = start;
        this.callEndTime = null;
        this.answered = true;
    }

    private boolean hasPhoneStatePermission() {
        return PermissionChecker.isGranted(this.context, AndroidPermission.READ_PHONE_STATE.getName());
    }

    private void clearPending() {
        if (this.resumePending) {
            this.resumePending = false;
            this.audioMonitor.resume();
        }
    }

    void handleAudioMode(@NonNull AudioFocusMonitor.AudioMode mode) {
        boolean hasReceiver = this.callStateReceiver != null;
        Date now = new Date();
        // Within the window the recorded start is kept; otherwise now is used, and the cases below
        // use this only when callActive is set.
        Date start = isCallRecent() ? this.callStartTime : now;
        switch (mode) {
            case Normal: {
                Date end;
                String type;
                int dir;
                Date absStart;
                // When the call is stale or already has an end, that end is kept; otherwise now
                // becomes the end. Type, direction, start and answered are left as they were, and
                // only lastState drops to 0.
                if (!isCallRecent() || this.callEndTime != null) {
                    end = this.callEndTime;
                } else {
                    end = now;
                }
                type = this.callType;
                dir = this.direction;
                absStart = this.callStartTime;
                setCallState(type, dir, absStart, end);
                this.callActive = false;
                return;
            }
            case InCall: {
                // The call is marked answered as "cell" in two cases: when no receiver is
                // registered, or when one is registered but has reported nothing and the one-time
                // check has not yet run. Otherwise the receiver's fields stand and only callActive
                // is set.
                if (!this.callStateUnchecked || !hasReceiver || this.cellCallSeen) {
                    if (!hasReceiver) {
                        String type = "cell";
                        Date absStart;
                        if (this.callActive) {
                            absStart = start;
                        } else {
                            absStart = now;
                        }
                        setAnsweredState(type, absStart);
                    }
                } else {
                    String type = "cell";
                    Date absStart;
                    if (this.callActive) {
                        absStart = start;
                    } else {
                        absStart = now;
                    }
                    setAnsweredState(type, absStart);
                }
                this.callActive = true;
                return;
            }
            // Ringing audio always restarts the record as an unanswered call of unknown type with
            // state 1 and direction 1.
            case Ringtone: {
                String type = "unknown";
                Date absStart;
                if (this.callActive) {
                    absStart = start;
                } else {
                    absStart = now;
                }
                beginCallState(type, absStart);
                this.callActive = true;
                return;
            }
            case CallScreen: {
                // Same gating as InCall, except that without a receiver the current call type is
                // kept rather than forced to "cell".
                if (!this.callStateUnchecked || !hasReceiver || this.cellCallSeen) {
                    if (!hasReceiver) {
                        String type = this.callType;
                        Date absStart;
                        if (this.callActive) {
                            absStart = start;
                        } else {
                            absStart = now;
                        }
                        setAnsweredState(type, absStart);
                    }
                } else {
                    String type = "cell";
                    Date absStart;
                    if (this.callActive) {
                        absStart = start;
                    } else {
                        absStart = now;
                    }
                    setAnsweredState(type, absStart);
                }
                this.callActive = true;
                return;
            }
            // VoIP calls are marked answered whatever the receiver has reported, since the
            // phone-state broadcast does not cover them.
            case InVoipCall: {
                String type = "voip";
                Date absStart;
                if (this.callActive) {
                    absStart = start;
                } else {
                    absStart = now;
                }
                setAnsweredState(type, absStart);
                this.callActive = true;
                return;
            }
            default:
                return;
        }
    }

    /**
     * The current mode is applied first so the snapshot matches the audio state at fetch time even
     * if a change callback was missed. Example: a call that ended five minutes ago has raw state 0
     * but is recent, so it reports 3. Only the state is frozen into the snapshot; the other
     * getters read the live fields.
     */
    CallSnapshot snapshotCallState() {
        handleAudioMode(this.audioMonitor.getMode());
        final boolean inCallWindow = isCallRecent();
        int currentState = this.lastState;
        if (currentState == 0 && inCallWindow) {
            currentState = 3;
        }
        // The TelecomManager check runs at most once and only while no receiver event has arrived;
        // state 4 means the device reported a call the other sources had not seen.
        if (currentState == 0 && this.callStateUnchecked && !this.cellCallSeen) {
            if (isDeviceInCall()) {
                currentState = 4;
            }
            this.callStateUnchecked = false;
        }
        final int state = currentState;
        return new CallSnapshot() {
            private boolean isUnknown() {
                return state == 0;
            }

            @Override
            public String getType() {
                return isUnknown() ? "unknown" : PhoneLastCallCollector.this.callType;
            }

            @Override
            public int getDirection() {
                return isUnknown() ? 0 : PhoneLastCallCollector.this.direction;
            }

            @Override
            public int getState() {
                return state;
            }

            @Override
            public long getDuration() {
                // Whole seconds, truncated. For example, a start of 10000 ms and an end of 75500
                // ms give 65500 / 1000 = 65. With no end time yet, the current time is used.
                if (isUnknown() || PhoneLastCallCollector.this.callStartTime == null) {
                    return 0L;
                }
                Date end = PhoneLastCallCollector.this.callEndTime == null ? new Date() : PhoneLastCallCollector.this.callEndTime;
                return (end.getTime() - PhoneLastCallCollector.this.callStartTime.getTime()) / TimeUnit.SECONDS.toMillis(1L);
            }

            @Override
            public boolean isAnswered() {
                // Unlike type and direction, answered is returned even when the state is 0.
                return PhoneLastCallCollector.this.answered;
            }
        };
    }

    @NonNull
    @Override
    protected app.device.AttributeMap fetchValue() throws ProviderException2 {
        CallSnapshot snapshot = snapshotCallState();
        app.device.AttributeMap map = new app.device.AttributeMap();
        map.put("state", snapshot.getState());
        map.put("direction", snapshot.getDirection());
        map.put("type", snapshot.getType());
        map.put("duration", snapshot.getDuration());
        map.put("answered", snapshot.isAnswered());
        return map;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a focus change of -1 is acted on; any other value is ignored.
        if (focusChange == -1) {
            this.resumePending = true;
        }
    }

    @Override
    public void onIdleEnded(@NonNull Date startDate, @NonNull Date endDate) {
        setCallState("cell", 2, startDate, endDate);
        clearPending();
        this.cellCallSeen = true;
    }

    @Override
    public void start() {
        // Any earlier receiver is unregistered first, so calling start() twice does not leave two
        // receivers registered.
        if (hasPhoneStatePermission()) {
            unregisterPhoneReceiver();
            this.callStateReceiver = new PhoneStateReceiver(this);
            this.context.registerReceiver(this.callStateReceiver, PhoneStateReceiver.createFilter());
        } else {
            logWarning("Permission READ_PHONE_STATE was not granted. Parameter may contain inaccurate values");
        }
        // The audio listener is added even without the phone permission, so audio modes are then
        // the only source.
        this.audioMonitor.addListener(this);
    }

    @Override
    public void stop() {
        unregisterPhoneReceiver();
        unregisterAudioListener();
    }

    @Override
    protected void finalize() throws Throwable {
        // Drops registrations on collection. super.finalize() runs even if stop() throws.
        try {
            stop();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void onRingingStarted(@NonNull Date date) {
        // Ringing starts a cellular call with state 1 and direction 2, not answered, with no end
        // time.
        this.callType = "cell";
        this.lastState = 1;
        this.direction = 2;
        this.callStartTime = date;
        this.callEndTime = null;
        this.answered = false;
        this.cellCallSeen = true;
    }

    @Override
    public void onRingingEnded(@NonNull Date date) {
        // The given date becomes the start; the end is the current time, not a time passed by the
        // receiver.
        setCallState("cell", 1, date, new Date());
        clearPending();
        this.cellCallSeen = true;
    }

    @Override
    public void onOffHookStarted(@NonNull Date date) {
        // Going off-hook starts a cellular call with state 1 and direction 1, clearing any
        // previous end and answered flag.
        beginCallState("cell", date);
        this.cellCallSeen = true;
    }

    @Override
    public void onOffHookEnded(@NonNull Date date) {
        // The call is marked answered with state 2 from the given date and no end time.
        setAnsweredState("cell", date);
        this.cellCallSeen = true;
    }

    @Override
    public void onAudioModeChanged(@NonNull AudioFocusMonitor.AudioMode mode) {
        handleAudioMode(mode);
    }

    @Override
    public void onOngoingCall(@NonNull Date startDate, @NonNull Date endDate) {
        // The call is recorded as finished with direction 1 and the given start and end; a pending
        // focus resume is flushed.
        setCallState("cell", 1, startDate, endDate);
        clearPending();
        this.cellCallSeen = true;
    }

    /**
     * A read view of one fetch: the state is fixed when it is built, and the other values are
     * resolved when each getter is called.
     */
    interface CallSnapshot {
        String getType();

        int getDirection();

        int getState();

        long getDuration();

        boolean isAnswered();
    }
}
