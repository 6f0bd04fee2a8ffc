/*
 * Builds the view binding for the BNPL helper list item: it inflates the layout, attaches it to
 * the parent only when asked, and looks up each required child in a fixed order. The first child
 * that cannot be found stops the build with an exception naming its resource, and the binding is
 * created only once every lookup succeeds.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView

internal object BnplHelperBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemBnplHelperBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SpayRvItemBnplHelperBinding {
        // The layout is always inflated unattached, so it can be added to the parent by hand below
        // only when p3 is true.
        val view = p1.inflate(R.layout.spay_rv_item_bnpl_helper, p2, false)
        if (p3) {
            // When p3 is true the parent must be non-null, otherwise the non-null assertion throws
            // before any lookup.
            p2!!.addView(view)
        }
        // missingId always holds the ID of the lookup in progress, so the message below names the
        // first view that failed.
        var missingId = R.id.spay_srih_aciv_helper_icon
        val helperIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (helperIcon != null) {
            missingId = R.id.spay_srih_actv_helper_content
            val helperContent = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (helperContent != null) {
                missingId = R.id.spay_srih_actv_helper_header
                val helperHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (helperHeader != null) {
                    val root = view as ConstraintLayout
                    missingId = R.id.spay_srih_clcv_helper_icon
                    // The card logo view is only checked for presence and is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<CardLogoCompositeView>(view, missingId) != null) {
                        return SpayRvItemBnplHelperBinding(root, helperIcon, helperContent, helperHeader, root)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
