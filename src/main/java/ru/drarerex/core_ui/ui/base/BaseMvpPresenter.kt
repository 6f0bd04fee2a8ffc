package ru.drarerex.core_ui.ui.base

import moxy.MvpPresenter
import moxy.MvpView
import nr.a_2

abstract class BaseMvpPresenter<View : MvpView> : MvpPresenter<View>() {
    protected val disposables = a_2()

    /**
     * Subscriptions are released before Moxy tears down the presenter.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
