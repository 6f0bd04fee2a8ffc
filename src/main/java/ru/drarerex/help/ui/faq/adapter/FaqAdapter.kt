/*
 * Feeds a RecyclerView with a mixed FAQ list, mapping each FaqItem subtype to a view type and a
 * matching holder. The constructor's click callbacks are passed to holders when they are created,
 * so the caller decides how each tap is handled. The whole list is replaced through items, while
 * updateItem swaps one expandable entry and redraws only that row, which is how an expand toggle
 * reaches ExpandableCategoryViewHolder.
 */
package ru.drarerex.help.ui.faq.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.help.model.FaqItem

class FaqAdapter(
    private val onHeadingClick: (Int) -> Unit,
    private val onCategoryClick: (Int) -> Unit,
    private val onButtonClick: () -> Unit,
    private val onExpandClick: (Int) -> Unit,
    private val onLinkClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ids are the enum ordinals, so HEADING is 1 and EXPANDABLE_CATEGORY is 5.
         * getItemViewType never returns NONE (0).
         */
        enum class ItemType {
            NONE,
            HEADING,
            CATEGORY_TITLE,
            CATEGORY,
            BUTTON,
            EXPANDABLE_CATEGORY
        }
    }

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no diffing.
     */
    var items: MutableList<FaqItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it must cover every FaqItem subtype; a new subtype needs a
     * branch here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FaqItem.Heading -> ItemType.HEADING.ordinal
            is FaqItem.CategoryTitle -> ItemType.CATEGORY_TITLE.ordinal
            is FaqItem.Category -> ItemType.CATEGORY.ordinal
            is FaqItem.Button -> ItemType.BUTTON.ordinal
            is FaqItem.ExpandableCategory -> ItemType.EXPANDABLE_CATEGORY.ordinal
        }
    }

    /**
     * Each branch checks the holder type before binding, so a holder of another type, such as an
     * EmptyHolder, is left unbound instead of throwing a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is FaqItem.Heading -> {
                if (holder is HeadingViewHolder) {
                    holder.bind(item)
                }
            }

            is FaqItem.CategoryTitle -> {
                if (holder is CategoryTitleViewHolder) {
                    holder.bind(item)
                }
            }

            is FaqItem.Category -> {
                if (holder is CategoryViewHolder) {
                    holder.bind(item)
                }
            }

            is FaqItem.Button -> {
                if (holder is ButtonViewHolder) {
                    holder.bind(item)
                }
            }

            is FaqItem.ExpandableCategory -> {
                if (holder is ExpandableCategoryViewHolder) {
                    holder.bind(item)
                }
            }
        }
    }

    /**
     * Any view type without its own branch, including NONE, falls back to EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.HEADING.ordinal -> {
                HeadingViewHolder.create(parent = parent, onHeadingClick)
            }

            ItemType.CATEGORY_TITLE.ordinal -> {
                CategoryTitleViewHolder.create(parent)
            }

            ItemType.CATEGORY.ordinal -> {
                CategoryViewHolder.create(parent, onCategoryClick)
            }

            ItemType.BUTTON.ordinal -> {
                ButtonViewHolder.create(parent, onButtonClick)
            }

            ItemType.EXPANDABLE_CATEGORY.ordinal -> {
                ExpandableCategoryViewHolder.create(parent, onExpandClick, onLinkClick)
            }

            else -> EmptyHolder.create(parent)
        }
    }

    /**
     * data.second is the index in items, and an index outside the list throws
     * IndexOutOfBoundsException. For example, (item, 3) replaces items[3] and rebinds position 3
     * alone.
     */
    fun updateItem(data: Pair<FaqItem.ExpandableCategory, Int>) {
        items[data.second] = data.first
        notifyItemChanged(data.second)
    }
}
