package app.async;

import bs.b_2;
import bs.d_2;
import bs.e_2;
import bs.f_2;
import bs.m_2;
import bs.n_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kr.o_2;

/**
 * Holds one scheduler per kind in static fields that are set when Schedulers first loads. Four of
 * them go through a Callable holder; the trampoline one comes straight from n_2.e().
 */
public final class Schedulers {

    static final o_2 mainScheduler = gs.a_2.h(new MainThreadHolder());
    static final o_2 computationScheduler = gs.a_2.e(new ComputationHolder());
    static final o_2 ioScheduler = gs.a_2.f(new IoHolder());


    static final o_2 trampolineScheduler = n_2.e();

    static final o_2 newThreadScheduler = gs.a_2.g(new NewThreadHolder());

    public static o_2 getComputationScheduler() {
        return gs.a_2.q(computationScheduler);
    }

    /**
     * Returns a new wrapper on every call; no instance is cached.
     */
    public static o_2 fromExecutor(Executor executor) {
        return new d_2(executor, false);
    }

    public static o_2 getIoScheduler() {
        return gs.a_2.s(ioScheduler);
    }

    public static o_2 getMainScheduler() {
        return gs.a_2.u(mainScheduler);
    }

    /**
     * call() reads a field of a nested holder class, so the scheduler behind it is constructed on
     * the first call, not when Schedulers loads. JVM class initialization runs that constructor
     * once, even under concurrent calls.
     */
    static final class ComputationHolder implements Callable<o_2> {
        @Override
        public o_2 call() throws Exception {
            return ComputationSchedulerHolder.scheduler;
        }
    }

    static final class MainThreadHolder implements Callable<o_2> {
        @Override
        public o_2 call() throws Exception {
            return MainSchedulerHolder.scheduler;
        }
    }

    static final class NewThreadHolder implements Callable<o_2> {
        @Override
        public o_2 call() throws Exception {
            return NewThreadSchedulerHolder.scheduler;
        }
    }

    static final class IoHolder implements Callable<o_2> {
        @Override
        public o_2 call() throws Exception {
            return IoSchedulerHolder.scheduler;
        }
    }

    static final class NewThreadSchedulerHolder {
        static final o_2 scheduler = new f_2();
    }

    static final class IoSchedulerHolder {
        static final o_2 scheduler = new e_2();
    }

    static final class ComputationSchedulerHolder {
        static final o_2 scheduler = new b_2();
    }

    static final class MainSchedulerHolder {
        static final o_2 scheduler = new m_2();
    }
}
