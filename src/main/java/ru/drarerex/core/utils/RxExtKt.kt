/*
 * The same scheduler shortcuts are declared for both RxJava 3 types (io.reactivex.rxjava3) and
 * RxJava 2 types (io.reactivex), so both kinds of stream can be used with the same calls.
 * Overloads share names and are told apart by receiver type. The RxJava 3 versions bound T to Any,
 * because RxJava 3 streams carry no nulls. JvmName fixes the Java class to RxExtKt, so Java code
 * calls these as static methods with the stream as the first argument.
 */
@file:JvmName("RxExtKt")

package ru.drarerex.core.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers as AndroidSchedulers2
import io.reactivex.schedulers.Schedulers as Schedulers2

/** Rx helpers shared by the presenters: schedulers in one word, and a subscription kept in a composite. */

fun Disposable.putIn(disposables: CompositeDisposable): Disposable = also { disposables.add(it) }

/**
 * Adds an RxJava 2 subscription to an RxJava 2 composite. It returns the receiver, so the call can
 * close a subscribe chain.
 */
fun io.reactivex.disposables.Disposable.putIn(disposables: io.reactivex.disposables.CompositeDisposable) = also { disposables.add(it) }

/** An RxJava 2 subscription in an RxJava 3 composite: disposing the composite disposes it. */
fun io.reactivex.disposables.Disposable.putIn(disposables: CompositeDisposable) = also { disposables.add(Disposable.fromAction(it::dispose)) }

/**
 * observeOn moves only the operators below it and the subscriber to the Android main thread. Work
 * above it stays on whatever scheduler subscribeOn chose.
 */
fun <T : Any> Single<T>.observeOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Flowable<T>.observeOnMainThread(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Maybe<T>.observeOnMainThread(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())
fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())
/**
 * These RxJava 2 twins use the RxJava 2 Android scheduler, imported as AndroidSchedulers2.
 */
fun <T> io.reactivex.Single<T>.observeOnMainThread(): io.reactivex.Single<T> = observeOn(AndroidSchedulers2.mainThread())
fun <T> io.reactivex.Observable<T>.observeOnMainThread(): io.reactivex.Observable<T> = observeOn(AndroidSchedulers2.mainThread())
fun <T> io.reactivex.Flowable<T>.observeOnMainThread(): io.reactivex.Flowable<T> = observeOn(AndroidSchedulers2.mainThread())
fun <T> io.reactivex.Maybe<T>.observeOnMainThread(): io.reactivex.Maybe<T> = observeOn(AndroidSchedulers2.mainThread())
fun io.reactivex.Completable.observeOnMainThread(): io.reactivex.Completable = observeOn(AndroidSchedulers2.mainThread())

/**
 * Only the RxJava 2 Completable has this helper. It runs the subscription, and with it the
 * Completable's upstream work, on the main thread.
 */
fun io.reactivex.Completable.subscribeOnMainThread(): io.reactivex.Completable = subscribeOn(AndroidSchedulers2.mainThread())

/**
 * subscribeOn sets where the source is subscribed. A chain ending with observeOnMainThread
 * therefore works on the io pool and delivers results on the main thread. If subscribeOn is called
 * more than once, the call nearest the source usually decides.
 */
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())
fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())
fun <T : Any> Flowable<T>.subscribeOnIo(): Flowable<T> = subscribeOn(Schedulers.io())
fun <T : Any> Maybe<T>.subscribeOnIo(): Maybe<T> = subscribeOn(Schedulers.io())
fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())
fun <T> io.reactivex.Single<T>.subscribeOnIo(): io.reactivex.Single<T> = subscribeOn(Schedulers2.io())
fun <T> io.reactivex.Observable<T>.subscribeOnIo(): io.reactivex.Observable<T> = subscribeOn(Schedulers2.io())
fun <T> io.reactivex.Flowable<T>.subscribeOnIo(): io.reactivex.Flowable<T> = subscribeOn(Schedulers2.io())
fun <T> io.reactivex.Maybe<T>.subscribeOnIo(): io.reactivex.Maybe<T> = subscribeOn(Schedulers2.io())
fun io.reactivex.Completable.subscribeOnIo(): io.reactivex.Completable = subscribeOn(Schedulers2.io())

/**
 * Moves the operators after it onto the io pool, for blocking work done with a result. Only
 * Single, Observable and Completable get this helper.
 */
fun <T : Any> Single<T>.observeOnIo(): Single<T> = observeOn(Schedulers.io())
fun <T : Any> Observable<T>.observeOnIo(): Observable<T> = observeOn(Schedulers.io())
fun Completable.observeOnIo(): Completable = observeOn(Schedulers.io())
fun <T> io.reactivex.Single<T>.observeOnIo(): io.reactivex.Single<T> = observeOn(Schedulers2.io())
fun <T> io.reactivex.Observable<T>.observeOnIo(): io.reactivex.Observable<T> = observeOn(Schedulers2.io())
fun io.reactivex.Completable.observeOnIo(): io.reactivex.Completable = observeOn(Schedulers2.io())

/**
 * The computation pool is sized for CPU-bound work. Blocking calls belong on io, because a blocked
 * computation thread holds up the other tasks in that pool.
 */
fun <T : Any> Single<T>.subscribeOnComputation(): Single<T> = subscribeOn(Schedulers.computation())
fun <T : Any> Observable<T>.subscribeOnComputation(): Observable<T> = subscribeOn(Schedulers.computation())
fun Completable.subscribeOnComputation(): Completable = subscribeOn(Schedulers.computation())
fun <T> io.reactivex.Single<T>.subscribeOnComputation(): io.reactivex.Single<T> = subscribeOn(Schedulers2.computation())
fun <T> io.reactivex.Observable<T>.subscribeOnComputation(): io.reactivex.Observable<T> = subscribeOn(Schedulers2.computation())
fun io.reactivex.Completable.subscribeOnComputation(): io.reactivex.Completable = subscribeOn(Schedulers2.computation())

/**
 * Only the RxJava 3 Single and Observable, and the RxJava 2 Single, have this variant.
 */
fun <T : Any> Single<T>.observeOnComputation(): Single<T> = observeOn(Schedulers.computation())
fun <T : Any> Observable<T>.observeOnComputation(): Observable<T> = observeOn(Schedulers.computation())
fun <T> io.reactivex.Single<T>.observeOnComputation(): io.reactivex.Single<T> = observeOn(Schedulers2.computation())
