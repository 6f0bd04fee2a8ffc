/*
 * Renders a home menu block as stacked rows built at bind time: bind splits the menu items with
 * groupByCount(COLUMN), and addBoundMenuItem inflates one row per group and fills it with
 * icon-and-label cells. Each cell click reports the holder's adapter position and the cell's index
 * within its row through onMenuItemClick. Instances come from create, which inflates the block
 * layout without attaching it to the parent.
 */
package ru.drarerex.home.ui.home.adapter.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.HomeDashboardMenuItem
import ru.drarerex.core_ui.utils.groupByCount
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.home.databinding.ItemHomeMenuBlockBinding
import ru.drarerex.home.databinding.ItemHomeMenuElementBinding
import ru.drarerex.home.databinding.ItemHomeMenuRowBinding
import ru.drarerex.home.model.HomeItem

class MenuHolder private constructor(
    private val binding: ItemHomeMenuBlockBinding,
    private val onMenuItemClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused for every row and cell inflated on later binds.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)

    private fun addBoundMenuItem(
        container: ViewGroup, items: List<HomeDashboardMenuItem>, position: Int
    ) {
        val menuRowBinding =
            ItemHomeMenuRowBinding.inflate(layoutInflater, container, false).also {
                // Clears any children the row layout was inflated with, so the row holds only the
                // cells added below.
                it.root.removeAllViews()
            }

        items.forEachIndexed { itemIndex, menuItem ->
            val menuItemBinding =
                ItemHomeMenuElementBinding.inflate(layoutInflater, menuRowBinding.root, false)

            Glide.with(itemView).load(menuItem.icon).into(menuItemBinding.imageView)
            menuItemBinding.textView.text = menuItem.name
            menuItemBinding.root.setOnClickListener {
                // The position is read at click time, so it follows the holder after moves;
                // itemIndex is the index within this row's items, not within the whole menu.
                onMenuItemClick.invoke(bindingAdapterPosition, itemIndex)
            }

            menuRowBinding.root.addView(menuItemBinding.root)
        }

        if (items.size < COLUMN) {
            // Rows after the first that hold fewer than COLUMN items get placeholder cells up to
            // COLUMN, e.g. a last row of 2 items gets 2 blank cells; the first row is never
            // padded.
            if (position != 0) {
                repeat(COLUMN - items.size) {
                    val menuItemBinding = ItemHomeMenuElementBinding.inflate(
                        layoutInflater, menuRowBinding.root, false
                    )

                    menuItemBinding.imageView.invisible()
                    menuItemBinding.textView.invisible()

                    menuRowBinding.root.addView(menuItemBinding.root)
                }
            }
        }

        container.addView(menuRowBinding.root)
    }

    fun bind(item: HomeItem.Menu) {
        val rows = item.items.groupByCount(COLUMN)

        // Holders are recycled, so rows from an earlier bind are removed before new ones are
        // added; otherwise rows would pile up on each bind.
        binding.root.removeAllViews()
        rows.forEachIndexed { rowIndex, rowItems ->
            addBoundMenuItem(binding.root, rowItems, rowIndex)
        }
    }

    companion object {
        const val COLUMN = 4

        fun create(parent: ViewGroup, onMenuItemClick: (Int, Int) -> Unit): MenuHolder {
            val binding = ItemHomeMenuBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return MenuHolder(
                binding = binding,
                onMenuItemClick = onMenuItemClick,
            )
        }
    }

}
