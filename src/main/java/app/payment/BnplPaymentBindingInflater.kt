/*
 * Builds the view binding for one BNPL payment row. It inflates the row layout and attaches it to
 * the parent only when asked. It then looks up the two required text views and wraps them together
 * with the root. If either view is missing, the call throws an exception that names that view's
 * resource.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.databinding.SpayRvItemBnplPaymentBinding

// region Inflater

object BnplPaymentBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> SpayRvItemBnplPaymentBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): SpayRvItemBnplPaymentBinding {
            // Passing false here makes inflate return the row's own root rather than the parent,
            // which is what the ConstraintLayout cast below relies on; attaching is done by hand
            // just after.
            val root = inflater.inflate(R.layout.spay_rv_item_bnpl_payment, parent, false)
            if (attachToParent) {
                parent.addView(root)
            }
            // id is reassigned before each lookup, so when one fails the exception below names the
            // view that was actually missing; if the second lookup fails, it names the
            // total-amount view.
            var id = R.id.spay_slo_tv_amount
            val amount = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (amount != null) {
                id = R.id.spay_slo_tv_amount_bnpl_total
                val amountBnplTotal = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                if (amountBnplTotal != null) {
                    return SpayRvItemBnplPaymentBinding(root as ConstraintLayout, amount, amountBnplTotal)
                }
            }
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
}

// endregion
