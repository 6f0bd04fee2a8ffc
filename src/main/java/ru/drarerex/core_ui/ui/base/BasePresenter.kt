package ru.drarerex.core_ui.ui.base

import android.os.Bundle
import nr.a_2

abstract class BasePresenter<V : BaseView> {

    protected var mView: V? = null
    protected val disposables = a_2()

    open fun onCreate(mView: V?) {
        this.mView = mView
    }

    open fun onExtras(extras: Bundle?) {}

    open fun saveState(state: Bundle?) {}

    open fun restoreState(state: Bundle?) {}

    /**
     * Clears subscriptions first, then drops the view so later calls see null.
     */
    open fun onDestroy() {
        clearDisposables()
        mView = null
    }

    open fun clearDisposables() {
        disposables.clear()
    }
}
