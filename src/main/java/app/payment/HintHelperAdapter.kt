/*
 * Supplies hint-helper list items. Each view holder inflates its own item layout and binds it with
 * BannerViewHolder. The same click callback goes to the base class and to every holder, and the
 * given diff callback compares items.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import spay.sdk.databinding.SpayRvItemHintHelperBinding

internal class HintHelperAdapter(
    diffUtilCallback: ItemDiffCallback,
    private val onClick: (HintHelperResponse) -> Unit,
) : ClickableListAdapter<HintHelperResponse>(onClick, diffUtilCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractViewHolder<out HintHelperResponse> {
        // The view is not attached to the parent here, because RecyclerView attaches item views
        // itself.
        val binding = SpayRvItemHintHelperBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BannerViewHolder(binding, onClick)
    }
}
