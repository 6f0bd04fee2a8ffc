/*
 * Renders one page of personalized goods as a two-row, three-column table of product cells, and
 * rebuilds the table from scratch on every bind. bind clears the table, creates two TableRows and
 * has addBoundItem inflate each cell. addBoundItem maps row and column to a list index, hides
 * slots with no product, and otherwise fills the image, like state and cashback label. Clicks
 * report the page's adapter position and the item's index inside the page to the callbacks passed
 * through create.
 */
package ru.drarerex.home.ui.home.adapter.personalized_goods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePersonalizedGoodBinding
import ru.drarerex.home.databinding.ItemHomePersonalizedGoodsPageBinding

class PersonalizedGoodsPageHolder private constructor(
    private val binding: ItemHomePersonalizedGoodsPageBinding,
    private val onClick: (Int, Int) -> Unit,
    private val onLikeClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the item view's context once, so all six cells of every bind share it.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)

    fun bind(items: List<GoodsDashboardBlockProduct>) {
        // Without this, rebinding a recycled holder would add a second grid below the old one.
        binding.tabLayout.removeAllViews()

        // The grid is fixed at six slots, so products past index 5 are never shown.
        for (row in 0..1) {
            val tableRow = TableRow(itemView.context)
            tableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT,
            )

            for (column in 0..2) {
                addBoundItem(tableRow, row, column, items)
            }

            binding.tabLayout.addView(tableRow)
        }
    }

    private fun addBoundItem(tableRow: TableRow, row: Int, column: Int, items: List<GoodsDashboardBlockProduct>) {
        val tableRowItemBinding = ItemHomePersonalizedGoodBinding.inflate(layoutInflater, tableRow, false)
        // Items fill the grid row by row, three per row
        val itemPosition = row * 3 + column
        // For example, row 1, column 2 gives index 5. getOrNull turns slots past the end of a
        // short or empty page into null, so 4 items leave indexes 4 and 5 empty.
        val item = items.getOrNull(itemPosition)

        if (item == null) {
            // An empty slot still gets a cell added below, so every row always holds three
            // children.
            tableRowItemBinding.root.invisible()
        } else {
            tableRowItemBinding.root.visible()

            tableRowItemBinding.root.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // follows the page if it has moved. It is -1 (NO_POSITION) while the holder is
                // detached.
                onClick.invoke(bindingAdapterPosition, itemPosition)
            }

            Glide.with(itemView)
                .load(item.image)
                .into(tableRowItemBinding.productImageView)

            tableRowItemBinding.likeButton.setImageResource(
                when(item.favourited == true) {
                    true -> R.drawable.ic_like_active
                    false -> R.drawable.ic_like_inactive
                }
            )
            tableRowItemBinding.likeButton.setOnClickListener {
                onLikeClick.invoke(bindingAdapterPosition, itemPosition)
            }

            tableRowItemBinding.percentTextView.text = item.cashbackPercent
            // The label is hidden when cashbackPercent is null, empty or whitespace.
            tableRowItemBinding.percentTextView.visibility = if (item.cashbackPercent.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // Columns arrive in order 0, 1, 2, so inserting at index column is the same as appending.
        tableRow.addView(tableRowItemBinding.root, column)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onLikeClick: (Int, Int) -> Unit,
        ): PersonalizedGoodsPageHolder {
            // Not attached to parent, because RecyclerView attaches holder views itself.
            val binding = ItemHomePersonalizedGoodsPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return PersonalizedGoodsPageHolder(binding, onClick, onLikeClick)
        }
    }
}
