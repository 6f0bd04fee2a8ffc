/*
 * Fragment for the fraud review screen that inflates a container layout, takes its dependencies
 * from ComponentHolder and renders the view model's state. observeState drops null states and
 * hands each remaining state to handleState, collecting only while the fragment is at least
 * STARTED.
 */
package app.payment

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R

internal class FraudReviewFragment : BaseFragment2<FraudReviewViewModel, FragmentContainerBinding>() {

    companion object {
        @JvmField
        val DEFAULT_ARG = 0
    }

    override fun viewModelClass() = FraudReviewViewModel::class.java

    override fun initDependencies() {
        // When ComponentHolder.instance is null, dependency is left unset.
        ComponentHolder.instance?.let { dependency = it.sdkComponent.getTouchUiComponentInternal() }
    }

    override fun createBinding(): FragmentContainerBinding {
        // Inflated with no parent and without attaching, so the layout's own root is returned.
        val view = layoutInflater.inflate(R.layout.spay_fragment_fraud_review, null, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a FragmentContainerView or the cast throws ClassCastException.
        return FragmentContainerBinding(view as FragmentContainerView)
    }

    override fun observeState() {
        val state = viewModel.screenState.filterNotNull()
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
            // reaches STARTED again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { handleState(it) }
            }
        }
    }
}
