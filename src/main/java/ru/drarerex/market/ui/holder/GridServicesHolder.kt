/*
 * Shows a dashboard block as a titled card of shop services laid out two per row, and passes taps
 * back as adapter positions. bind sets the title and the optional "more" link, applies the dark or
 * plain card style, and then rebuilds the grid on every call. Each cell is a fresh layout filled
 * by a LargeServiceHolder. Missing services leave invisible cells, so at least two rows always
 * appear.
 */
package ru.drarerex.market.ui.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.DashboardBlockStyleType
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketGridBlockBinding
import ru.drarerex.market.databinding.ItemMarketLargeServiceBinding

/**
 * onServiceClick receives the block's adapter position and the service's index inside the block.
 * onMoreClick receives the block position only.
 */
internal class GridServicesHolder private constructor(
    private val binding: ItemMarketGridBlockBinding,
    private val onServiceClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.moreTextView.setOnClickListener {
            onMoreClick(bindingAdapterPosition)
        }
    }

    fun bind(item: MarketDashboardBlock) {
        binding.titleTextView.text = item.title
        binding.moreTextView.text = item.link?.text
        // The link stays invisible rather than gone when it is blank, so the header keeps its
        // layout.
        binding.moreTextView.isInvisible = item.link?.text.isNullOrBlank()

        // The dark style uses a tinted rounded background and a 32 bottom padding, against 24 in
        // the plain style. Both branches set the text colors, so a recycled view never mixes the
        // two styles.
        if (item.style == DashboardBlockStyleType.DARK) {
            binding.root.setBackgroundResource(R.drawable.rect_red_24)
            binding.root.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.grey_1e2238))
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_32).toInt()
            )
            binding.titleTextView.setTextColor(Color.WHITE)
            binding.moreTextView.setTextColor(Color.WHITE)
        } else {
            // Removing the background clears any dark drawable left from the block this view
            // showed before.
            binding.root.background = null
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt()
            )
            binding.titleTextView.setTextColor(Color.BLACK)
            binding.moreTextView.setTextColor(Color.BLACK)
        }

        val services = item.shopServices
        // At least 4 slots are laid out whatever the list size. Two services give 4 slots in 2
        // rows with the second row empty. Seven services give 4 rows, and the last row has one
        // empty cell.
        val servicesCount = maxOf(services?.size ?: 0, 4)
        // Old rows are cleared first because a recycled holder still holds the grid of its
        // previous block.
        binding.containerLayout.removeAllViews()
        // One row is built per pass, holding slots i and i + 1, and an index past the list end
        // gives a null service.
        for (i in 0 until servicesCount step 2) {
            val layout = LinearLayout(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            layout.addView(getBoundServiceView(i, layout, services?.getOrNull(i)))
            layout.addView(getBoundServiceView(i + 1, layout, services?.getOrNull(i + 1)))
            binding.containerLayout.addView(layout)
        }
    }

    /**
     * Weight 1 and equal start and end margins give each cell half of its row.
     */
    private fun getBoundServiceView(position: Int, parent: ViewGroup, service: ShopService?): View {
        return ItemMarketLargeServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            params.marginStart = itemView.resources.getDimension(R.dimen.size_4).toInt()
            params.marginEnd = itemView.resources.getDimension(R.dimen.size_4).toInt()
            root.layoutParams = params
            // A null service leaves an invisible cell that keeps its width, so the row's other
            // cell is not stretched.
            if (service == null) {
                root.invisible()
            } else {
                root.visible()
                // bindingAdapterPosition here is this outer holder's, read when tapped; position
                // is the slot index captured at build time.
                LargeServiceHolder(this) {
                    onServiceClick(bindingAdapterPosition, position)
                }.bind(service)
            }
        }.root
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onServiceClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit
        ): GridServicesHolder {
            // Inflation does not attach the card to parent; RecyclerView attaches rows itself.
            val binding = ItemMarketGridBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return GridServicesHolder(binding, onServiceClick, onMoreClick)
        }
    }
}
