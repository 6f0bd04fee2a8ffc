/*
 * Screen offering to retry a payment without BNPL or to leave. createBinding inflates the layout
 * and checks five required children before building the binding, and onViewCreated wires both
 * buttons. The pay button logs a touch and launches retryWithoutBnpl in the view model scope. The
 * leave button logs a touch and navigates to LeaveDestination.
 */
package app.payment

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import spay.sdk.R

internal class RetryWithoutBnplFragment : BaseFragment2<ReviewController, RetryWithoutBnplBinding>() {
    override fun createBinding(): RetryWithoutBnplBinding {
        // Inflated with no parent, so the view returned is the layout's own root.
        val view = layoutInflater.inflate(R.layout.spay_layout_retry_without_bnpl, null, false)
        // Every required child is checked in turn; the id looked up last names the missing view
        var id = R.id.spay_lrwb_actv_subtitle
        // Subtitle, title and animation are only checked for presence; the binding keeps none of
        // them.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
            id = R.id.spay_lrwb_actv_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = R.id.spay_lrwb_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_lrwb_mb_leave
                    val leaveButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (leaveButton != null) {
                        id = R.id.spay_lrwb_mb_pay
                        val payButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (payButton != null) {
                            // Only the two buttons are stored; the root must be a ConstraintLayout
                            // or the cast throws ClassCastException.
                            return RetryWithoutBnplBinding(view as ConstraintLayout, leaveButton, payButton)
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; e.g. with subtitle and title present but the Lottie
        // view absent, id is still spay_lrwb_lottie_failure.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun viewModelClass(): Class<ReviewController> = ReviewController::class.java
    override fun initDependencies() {
        // When ComponentHolder.instance is null, dependency is left unset.
        ComponentHolder.instance?.let { dependency = it.sdkComponent.getTouchUiComponentInternal() }
    }

    /**
     * Listeners are attached here because binding() must already hold the inflated view.
     */
    override fun onViewCreated() {
        bindClickListeners()
    }

    /**
     * binding() is read once and both listeners are set inside one with block.
     */
    private fun bindClickListeners() = with(binding()) {
        payButton.setOnClickListener {
            onTopButtonClick()
        }
        leaveButton.setOnClickListener {
            onBottomButtonClick()
        }
    }

    private fun onTopButtonClick() {
        // Logged before the retry is launched, so the touch is recorded even if the retry fails.
        viewModel.analytics.logEvent(AnalyticsEvent(TouchTarget.TOUCH_TOP_BUTTON, ScreenType.STATUS_VIEW, ActionType.TOUCH))
        // retryWithoutBnpl suspends, so it runs in viewModelScope; it is cancelled when the view
        // model is cleared, not when the view goes away.
        viewModel.viewModelScope.launch { viewModel.retryWithoutBnpl() }
    }
    private fun onBottomButtonClick() {
        // The router is cast to RouterImpl, which throws ClassCastException for any other router
        // type; the command carries false.
        viewModel.analytics.logEvent(AnalyticsEvent(TouchTarget.TOUCH_BOTTOM_BUTTON, ScreenType.STATUS_VIEW, ActionType.TOUCH))
        (viewModel.router as RouterImpl).navigate(NavigateCommand(LeaveDestination, false))
    }
}
