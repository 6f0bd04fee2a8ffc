/*
 * A horizontal, scrollable menu of shop categories that reports the tapped item to its host
 * through onItemChanged. Every constructor runs setup, which inflates the layout into this view
 * and wires a MenuAdapter to the RecyclerView. The adapter's selected position is the only state
 * kept across recreation, saved and restored through a Bundle.
 */
package ru.drarerex.market.ui.custom_view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.ShopMetadataMenuItem
import ru.drarerex.market.databinding.ViewMarketMenuBinding

class MenuView : FrameLayout {

    private lateinit var binding: ViewMarketMenuBinding

    /**
     * Its null initializer runs before each constructor body, so the adapter assigned in setup is
     * kept.
     */
    private var adapter: MenuAdapter? = null

    var onItemChanged: ((ShopMetadataMenuItem) -> Unit)? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        // Passing this with attachToParent true makes the inflated layout a child of this
        // FrameLayout.
        binding = ViewMarketMenuBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = MenuAdapter { onSelectedMenuItemChanged(it) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setCategories(categories: List<ShopMetadataMenuItem>) {
        adapter?.setData(categories)
    }

    fun setSelectedCategory(position: Int) {
        adapter?.selectedPosition = position
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("super_state", super.onSaveInstanceState())
        // Falls back to 0 when no adapter exists.
        bundle.putInt("selected_position", adapter?.selectedPosition ?: 0)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.apply {
            super.onRestoreInstanceState(getParcelable<Parcelable>("super_state"))
            adapter?.selectedPosition = getInt("selected_position")
        }
    }

    /**
     * Receives the adapter's position, scrolls to it, then reports the item; an out-of-range
     * position only scrolls.
     */
    private fun onSelectedMenuItemChanged(position: Int) {
        binding.recyclerView.scrollToPosition(position)

        adapter?.getData()?.getOrNull(position)?.let {
            onItemChanged?.invoke(it)
        }
    }

}
