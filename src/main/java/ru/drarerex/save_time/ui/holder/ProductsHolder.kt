/*
 * Renders one dashboard block as a title, an optional link and a horizontal row of products fed to
 * a ProductsAdapter. Clicks on a product, on its action and on the link are passed up together
 * with the holder's current adapter position as the block index, so the caller can tell which
 * block was touched.
 */
package ru.drarerex.save_time.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SaveTimeDashboardBlock
import ru.drarerex.save_time.databinding.ItemSaveTimeProductsBlockBinding
import ru.drarerex.save_time.ui.products.adapter.ProductsAdapter

class ProductsHolder private constructor(
    private val binding: ItemSaveTimeProductsBlockBinding,
    onItemClick: (blockPosition: Int, productPosition: Int) -> Unit,
    onItemActionClick: (blockPosition: Int, productPosition: Int) -> Unit,
    onMoreClick: (blockPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The callbacks read bindingAdapterPosition when a click happens rather than when the holder
     * is built, so they follow the block as the holder is recycled. The value is
     * RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
     */
    private val adapter = ProductsAdapter(
        false,
        { position -> onItemClick(bindingAdapterPosition, position) },
        { position -> onItemActionClick(bindingAdapterPosition, position) },
    )

    init {
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(
                root.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            // Turns off nested scrolling for the inner row so it does not hand its scrolls on to
            // an enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)

            moreTextView.setOnClickListener {
                onMoreClick(bindingAdapterPosition)
            }
        }
    }

    fun bind(item: SaveTimeDashboardBlock) {
        binding.apply {
            titleTextView.text = item.title
            moreTextView.text = item.link?.text
            // isInvisible hides the link but keeps its space in the layout. A missing link and a
            // blank text both hide it.
            moreTextView.isInvisible = item.link?.text.isNullOrBlank()
            // The adapter lives as long as the holder, so a block without goods must get an empty
            // list or it would keep showing the previous block's items.
            adapter.setItems(item.savetimeGoods ?: emptyList())
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: (blockPosition: Int, productPosition: Int) -> Unit,
            onItemActionClick: (blockPosition: Int, productPosition: Int) -> Unit,
            onMoreClick: (blockPosition: Int) -> Unit,
        ): ProductsHolder {
            // The binding is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            val layoutInflater = LayoutInflater.from(parent.context)
            return ProductsHolder(
                binding = ItemSaveTimeProductsBlockBinding.inflate(layoutInflater, parent, false),
                onItemClick = onItemClick,
                onItemActionClick = onItemActionClick,
                onMoreClick = onMoreClick,
            )
        }
    }
}
