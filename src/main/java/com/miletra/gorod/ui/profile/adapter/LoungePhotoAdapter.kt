/*
 * Shows lounge photos in a RecyclerView. `setData` swaps the list reference and redraws every row,
 * and `LoungePhotoViewHolder` binds each row.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.LoungePhoto

class LoungePhotoAdapter(private var photos: List<LoungePhoto>) : RecyclerView.Adapter<LoungePhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoungePhotoViewHolder {
        return LoungePhotoViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: LoungePhotoViewHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun getItemCount() = photos.size

    fun setData(photos: List<LoungePhoto>) {
        // The given list is stored as is, not copied, and the full refresh rebinds all rows.
        this.photos = photos
        notifyDataSetChanged()
    }
}
