/*
 * Creates RxJava schedulers for computation, IO, new-thread and single-thread work, plus the
 * trampoline instance, while Schedulers is first initialised. Each RxJavaPlugins init call
 * receives a small Callable whose call() reads a nested holder class, so a concrete scheduler is
 * built only when its holder class initialises. The getters hand each stored scheduler to the
 * matching RxJavaPlugins on* hook at every call, and fromExecutor wraps a caller's Executor.
 */
package app.async;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Holds one scheduler per kind in static fields that are set when Schedulers first loads. Four of
 * them go through a Callable holder; the trampoline one comes straight from TrampolineScheduler.instance().
 */
public final class Schedulers {

    /**
     * If an init handler is installed in RxJavaPlugins, it receives the Callable and may never
     * call it, so MainSchedulerHolder never loads; otherwise the Callable is called right here. A
     * null scheduler from either path fails the class initialisation of Schedulers.
     */
    static final Scheduler mainScheduler = io.reactivex.rxjava3.plugins.RxJavaPlugins.initSingleScheduler(new MainThreadHolder());
    static final Scheduler computationScheduler = io.reactivex.rxjava3.plugins.RxJavaPlugins.initComputationScheduler(new ComputationHolder());
    static final Scheduler ioScheduler = io.reactivex.rxjava3.plugins.RxJavaPlugins.initIoScheduler(new IoHolder());


    /**
     * Not passed through any RxJavaPlugins init hook, so no init handler can replace it.
     */
    static final Scheduler trampolineScheduler = TrampolineScheduler.instance();

    static final Scheduler newThreadScheduler = io.reactivex.rxjava3.plugins.RxJavaPlugins.initNewThreadScheduler(new NewThreadHolder());

    /**
     * The on* hook is applied at each call, so a handler installed after class load still takes
     * effect; with no handler the stored field comes back unchanged.
     */
    public static Scheduler getComputationScheduler() {
        return io.reactivex.rxjava3.plugins.RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * Builds a new ExecutorScheduler on every call, with no caching and no RxJavaPlugins hook
     * applied.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler getIoScheduler() {
        return io.reactivex.rxjava3.plugins.RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler getMainScheduler() {
        return io.reactivex.rxjava3.plugins.RxJavaPlugins.onSingleScheduler(mainScheduler);
    }

    /**
     * On the first call(), reading the holder's static field triggers JVM class initialisation,
     * which runs once and is thread-safe; later calls return the same scheduler.
     */
    static final class ComputationHolder implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationSchedulerHolder.scheduler;
        }
    }

    static final class MainThreadHolder implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return MainSchedulerHolder.scheduler;
        }
    }

    static final class NewThreadHolder implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadSchedulerHolder.scheduler;
        }
    }

    static final class IoHolder implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoSchedulerHolder.scheduler;
        }
    }

    static final class NewThreadSchedulerHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    static final class IoSchedulerHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    static final class ComputationSchedulerHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class MainSchedulerHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }
}
