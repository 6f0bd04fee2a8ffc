/*
 * Base for bottom-sheet dialog screens that pair a ViewBinding with a view model. initialize()
 * runs first in onAttach, so whatever it sets is in place when onCreate builds the view model
 * through a ViewModelProvider. onCreateView takes the binding from createBinding(), and
 * onViewCreated wires the sheet state, calls onDialogReady, styles the parent's indicator and
 * finally calls observeViewModel. Cancelling the sheet ends the hosting activity.
 */
package ecom.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.payment.api.UiStyleProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import errors.ViewBindingOutOfLifecycleException
import modern.payments.ecomandroid.R
import viewmodel.ViewModelFactory

abstract class BaseBottomSheetFragment<ActionEvent : Any, VM : BaseViewModel<ActionEvent>, B : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Factory read in onCreate; it must be non-null by then, or the !! throws
     * NullPointerException.
     */
    @JvmField
    var analytics: ViewModelFactory<Any>? = null
    protected lateinit var viewModel: VM
    private var behavior: BottomSheetBehavior<*>? = null
    private var _binding: B? = null
    private var hideIndicator: Boolean = false
    lateinit var config: UiStyleProvider

    /**
     * Pushed to the sheet behavior on every show of the dialog; nothing here changes it from
     * STATE_EXPANDED.
     */
    private var initialState: Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Throws until onCreateView stores the binding, and always throws if createBinding() is left
     * returning null.
     */
    protected val binding: B
        get() = _binding ?: throw ViewBindingOutOfLifecycleException

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Override if indicator must not be shown
     */
    protected open fun shouldHideIndicator(): Boolean = hideIndicator

    /**
     * Override to create binding
     *
     */
    open fun createBinding(): B? = null

    protected fun getViewModelFactory(): ViewModelFactory<Any>? = analytics

    open fun onViewReady() = Unit

    open fun onDialogReady() = Unit

    abstract fun initialize()

    override fun onAttach(context: Context) {
        initialize()
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog, for example by a back press or a tap outside, also finishes the
        // hosting activity.
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained through ViewModelProvider, so the instance is kept in this fragment's
        // ViewModelStore and reused across configuration changes.
        viewModel = ViewModelProvider(this, getViewModelFactory()!!).get(getViewModelClass())
        setStyle(STYLE_NO_FRAME, R.style.EcomBaseBottomSheetDialog)
        if (arguments == null) arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding()
        val view = this.binding.root
        onViewReady()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the dialog is not a BottomSheetDialog; applyState then does nothing.
        behavior = (dialog as? BottomSheetDialog)?.behavior
        dialog?.setOnShowListener { applyState(di = it) }
        onDialogReady()
        // The indicator lives in the parent fragment's view. With no parent or no view it is left
        // alone. Otherwise config must be set, or reading it throws.
        this.parentFragment?.view?.findViewById<View>(R.id.elbs_include_indicator)?.let { indicator ->
            indicator.visibility = if (shouldHideIndicator()) View.GONE else View.VISIBLE
            config.getColorPreferences()?.let { colors ->
                indicator.setBackgroundColor(colors.mainBG)
            }
        }
        observeViewModel()
    }

    /** Starts collecting the view model's flows; runs after onDialogReady. */
    open fun observeViewModel() = Unit

    private fun applyState(di: DialogInterface) {
        behavior?.state = initialState
    }
}
