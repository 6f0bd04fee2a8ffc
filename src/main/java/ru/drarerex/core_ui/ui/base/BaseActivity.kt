package ru.drarerex.core_ui.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base for BasePresenter screens. onCreate calls onViewCreated (where the subclass sets
 * its content) right after super.onCreate, then hands the presenter the intent extras, the saved
 * state and the view, in that order. Without a presenter every presenter call is a no-op.
 */
abstract class BaseActivity<V : BaseView> : AppCompatActivity() {

    protected open fun getMvpPresenter(): BasePresenter<V>? = null

    protected open fun getMvpView(): V? = null

    /** Sets the content view; runs inside onCreate, before the presenter gets the view. */
    protected open fun onViewCreated(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewCreated(savedInstanceState)
        intent?.extras?.also { getMvpPresenter()?.onExtras(it) }
        savedInstanceState?.also { getMvpPresenter()?.restoreState(it) }
        getMvpPresenter()?.onCreate(getMvpView())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getMvpPresenter()?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        getMvpPresenter()?.onDestroy()
        super.onDestroy()
    }
}
