/*
 * Shows lounge photos in a RecyclerView, one holder per item and no click handling; setData
 * replaces the list and redraws all rows.
 */
package ru.drarerex.profile.ui.profile.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.drarerex.core.model.network.LoungePhoto;

public final class LoungePhotoAdapter extends RecyclerView.Adapter<LoungePhotoViewHolder> {

	private List<LoungePhoto> photos;

	public LoungePhotoAdapter(List<LoungePhoto> photos) {
		this.photos = photos;
	}

	@Override
	public void onBindViewHolder(LoungePhotoViewHolder holder, int position) {
		holder.bind(photos.get(position));
	}

	@Override
	public LoungePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return LoungePhotoViewHolder.Companion.create(parent);
	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	public final void setData(List<LoungePhoto> list) {
		this.photos = list;
		// The new list is not diffed against the old one, so every visible row is rebound.
		notifyDataSetChanged();
	}
}
