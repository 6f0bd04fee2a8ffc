/*
 * Inflates the single-helper list item layout and builds its binding, failing fast when a required
 * child view is absent. It inflates without attaching, adds the root to the parent only when
 * nesting is requested, then looks up each required child by ID before constructing the binding.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView

/**
 * Создание привязки элемента списка с одной подсказкой
 */
private object SpayRvItemSingleHelperBinderInflater :
    (LayoutInflater, ViewGroup, Boolean) -> SpayRvItemSingleHelperBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parentViewGroup: ViewGroup,
        nesting: Boolean
    ): SpayRvItemSingleHelperBinding {
        // Inflating with attachToParent false returns the item root itself rather than the parent,
        // so the root can be cast and bound below.
        val root = layoutInflater.inflate(R.layout.spay_rv_item_single_helper, parentViewGroup, false)

        if (nesting) {
            parentViewGroup.addView(root)
        }

        // requiredId is reassigned before each lookup so the thrown error names the exact ID that
        // was not found.
        var requiredId = R.id.spay_srish_aciv_helper_icon
        val spaySrishAcivHelperIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, requiredId)
            ?: throw missingView(root, requiredId)
        requiredId = R.id.spay_srish_actv_helper_content
        val spaySrishActvHelperContent = ViewBindings.findChildViewById<AppCompatTextView>(root, requiredId)
            ?: throw missingView(root, requiredId)
        requiredId = R.id.spay_srish_actv_helper_header
        val spaySrishActvHelperHeader = ViewBindings.findChildViewById<AppCompatTextView>(root, requiredId)
            ?: throw missingView(root, requiredId)
        // The root must be the ConstraintLayout, otherwise the cast throws; it fills both the root
        // and the helper-root slots of the binding.
        val spaySrishClcvHelperRoot = root as ConstraintLayout
        requiredId = R.id.spay_srish_clcv_helper_icon
        // This lookup only checks that the logo view exists; its result is not passed into the
        // binding.
        ViewBindings.findChildViewById<CardLogoCompositeView>(root, requiredId)
            ?: throw missingView(root, requiredId)

        return SpayRvItemSingleHelperBinding(
            spaySrishClcvHelperRoot,
            spaySrishAcivHelperIcon,
            spaySrishActvHelperContent,
            spaySrishActvHelperHeader,
            spaySrishClcvHelperRoot
        )
    }

    /**
     * Resolves the ID to its resource name for the message, rather than showing the raw integer.
     */
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
