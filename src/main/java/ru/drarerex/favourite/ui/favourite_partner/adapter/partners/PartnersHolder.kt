/*
 * Shows one row of an outer list: a title and a horizontal list of partners, each with a name and
 * a logo loaded by Glide. bind swaps the partners field that the inner adapter reads, refreshes
 * the adapter, then restores the inner scroll from the item's saved state. When the inner list
 * stops scrolling, the holder reports its outer position with the layout manager's state so that
 * state can be stored on the item. Clicks report both the outer and the inner position.
 */
package ru.drarerex.favourite.ui.favourite_partner.adapter.partners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.FavouriteBoughtPartner
import ru.drarerex.favourite.databinding.ItemFavouriteMiniPartnerBinding
import ru.drarerex.favourite.databinding.ItemFavouriteMiniPartnersBlockBinding
import ru.drarerex.favourite.model.FavouritePartnersItem

/** The horizontal block of partners bought from (logo and name each); its scroll state is kept on the item. */
class PartnersHolder private constructor(
    private val binding: ItemFavouriteMiniPartnersBlockBinding,
    private val onClick: (position: Int, itemPosition: Int) -> Unit,
    onSaveScrollState: (position: Int, state: Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var partners: List<FavouriteBoughtPartner> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = partners.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemFavouriteMiniPartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}.also { holder ->
                item.root.setOnClickListener { onClick(bindingAdapterPosition, holder.bindingAdapterPosition) }
                // The tag carries the item binding, so onBindViewHolder can reach its views
                // without a ViewHolder subclass.
                item.root.tag = item
            }
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView.tag as ItemFavouriteMiniPartnerBinding
            item.nameTextView.text = partners[position].name
            Glide.with(item.logoImageView).load(partners[position].logo).into(item.logoImageView)
        }
    }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State is saved only when scrolling settles; the outer position may be
                // RecyclerView.NO_POSITION if the row is no longer in the adapter.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
            }
        })
    }

    @Suppress("NotifyDataSetChanged")
    fun bind(item: FavouritePartnersItem.HorizontalPartners) {
        binding.titleTextView.text = item.title
        partners = item.items
        adapter.notifyDataSetChanged()
        // Restoring after the data change lets the saved position apply to the new partners list.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int, itemPosition: Int) -> Unit,
            onSaveScrollState: (position: Int, state: Parcelable?) -> Unit,
        ) = PartnersHolder(ItemFavouriteMiniPartnersBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick, onSaveScrollState)
    }
}
