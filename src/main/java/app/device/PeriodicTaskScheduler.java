/*
 * Runs one callback repeatedly on its own single-thread scheduled executor. It can stop after a
 * duration and then run an expiry action once. Each schedule call cancels the previous run and
 * creates a fresh executor, and all state is guarded by the object's monitor. The tick checks
 * interruption and expiry under the lock but calls the callback outside it, so a slow callback
 * does not block cancel.
 */
package app.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler
implements Scheduler {
    @Nullable
    private ScheduledExecutorService executor;
    @Nullable
    private Runnable onExpire;
    @Nullable
    private Runnable onTick;
    private long expiryTime;
    private final Runnable tickRunnable = new Runnable(){

        @Override
        public void run() {
            Runnable tick;
            synchronized (PeriodicTaskScheduler.this) {
                // An interrupted tick belongs to an executor that has already been shut down.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                // Example: duration 5000 scheduled at time 1000 gives expiryTime 6000. The first
                // tick after 6000 runs onExpire, and cancel then clears the callbacks and shuts
                // the executor down.
                if (PeriodicTaskScheduler.this.expiryTime > 0L && System.currentTimeMillis() > PeriodicTaskScheduler.this.expiryTime) {
                    if (PeriodicTaskScheduler.this.onExpire != null) {
                        PeriodicTaskScheduler.this.onExpire.run();
                    }
                    PeriodicTaskScheduler.this.cancel();
                    return;
                }
                tick = PeriodicTaskScheduler.this.onTick;
            }
            if (tick != null) {
                tick.run();
            }
        }
    };

    private synchronized void scheduleInternal(@NonNull Runnable runnable, long initialDelay, long period, long duration, @Nullable Runnable expireAction) {
        // Cancelling first shuts down any earlier executor, so at most one task from this object
        // is pending.
        this.cancel();
        this.onTick = runnable;
        this.onExpire = expireAction;
        if (duration > 0L) {
            this.expiryTime = System.currentTimeMillis() + duration;
        } else {
            this.expiryTime = 0L;
        }
        this.executor = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, period is the gap between the end of one tick and the start of the
        // next. Both public methods pass 0 as the initial delay, so the first tick is due at once.
        this.executor.scheduleWithFixedDelay(this.tickRunnable, initialDelay, period, TimeUnit.MILLISECONDS);
    }

    @Override
    public void schedule(@NonNull Runnable runnable, long period, long duration) {
        this.scheduleInternal(runnable, 0L, period, duration, null);
    }

    @Override
    public void scheduleWithCancel(@NonNull Runnable runnable, long period, long duration, @NonNull Runnable expireAction) {
        this.scheduleInternal(runnable, 0L, period, duration, expireAction);
    }

    @Override
    public synchronized void cancel() {
        if (this.executor != null) {
            // shutdownNow interrupts a tick in progress, and the tick's interruption check relies
            // on that. When cancel is called from inside a tick, the tick's own thread is
            // interrupted.
            this.executor.shutdownNow();
            this.executor = null;
        }
        this.onTick = null;
        this.onExpire = null;
    }

}
