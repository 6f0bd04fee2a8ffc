/*
 * Shows a list of pages, one PlaceholderPage per position, where each page is a list of products
 * bound by PersonalizedGoodsPageHolder. Both callbacks are handed to every holder unchanged, so
 * they receive the page position and the item index within that page.
 */
package ru.drarerex.home.ui.home.adapter.personalized_goods

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.GoodsDashboardBlockProduct

class PersonalizedGoodsPagesAdapter(
    private val onItemClick: (Int, Int) -> Unit,
    private val onLikeClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<PersonalizedGoodsPageHolder>() {

    var items: List<List<GoodsDashboardBlockProduct>> = listOf()
        set(value) {
            field = value
            // Every assignment redraws all pages, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalizedGoodsPageHolder {
        return PersonalizedGoodsPageHolder.create(parent, onItemClick, onLikeClick)
    }

    override fun onBindViewHolder(holder: PersonalizedGoodsPageHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
