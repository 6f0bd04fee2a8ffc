/*
 * Fragment base that feeds an optional BasePresenter through the fragment lifecycle: arguments and
 * saved state in onCreate, the view once it exists, and teardown together with the view. Without a
 * presenter every call is skipped.
 */
package ru.drarerex.core_ui.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment<V : BaseView> : Fragment() {

    protected open fun getMvpPresenter(): BasePresenter<V>? = null

    protected open fun getMvpView(): V? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { getMvpPresenter()?.onExtras(it) }
        // Runs after onExtras, so saved values can overwrite what the arguments set.
        savedInstanceState?.also { getMvpPresenter()?.restoreState(it) }
    }

    override fun onDestroyView() {
        getMvpPresenter()?.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getMvpPresenter()?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMvpPresenter()?.onCreate(getMvpView())
    }
}
