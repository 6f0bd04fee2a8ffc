/*
 * Runs each task at once on the caller's thread, without queuing.
 */
package app.device;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    @Override
    public void execute(final Runnable command) {
        command.run();
    }
}
