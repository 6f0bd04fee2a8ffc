/*
 * Draws one package tab page with two sections. The first is a residue section built from the
 * tab's counters, and the second is a list of packages that can be bought. Each row is inflated
 * fresh into its container and wired to one of the two buy callbacks passed down from the adapter.
 * bind empties the containers before filling them, so a recycled holder does not keep rows from an
 * earlier tab. A package row's button reports that package's id through the package callback. A
 * counter's end-is-near button reports its packageId through the counter callback.
 */
package ru.drarerex.sim.ui.packages.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PackageItem
import ru.drarerex.core.model.network.PackagesCounter
import ru.drarerex.core.model.network.PackagesTab
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ItemSimPackagesBinding
import ru.drarerex.sim.databinding.ItemSimPackagesPageBinding
import ru.drarerex.sim.databinding.ItemSimPackagesResidueBinding

class PackagesHolder private constructor(
    private val binding: ItemSimPackagesPageBinding,
    private val onBuyCounterClick: (id: Long) -> Unit,
    private val onBuyPackageClick: (id: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onBuyClick: (id: Long) -> Unit,
            onAddPackClick: (id: Long) -> Unit
        ): PackagesHolder {
            val binding = ItemSimPackagesPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PackagesHolder(binding, onBuyClick, onAddPackClick)
        }
    }

    /**
     * The two section titles come from string resources and are the same for every tab; only the
     * subtitle comes from the tab.
     */
    fun bind(tab: PackagesTab): Unit = with(binding) {
        residueTitleTextView.text = itemView.context.getString(R.string.sim_item_package_residue_title)
        packagesTitleTextView.text = itemView.context.getString(R.string.sim_item_package_title)
        packagesSubtitleTextView.text = tab.packagesDescription

        // A null or empty counters list hides the residue title and container instead of emptying
        // them, so any old rows stay inside the hidden container.
        if (!tab.counters.isNullOrEmpty()) {
            residueTitleTextView.visible()
            residueContainer.visible()
            // The container is cleared before adding rows so that binding a recycled holder again
            // does not duplicate counters.
            residueContainer.removeAllViews()
            tab.counters?.forEach { addBoundResidueItem(residueContainer, it) }
        } else {
            residueTitleTextView.gone()
            residueContainer.gone()
        }

        // The packages container is always cleared but never hidden. When packages is null or
        // empty it stays visible with no rows.
        packagesContainer.removeAllViews()
        tab.packages?.let {
            if (it.isNotEmpty()) {
                it.forEach { addBoundAddPackItem(packagesContainer, it) }
            }
        }
    }

    private fun addBoundAddPackItem(container: ViewGroup, item: PackageItem) {
        val binding = ItemSimPackagesBinding.inflate(LayoutInflater.from(itemView.context), container, false)
        with(binding) {
            nameTextView.text = item.name
            priceTextView.text = item.price
            buyTextButton.text = item.btnLabel
            // A package with a null id gets a button with no click listener. Because rows are
            // inflated fresh on every bind, no listener is left over from an earlier item.
            item.id?.let { packageId ->
                buyTextButton.setOnClickListener { onBuyPackageClick(packageId) }
            }
        }
        container.addView(binding.root)
    }

    private fun addBoundResidueItem(container: ViewGroup, item: PackagesCounter) {
        val binding = ItemSimPackagesResidueBinding.inflate(LayoutInflater.from(itemView.context), container, false)
        with(binding) {
            nameTitleTextView.text = item.title
            nameSubtitleTextView.text = item.validity
            titleTextView.text = item.name
            valueTextView.text = item.value

            // progress is treated as a fraction and scaled to a whole percent with truncation. For
            // example, 0.37 gives 37 and 0.999 gives 99. A null progress leaves the bar at its
            // value from inflation.
            item.progress?.let {
                progressBar.progress = (it * 100).toInt()
            }
            // A null important flag counts as false, so the bar is yellow unless important is
            // exactly true.
            if (item.important == true) {
                progressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red_fb0164
                    )
                )
            } else {
                progressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.yellow_FFC328
                    )
                )
            }

            // The buy block is shown only when endIsNear is present; otherwise it is hidden.
            item.endIsNear?.let { endIsNear ->
                buyPackTextView.text = endIsNear.note
                buyPackTextButton.text = endIsNear.btnLabel
                // A null packageId still shows the note and button label, but tapping the button
                // does nothing.
                endIsNear.packageId?.let { packageId ->
                    buyPackTextButton.setOnClickListener { onBuyCounterClick(packageId) }
                }
                buyPackConstraint.visible()
            } ?: buyPackConstraint.gone()
        }
        container.addView(binding.root)
    }
}
