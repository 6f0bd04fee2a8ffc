/*
 * Builds a row of tab views from tabs, tracks the selected one, and shows an optional tooltip
 * pointing at one tab. Assigning tabs or isMainActionEnabled rebuilds the child views and then
 * restyles them for the current selection. Changing the selection restyles them and closes the
 * tooltip when its tab gets selected. The closed state is kept in isTooltipClosed, which hides the
 * tooltip view and is saved together with the selected position in the instance state.
 */
package com.miletra.gorod.widgets.custom_views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemBottomNavigationBigBinding
import com.miletra.gorod.databinding.ItemBottomNavigationSmallBinding
import com.miletra.gorod.databinding.ViewBottomNavigationBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.entity.BottomNavigationTab
import ru.drarerex.core.model.entity.BottomNavigationTooltip
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class BottomNavigationView : ConstraintLayout {

    private val binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    var isMainActionEnabled = false
        set(value) {
            field = value
            updateTabs()
            updateSelection()
        }

    /**
     * Apart from closeTooltip, only onRestoreInstanceState assigns this, so a tooltip set after
     * closing stays hidden.
     */
    private var isTooltipClosed = false
        set(value) {
            field = value
            updateTooltip()
        }

    var onTabSelected: ((Int) -> Unit)? = null
    var onTooltipClick: ((Int) -> Unit)? = null
    var onTooltipClosed: ((Int) -> Unit)? = null

    var tabs: List<BottomNavigationTab> = emptyList()
        set(value) {
            field = value
            updateTabs()
            updateSelection()
        }

    private var selectedPosition = 0
        set(value) {
            field = value
            updateSelection()
        }

    var tooltip: BottomNavigationTooltip? = null
        set(value) {
            field = value
            updateTooltip()
        }

    constructor(context: Context) : super(context) {
        // Forwards a tooltip tap with the tooltip's position; nothing is sent while tooltip is
        // null.
        binding.tooltipView.onClick = {
            tooltip?.let {
                onTooltipClick?.invoke(it.position)
            }
        }
        binding.tooltipView.onCloseClick = {
            closeTooltip()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.tooltipView.onClick = {
            tooltip?.let {
                onTooltipClick?.invoke(it.position)
            }
        }
        binding.tooltipView.onCloseClick = {
            closeTooltip()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding.tooltipView.onClick = {
            tooltip?.let {
                onTooltipClick?.invoke(it.position)
            }
        }
        binding.tooltipView.onCloseClick = {
            closeTooltip()
        }
    }

    private fun closeTooltip() {
        // Reports at most once while the flag stays true: setting the flag first hides the view
        // through its setter, then onTooltipClosed receives the tooltip's position.
        if (!isTooltipClosed && tooltip != null) {
            isTooltipClosed = true
            tooltip?.let {
                onTooltipClosed?.invoke(it.position)
            }
        }
    }

    // The middle tab of an odd tab count is shown as the big main action
    private fun isMainActionTab(index: Int): Boolean {
        // With the flag on, 5 tabs make index 2 the main action; an even count never has one.
        return isMainActionEnabled && tabs.size % 2 == 1 && index == tabs.size / 2
    }

    private fun updateSelection() {
        // Loops over the built children but reads tabs[i], so it relies on updateTabs having made
        // one child per tab; before any tabs are built the loop does nothing.
        val tabsCount = binding.tabsLayout.childCount
        for (i in 0 until tabsCount) {
            val tab = tabs[i]
            // Same rule as in updateTabs, so each child is bound with the layout type it was
            // inflated from.
            if (isMainActionTab(i)) {
                val tabBinding = ItemBottomNavigationBigBinding.bind(binding.tabsLayout.getChildAt(i))
                tabBinding.textView.setTextColor(
                    ContextCompat.getColor(context, if (i == selectedPosition) R.color.blue_0033A0 else R.color.grey_A9B0C3)
                )
                Glide.with(this).load(if (i == selectedPosition) tab.image?.selected else tab.image?.default).into(tabBinding.imageView)
            } else {
                val tabBinding = ItemBottomNavigationSmallBinding.bind(binding.tabsLayout.getChildAt(i))
                tabBinding.textView.setTextColor(
                    ContextCompat.getColor(context, if (i == selectedPosition) R.color.blue_0033A0 else R.color.grey_A9B0C3)
                )
                Glide.with(this).load(if (i == selectedPosition) tab.image?.selected else tab.image?.default).into(tabBinding.imageView)
            }
        }

        // Selecting the tooltip's tab dismisses it and fires onTooltipClosed; setting a tooltip
        // alone does not run this check.
        if (tooltip != null && selectedPosition == tooltip?.position) {
            closeTooltip()
        }
    }

    private fun updateTabs() {
        // Rebuilds from scratch and sets only the names, so colours and images come from the
        // updateSelection call that both setters make right after.
        binding.tabsLayout.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val inflater = LayoutInflater.from(context)
            if (isMainActionTab(index)) {
                val tabBinding = ItemBottomNavigationBigBinding.inflate(inflater, binding.tabsLayout, false)
                tabBinding.root.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                tabBinding.root.setOnClickListener {
                    // The index is looked up at tap time instead of being captured, giving the
                    // child's current position in tabsLayout.
                    setSelectedTab(binding.tabsLayout.indexOfChild(tabBinding.root))
                }
                tabBinding.textView.text = tab.name
                binding.tabsLayout.addView(tabBinding.root)
            } else {
                val tabBinding = ItemBottomNavigationSmallBinding.inflate(inflater, binding.tabsLayout, false)
                tabBinding.root.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                tabBinding.root.setOnClickListener {
                    setSelectedTab(binding.tabsLayout.indexOfChild(tabBinding.root))
                }
                tabBinding.textView.text = tab.name
                binding.tabsLayout.addView(tabBinding.root)
            }
        }
        // Keeps the tooltip's icon side and arrow in step with the new tab count, even while it is
        // hidden.
        binding.tooltipView.tabsCount = tabs.size
    }

    private fun updateTooltip() {
        if (tooltip == null || isTooltipClosed) {
            binding.tooltipView.gone()
        } else {
            binding.tooltipView.visible()
            binding.tooltipView.tooltip = tooltip
            binding.tooltipView.tabsCount = tabs.size
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle is ignored entirely, without being passed to super.
        val bundle = state as? Bundle ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.onRestoreInstanceState(bundle.getParcelable("bottom_navigation.super_state", Parcelable::class.java))
        } else {
            super.onRestoreInstanceState(bundle.getParcelable("bottom_navigation.super_state"))
        }
        // Restoring through the setters refreshes the views; if the restored position is the
        // tooltip's tab, updateSelection closes the tooltip and fires onTooltipClosed.
        isTooltipClosed = bundle.getBoolean("bottom_navigation.tooltip_closed")
        selectedPosition = bundle.getInt("bottom_navigation.selected_position", 0)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The keys must match those read in onRestoreInstanceState; super's own state is nested
        // under its own key.
        bundle.putParcelable("bottom_navigation.super_state", super.onSaveInstanceState())
        bundle.putBoolean("bottom_navigation.tooltip_closed", isTooltipClosed)
        bundle.putInt("bottom_navigation.selected_position", selectedPosition)
        return bundle
    }

    fun setSelectedTab(position: Int) {
        // The setter restyles the tabs first, so a tooltip on this tab is closed and reported
        // before onTabSelected fires; a position matching no tab leaves every tab in its
        // unselected style.
        selectedPosition = position
        onTabSelected?.invoke(position)
    }

}
