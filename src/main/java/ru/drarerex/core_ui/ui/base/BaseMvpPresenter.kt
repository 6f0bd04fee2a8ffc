/*
 * Moxy presenter base that clears its shared CompositeDisposable on destroy, before Moxy's own
 * teardown runs.
 */
package ru.drarerex.core_ui.ui.base

import moxy.MvpPresenter
import moxy.MvpView
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseMvpPresenter<View : MvpView> : MvpPresenter<View>() {
    protected val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
