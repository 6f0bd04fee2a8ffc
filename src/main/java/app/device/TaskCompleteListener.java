/*
 * Adapts a Google Play services Task completion to the signal callback. When the task finishes,
 * the stored callback and the task go to onTaskComplete, with null as the middle argument.
 */
package app.device;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final AsyncSignalTask.Callback callback;

    public TaskCompleteListener(AsyncSignalTask.Callback callback, signal.SignalRequest request) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        AsyncSignalTask.Callback.onTaskComplete(this.callback, null, task);
    }
}
