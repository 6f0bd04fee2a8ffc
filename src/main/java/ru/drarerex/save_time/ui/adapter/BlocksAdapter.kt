/*
 * Renders a dashboard of SaveTimeDashboardBlock items and picks a holder kind for each block from
 * the ordinal of its type. getItemViewType and onCreateViewHolder must use the same ordinal
 * mapping, and onBindViewHolder then dispatches on the class of the holder that was created. The
 * click callbacks are declared as taking a block position, plus an inner position for banners,
 * categories and products.
 */
package ru.drarerex.save_time.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.drarerex.core.model.network.SaveTimeDashboardBlock
import ru.drarerex.core.model.network.SaveTimeDashboardBlockType
import ru.drarerex.core_ui.ui.common.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.save_time.ui.holder.BannersHolder
import ru.drarerex.save_time.ui.holder.ButtonHolder
import ru.drarerex.save_time.ui.holder.CategoriesHolder
import ru.drarerex.save_time.ui.holder.ProductsHolder

class BlocksAdapter(
    private val onBannerClick: (blockPos: Int, bannerPos: Int) -> Unit,
    private val onCategoryClick: (blockPos: Int, categoryPos: Int) -> Unit,
    private val onProductClick: (blockPos: Int, productPos: Int) -> Unit,
    private val onProductActionClick: (blockPos: Int, productPos: Int) -> Unit,
    private val onButtonClick: (blockPos: Int) -> Unit,
    private val onMoreClick: (blockPos: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SaveTimeDashboardBlock>()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A null type maps to -1, which matches no enum ordinal and so falls to the else branch
        // below. For example, a block of type BUTTON returns BUTTON.ordinal.
        return item.type?.ordinal ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types with no case here, and the -1 for a null type, get an EmptyHolder. onMoreClick is
        // shared by the categories and products holders.
        return when {
            viewType == SaveTimeDashboardBlockType.BANNERS.ordinal -> {
                BannersHolder.create(parent, onBannerClick)
            }
            viewType == SaveTimeDashboardBlockType.CATEGORIES.ordinal -> {
                CategoriesHolder.create(parent, onCategoryClick, onMoreClick)
            }
            viewType == SaveTimeDashboardBlockType.PRODUCTS.ordinal -> {
                ProductsHolder.create(parent, onProductClick, onProductActionClick, onMoreClick)
            }
            viewType == SaveTimeDashboardBlockType.BUTTON.ordinal -> {
                ButtonHolder.create(parent, onButtonClick)
            }
            else -> EmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // EmptyHolder has no branch, so blocks that fall through are created but never bound.
        when (holder) {
            is BannersHolder -> holder.bind(item)
            is CategoriesHolder -> holder.bind(item)
            is ProductsHolder -> holder.bind(item)
            is ButtonHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<SaveTimeDashboardBlock>) {
        // Replaces the block list and forces a full rebind, with no item-level change
        // notification.
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

}
