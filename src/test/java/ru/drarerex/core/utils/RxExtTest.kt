/*
 * Checks the scheduler and disposal extensions for both RxJava 3 and RxJava 2 chains. The thread
 * tests record which thread runs the work and which receives the result. They then pump
 * Robolectric's main looper until the result arrives or five seconds pass. The putIn tests check
 * that a subscription added to a CompositeDisposable is disposed along with it.
 */
package ru.drarerex.core.utils

import android.app.Application
import android.os.Looper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxExtTest {

    @Test
    fun subscribeOnIoWorksOffTheCallerAndObserveOnMainThreadDeliversOnTheMainLooper() {
        val workThread = AtomicReference<Thread>()
        val resultThread = AtomicReference<Thread>()
        Single.fromCallable { workThread.set(Thread.currentThread()); 1 }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe { _ -> resultThread.set(Thread.currentThread()) }

        // Under Robolectric, work posted to the main looper runs only when idle() is called, so
        // the loop idles it repeatedly. The sleep gives the background thread time to finish and
        // post.
        val deadline = System.currentTimeMillis() + 5000
        while (resultThread.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // RxCachedThreadScheduler is the thread name prefix of RxJava's io scheduler, which shows
        // the work did not run on the test thread.
        assertTrue(workThread.get().name.startsWith("RxCachedThreadScheduler"))
        assertEquals(Looper.getMainLooper().thread, resultThread.get())
    }

    @Test
    fun rx2ChainsGetTheSameSchedulers() {
        val resultThread = AtomicReference<Thread>()
        // This chain uses the RxJava 2 Single from io.reactivex, so the extensions need overloads
        // for both packages. Only the delivery thread is checked here.
        io.reactivex.Single.just(1).subscribeOnComputation().observeOnMainThread().subscribe { _ -> resultThread.set(Thread.currentThread()) }
        val deadline = System.currentTimeMillis() + 5000
        while (resultThread.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(Looper.getMainLooper().thread, resultThread.get())
    }

    @Test
    fun putInKeepsTheSubscriptionUntilTheCompositeIsDisposed() {
        val disposables = CompositeDisposable()
        val rx3 = Single.never<Int>().subscribe().putIn(disposables)
        val rx2 = io.reactivex.Single.never<Int>().subscribe().putIn(disposables)
        // The RxJava 2 Disposable goes into the same RxJava 3 CompositeDisposable and is counted
        // as one of the two entries.
        assertEquals(2, disposables.size())

        disposables.dispose()

        assertTrue(rx3.isDisposed)
        assertTrue(rx2.isDisposed)
    }

    @Test
    fun putInAfterDisposalDisposesAtOnce() {
        // A CompositeDisposable that is already disposed disposes anything added to it at once.
        // The subscription added through putIn ends up disposed the same way.
        val disposables = CompositeDisposable().apply { dispose() }
        val rx3 = Single.never<Int>().subscribe().putIn(disposables)
        assertTrue(rx3.isDisposed)
    }
}
