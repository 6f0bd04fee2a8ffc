package app.async;

import bs.b_2;
import bs.d_2;
import bs.e_2;
import bs.f_2;
import bs.m_2;
import bs.n_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Holds one scheduler per kind in static fields that are set when Schedulers first loads. Four of
 * them go through a Callable holder; the trampoline one comes straight from n_2.e().
 */
public final class Schedulers {

    static final Scheduler mainScheduler = gs.a_2.h(new MainThreadHolder());
    static final Scheduler computationScheduler = gs.a_2.e(new ComputationHolder());
    static final Scheduler ioScheduler = gs.a_2.f(new IoHolder());


    static final Scheduler trampolineScheduler = n_2.e();

    static final Scheduler newThreadScheduler = gs.a_2.g(new NewThreadHolder());

    public static Scheduler getComputationScheduler() {
        return gs.a_2.q(computationScheduler);
    }

    /**
     * Returns a new wrapper on every call; no instance is cached.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new d_2(executor, false);
    }

    public static Scheduler getIoScheduler() {
        return gs.a_2.s(ioScheduler);
    }

    public static Scheduler getMainScheduler() {
        return gs.a_2.u(mainScheduler);
    }

    /**
     * call() reads a field of a nested holder class, so the scheduler behind it is constructed on
     * the first call, not when Schedulers loads. JVM class initialization runs that constructor
     * once, even under concurrent calls.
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
        static final Scheduler scheduler = new f_2();
    }

    static final class IoSchedulerHolder {
        static final Scheduler scheduler = new e_2();
    }

    static final class ComputationSchedulerHolder {
        static final Scheduler scheduler = new b_2();
    }

    static final class MainSchedulerHolder {
        static final Scheduler scheduler = new m_2();
    }
}
