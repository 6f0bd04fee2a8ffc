/*
 * Base for full-screen fragments that pair a ViewBinding with a view model and report each
 * lifecycle callback to it as a ViewEvent, always after the framework call. The view model is
 * created in onCreate from the injected factory, and the binding lives from onCreateView to
 * onDestroyView. onViewCreated applies the background color, then calls onLayoutReady, onViewReady
 * and observeViewModel in that order.
 */
package ecom.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.payment.api.UiStyleProvider
import ecom.ui.BaseViewModel.ViewEvent
import errors.ViewBindingOutOfLifecycleException
import viewmodel.ViewModelFactory

abstract class BaseFragment<ActionEvent : Any, VM : BaseViewModel<ActionEvent>, B : ViewBinding> : Fragment() {

    @JvmField
    var viewModelFactory: ViewModelFactory<Any>? = null
    protected lateinit var viewModel: VM
    private var _binding: B? = null
    lateinit var config: UiStyleProvider

    abstract fun getViewModelClass(): Class<VM>

    abstract fun inject()

    protected val binding: B
        get() = _binding ?: throw ViewBindingOutOfLifecycleException

    /**
     * Override to create binding
     *
     */
    open fun createBinding(): B? = null

    fun getViewModelFactory(): ViewModelFactory<Any>? = viewModelFactory

    open fun onViewReady() = Unit

    open fun onViewBound() = Unit

    open fun onLayoutReady() = Unit

    override fun onAttach(context: Context) {
        // inject() runs before super.onAttach so viewModelFactory and config are set before
        // onCreate and onViewCreated read them.
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created by calling the factory directly, not through ViewModelProvider, so no
        // ViewModelStore keeps it; reuse across recreation depends on the factory alone.
        viewModel = getViewModelFactory()!!.create(getViewModelClass())
        viewModel.sendEvent(ViewEvent.OnCreate)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding()
        val view = this.binding.root
        onViewBound()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the next onCreateView, so callbacks that outlive the
        // view must not touch it.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.sendEvent(ViewEvent.OnDestroy)
    }

    override fun onPause() {
        super.onPause()
        viewModel.sendEvent(ViewEvent.OnPause)
    }


    override fun onResume() {
        super.onResume()
        viewModel.sendEvent(ViewEvent.OnResume)
    }

    override fun onStart() {
        super.onStart()
        viewModel.sendEvent(ViewEvent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewModel.sendEvent(ViewEvent.OnStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // config is lateinit; reading it here throws if inject() did not set it.
        config.getColorPreferences()?.let { colors ->
            binding.root.setBackgroundColor(colors.mainBG)
        }
        // KeyboardAwareFragment hooks its listener here, before subclass setup in onViewReady.
        onLayoutReady()
        onViewReady()
        observeViewModel()
    }

    /** Starts collecting the view model's flows; runs once the view is set up. */
    open fun observeViewModel() = Unit

}
