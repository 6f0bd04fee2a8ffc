/*
 * Shows the profile's favourite-partners block as either an active or an inactive layout, chosen
 * on each call by the block's enabled flag. Each constructor inflates the binding and builds a
 * horizontal partner list once, so bindData can be called again to rebind. Clicks from the list
 * and the two buttons are forwarded to the public callback properties, which the host assigns.
 * showFavouriteChanges redraws the list after the partner data has changed without replacing the
 * list.
 */
package ru.drarerex.profile.ui.profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.databinding.ViewProfileFavouriteBlockBinding
import ru.drarerex.profile.ui.profile.adapter.PartnersAdapter

class ProfileFavouriteBlock : LinearLayout {

    private lateinit var binding: ViewProfileFavouriteBlockBinding
    private lateinit var adapter: PartnersAdapter

    /**
     * These are read when a click happens rather than captured in init, so the host may assign
     * them after construction; while one is null its click does nothing.
     */
    var onPartnerClick: ((Int) -> Unit)? = null
    var onLikeClick: ((Int) -> Unit)? = null
    var onMorePartnerClick: (() -> Unit)? = null
    var onSearchPartnerClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ViewProfileFavouriteBlockBinding.inflate(LayoutInflater.from(context), this, true)
        // The lambdas wrap the properties instead of passing them directly because the properties
        // are still null when init runs.
        adapter = PartnersAdapter(
            onPartnerClick = { onPartnerClick?.invoke(it) },
            onLikeClick = { onLikeClick?.invoke(it) },
            isForGridUsage = false)
        binding.favoriteRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.favoriteRecyclerView.adapter = adapter
        binding.favoriteRecyclerView.setHasFixedSize(true)
        binding.moreButton.setOnClickListener { onMorePartnerClick?.invoke() }
        binding.actionButton.setOnClickListener { onSearchPartnerClick?.invoke() }
    }

    fun bindData(block: ProfileBlock<Partner>, favouritePartners: List<Partner>) {
        // A null enabled flag counts as disabled, so the inactive layout is shown.
        if (block.enabled == true) {
            binding.favouriteActiveLayout.visible()
            binding.favouriteInactiveLayout.gone()
            bindActiveLayout(block, favouritePartners)
        } else {
            binding.favouriteActiveLayout.gone()
            binding.favouriteInactiveLayout.visible()
            bindInActiveLayout(block)
        }
    }

    private fun bindActiveLayout(
        block: ProfileBlock<Partner>,
        favouritePartners: List<Partner>
    ) {
        adapter.data = favouritePartners
        binding.favouriteTitleTextView.text = block.title
        // The empty state is chosen from block.elements, not from favouritePartners; a null
        // elements list compares false here, so the list and the more button are shown.
        if (block.elements?.isEmpty() == true) {
            binding.emptySubtitleTextView.visible()
            binding.emptyImageView.visible()
            binding.actionButton.visible()
            binding.moreButton.gone()
            binding.favoriteRecyclerView.gone()
        } else {
            binding.emptySubtitleTextView.gone()
            binding.emptyImageView.gone()
            binding.actionButton.gone()
            binding.moreButton.visible()
            binding.favoriteRecyclerView.visible()
        }
    }

    private fun bindInActiveLayout(block: ProfileBlock<Partner>) {
        binding.favoriteInactiveTitle.text = block.title
        binding.favoriteInactiveSubtitle.text = block.subtitle
    }

    /**
     * Redraws every row from the data the adapter already holds; the list itself is not replaced.
     */
    fun showFavouriteChanges() {
        adapter.notifyDataSetChanged()
    }
}
