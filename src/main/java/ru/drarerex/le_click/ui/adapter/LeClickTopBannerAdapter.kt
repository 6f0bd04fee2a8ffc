/*
 * Supplies zero or one banner row and lets callers hide or show it while keeping the stored
 * banner.
 */
package ru.drarerex.le_click.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse

class LeClickTopBannerAdapter(
    banner: BannerResponse? = null,
    private val onBannerClick: () -> Unit
) : RecyclerView.Adapter<LeClickBannerHolder>() {

    /**
     * Setting a new banner refreshes the whole adapter, so the row count and the image follow it.
     */
    var banner: BannerResponse? = banner
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isVisible: Boolean = true
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeClickBannerHolder {
        return LeClickBannerHolder.create(parent, onBannerClick)
    }

    override fun onBindViewHolder(holder: LeClickBannerHolder, position: Int) {
        holder.bind(banner!!)
    }

    override fun getItemCount(): Int {
        // There is a row only when a banner is set and isVisible is true, so onBindViewHolder runs
        // only with a non-null banner.
        return if (banner == null || !isVisible) 0 else 1
    }

    /**
     * Both toggles refresh everything because the row count flips between 0 and 1.
     */
    fun showBanner() {
        isVisible = true
        notifyDataSetChanged()
    }

    fun hideBanner() {
        isVisible = false
        notifyDataSetChanged()
    }
}
