/*
 * Builds a profile block that shows either an active favourites section or an inactive one, chosen
 * by the block's enabled flag. The active section has a horizontal partner list, a count label and
 * empty-state widgets. The inactive section shows only a title and subtitle. Every constructor
 * calls init, which inflates the layout into this view and routes list and button clicks to the
 * public callback properties. Callers set those callbacks and then pass a ProfileBlock to
 * bindData.
 */
package com.miletra.gorod.ui.profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ViewFavouriteBlockBinding
import com.miletra.gorod.ui.profile.adapter.PartnersAdapter
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class ProfileFavouriteBlock : LinearLayout {
    var onPartnerClick: ((PartnerResponse) -> Unit)? = null
    var onMorePartnerClick: (() -> Unit)? = null
    var onSearchPartnerClick: (() -> Unit)? = null

    private lateinit var adapter: PartnersAdapter
    private lateinit var binding: ViewFavouriteBlockBinding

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
        binding = ViewFavouriteBlockBinding
            .inflate(LayoutInflater.from(context), this, true)

        // The adapter reports only a position, so the partner is looked up in the adapter's
        // current data. getOrNull ignores a position that is no longer in the list, and nothing is
        // invoked when onPartnerClick is unset.
        adapter = PartnersAdapter(isSquareType = false) { position ->
            adapter.data.getOrNull(position)?.let { onPartnerClick?.invoke(it) }
        }

        binding.favoriteRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.favoriteRecyclerView.adapter = adapter
        binding.favoriteRecyclerView.setHasFixedSize(true)
        binding.partnersCountTextView.setOnClickListener {
            onMorePartnerClick?.invoke()
        }

        binding.searchPartnerButton.setOnClickListener {
            onSearchPartnerClick?.invoke()
        }
    }

    /**
     * enabled is nullable, so both null and false select the inactive layout.
     */
    fun bindData(block: ProfileBlock<PartnerResponse>) {

        if (block.enabled == true) {
            visible(binding.favouriteActiveLayout)
            gone(binding.favouriteInactiveLayout)
            bindActiveLayout(block)
        } else {
            gone(binding.favouriteActiveLayout)
            visible(binding.favouriteInactiveLayout)
            bindInActiveLayout(block)
        }
    }

    private fun bindActiveLayout(block: ProfileBlock<PartnerResponse>) {
        // Null elements are treated as an empty list, so the adapter is cleared and the
        // empty-state widgets below become visible.
        val favouritePartners = block.elements ?: ArrayList()
        val favouritePartnersCount = block.elements?.size ?: 0
        adapter.data = favouritePartners

        // With zero partners the label is cleared rather than showing a zero count. With 3
        // partners, the plural form for 3 is chosen and 3 is formatted into it.
        binding.partnersCountTextView.text =
            if (favouritePartnersCount > 0) resources.getQuantityString(
                R.plurals.partner,
                favouritePartnersCount,
                favouritePartnersCount
            ) else null
        binding.favouriteTitleTextView.text = block.title
        // The empty-state subtitle, image and search button share one visibility. They are shown
        // only when the list is empty and are all hidden once there is at least one partner.
        val visibility = if (favouritePartners.isEmpty()) View.VISIBLE else View.GONE
        binding.emptySubtitleTextView.visibility = visibility
        binding.emptyImageView.visibility = visibility
        binding.searchPartnerButton.visibility = visibility
        visible(binding.favouriteActiveLayout)
        gone(binding.favouriteInactiveLayout)
    }

    private fun bindInActiveLayout(block: ProfileBlock<PartnerResponse>) {
        binding.favoriteInactiveTitle.text = block.title
        binding.favoriteInactiveSubtitle.text = block.subtitle
    }
}
