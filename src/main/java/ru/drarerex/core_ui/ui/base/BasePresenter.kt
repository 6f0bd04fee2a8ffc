/*
 * Plain presenter base driven by the Base fragments: onCreate stores the view, onDestroy clears
 * subscriptions and drops the view, and the Bundle hooks do nothing unless overridden.
 */
package ru.drarerex.core_ui.ui.base

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BasePresenter<V : BaseView> {

    protected var mView: V? = null
    protected val disposables = CompositeDisposable()

    open fun onCreate(mView: V?) {
        this.mView = mView
    }

    open fun onExtras(extras: Bundle?) {}

    open fun saveState(state: Bundle?) {}

    open fun restoreState(state: Bundle?) {}

    open fun onDestroy() {
        clearDisposables()
        mView = null
    }

    open fun clearDisposables() {
        disposables.clear()
    }
}
