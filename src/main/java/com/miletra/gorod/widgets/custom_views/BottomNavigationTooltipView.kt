/*
 * Shows a dismissible tooltip over a row of tabs, with HTML body text, one icon on the left or
 * right, and an arrow pointing at the tooltip's tab. Setting either tooltip or tabsCount re-runs
 * update(), which redraws text, icon side and arrow from both values, so they can be assigned in
 * any order. Taps on the layout and on the close button go to onClick and onCloseClick, which are
 * read at tap time and so can be set after construction.
 */
package com.miletra.gorod.widgets.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miletra.gorod.databinding.ViewBottomNavigationTooltipBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.entity.BottomNavigationTooltip
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class BottomNavigationTooltipView : ConstraintLayout {

    var onClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    /**
     * Inflated in a property initializer, which runs before each secondary constructor body, so
     * the listeners set there can already use it.
     */
    private val binding = ViewBottomNavigationTooltipBinding.inflate(LayoutInflater.from(context), this, true)

    var tabsCount: Int = 0
        set(value) {
            field = value
            update()
        }

    var tooltip: BottomNavigationTooltip? = null
        set(value) {
            field = value
            update()
        }

    constructor(context: Context) : super(context) {
        binding.rootLayout.setOnClickListener { onClick?.invoke() }
        binding.closeButton.setOnClickListener { onCloseClick?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.rootLayout.setOnClickListener { onClick?.invoke() }
        binding.closeButton.setOnClickListener { onCloseClick?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding.rootLayout.setOnClickListener { onClick?.invoke() }
        binding.closeButton.setOnClickListener { onCloseClick?.invoke() }
    }

    private fun update() {
        binding.bodyTextView.text = fromHtml(context, tooltip?.body.orEmpty()).trim()

        // The icon goes on the side opposite to the tooltip's tab
        if (tooltip?.position ?: 0 < tabsCount / 2) {
            updateIcon(binding.rightIconImageView, binding.leftIconImageView)
        } else {
            updateIcon(binding.leftIconImageView, binding.rightIconImageView)
        }

        updateArrow()
    }

    private fun updateArrow() {
        val position = tooltip?.position
        // The bounds check also keeps a tabsCount of 0 out of the division below; for position 1
        // of 4 tabs the guideline sits at 1.5 / 4 = 0.375 of the width.
        if (tabsCount >= 1 && position != null && position >= 0 && position < tabsCount) {
            binding.arrowImageView.visible()
            // Centre the arrow over the tooltip's tab
            binding.guideline1.setGuidelinePercent((position + 0.5f) / tabsCount)
        } else {
            binding.arrowImageView.gone()
        }
    }

    private fun updateIcon(activeImageView: ImageView, inactiveImageView: ImageView) {
        inactiveImageView.gone()
        activeImageView.visible()
        Glide.with(this).load(tooltip?.icon).apply(RequestOptions.centerCropTransform()).into(activeImageView)
    }

}
