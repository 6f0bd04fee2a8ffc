/*
 * Holds a CompositeDisposable that subclasses fill, clearing it in onDestroy to cancel their work.
 */
package ru.drarerex.managers.background.service

import android.app.Service
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseService : Service() {

    protected val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
