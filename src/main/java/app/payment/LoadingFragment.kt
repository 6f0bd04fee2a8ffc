/*
 * Loading screen fragment. It inflates the loading layout and checks that each required view
 * exists, and it takes its state from the wallet component when one is set. While at least
 * STARTED, it collects the countdown view model's non-null results and its payment state into two
 * collectors that drive the screen. Collection stops when the fragment falls below STARTED and
 * restarts when it returns.
 */
package app.payment

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SpayDotsLoaderView

internal class LoadingFragment : BaseFragment2<CountdownViewModel, LoadingBinding>() {
    override fun getViewModelClass(): Class<CountdownViewModel> {
        return CountdownViewModel::class.java
    }

    /**
     * Inflates without a parent and looks views up in a fixed order. The first missing view ends
     * the chain and is named in the thrown exception.
     */
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.spay_layout_loading, null, false)
        val layout = root as ConstraintLayout
        // Id of the view looked up last; reported if that view is missing
        var missingId = R.id.spay_sll_actv_local_session_id
        val localSessionId = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
        if (localSessionId != null) {
            missingId = R.id.spay_sll_gl_vertical_middle
            // The guideline and the dots loader are checked for presence but not passed to
            // LoadingBinding.
            if (ViewBindings.findChildViewById<Guideline>(root, missingId) != null) {
                missingId = R.id.spay_sll_group_spinner
                val spinnerGroup = ViewBindings.findChildViewById<Group>(root, missingId)
                if (spinnerGroup != null) {
                    missingId = R.id.spay_sll_lottie_spay_logo
                    val logo = ViewBindings.findChildViewById<LottieAnimationView>(root, missingId)
                    if (logo != null) {
                        missingId = R.id.spay_sll_sdlv_progress
                        if (ViewBindings.findChildViewById<SpayDotsLoaderView>(root, missingId) != null) {
                            missingId = R.id.spay_sll_tv_loading_text
                            val loadingText = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                            if (loadingText != null) {
                                return LoadingBinding(layout, localSessionId, spinnerGroup, logo, loadingText)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId holds that view's id. For
        // example, a missing spinner group reports spay_sll_group_spinner.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Leaves state unchanged when no wallet component is set.
     */
    override fun restoreState() {
        val walletComponent = WalletHolder.walletComponent
        if (walletComponent != null) {
            state = walletComponent.component.getState()
        }
    }

    override fun observeState() {
        val ctx = requireContext()
        // Nulls are dropped, so the result collector only sees actual results.
        val resultFlow = viewModel.resultState.filterNotNull()
        val minState = Lifecycle.State.STARTED
        // Each flow gets its own coroutine, because collect suspends and a second collect in the
        // same block would never start.
        lifecycleScope.launch {
            repeatOnLifecycle(minState) {
                resultFlow.collect(LoadingResultCollector(this@LoadingFragment, ctx))
            }
        }
        val paymentState = viewModel.paymentState
        lifecycleScope.launch {
            repeatOnLifecycle(minState) {
                paymentState.collect(LoadingStateCollector(this@LoadingFragment))
            }
        }
    }
}
