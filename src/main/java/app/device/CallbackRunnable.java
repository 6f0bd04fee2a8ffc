/*
 * Wraps a DeferredCollector.Job as a Runnable for an executor; run passes the job to
 * DeferredCollector.Job.start with a null callback.
 */
package app.device;

import app.collect.Callback;

public final class CallbackRunnable implements Runnable {


    public final DeferredCollector.Job callback;
    public CallbackRunnable(final DeferredCollector.Job callback, final Callback callback1) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeferredCollector.Job.start(this.callback, null);
    }
}
