/*
 * Contract for running a task after a delay and repeating it at a period, optionally paired with a
 * cancel action.
 */
package app.device;

import androidx.annotation.NonNull;

public interface Scheduler {

    void schedule(@NonNull Runnable task, long delayInMillis, long periodInMillis);

    void scheduleWithCancel(@NonNull Runnable task, long delayInMillis, long periodInMillis, @NonNull Runnable cancelAction);

    void cancel();
}
