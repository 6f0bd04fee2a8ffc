/*
 * Shows the OTP error screen, whose single button sends the user back to payment methods.
 * createBinding inflates the layout and checks four required views in order, throwing with the
 * name of the first one missing. Only the root and the button are kept, and initViews attaches the
 * click handler that dispatches OpenPaymentMethodsEvent through the ViewModel's dispatcher.
 */
package app.payment

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import spay.sdk.R

internal class OtpErrorFragment : BaseFragment<OtpErrorViewModel, SpayLayoutOtpErrorBinding>() {

    private fun onRetryClick(view: View) {
        (viewModel.dispatcher as EventDispatcherImpl).dispatch(OpenPaymentMethodsEvent)
    }

    override fun createBinding(): SpayLayoutOtpErrorBinding {
        // The layout is inflated with no parent, so its root layout parameters are not resolved
        // against a container.
        val view = layoutInflater.inflate(R.layout.spay_layout_otp_error, null, false)
        // missingId tracks the lookup in progress, so the error names the first view that was
        // absent.
        var missingId = R.id.spay_sloe_actv_subtitle
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
            missingId = R.id.spay_sloe_actv_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                val root = view as ConstraintLayout
                missingId = R.id.spay_sloe_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) != null) {
                    missingId = R.id.spay_sloe_mb_to_payment_methods_button
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                    if (button != null) {
                        // The subtitle, title and animation are only checked for presence, and the
                        // binding keeps just the root and the button.
                        return SpayLayoutOtpErrorBinding(root, button)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun viewModelClass() = OtpErrorViewModel::class.java

    override fun inject() {
        // If no component is available, merchantIcon is left unassigned.
        ComponentHolder.component?.let { merchantIcon = it.module.provide() }
    }

    override fun initViews() {
        bindClickListener()
    }

    fun bindClickListener() {
        // Throws BindingErrors.missingBinding if this runs while binding is null.
        val bindingLocal = binding ?: throw BindingErrors.missingBinding
        bindingLocal.mbToPaymentMethodsButton.setOnClickListener { view ->
            onRetryClick(view)
        }
    }
}
