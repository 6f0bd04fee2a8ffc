/*
 * Feeds game achievements into a RecyclerView. Each holder is built with the shared click
 * callback, which takes an Integer, and is bound to the achievement at its position. setData swaps
 * the whole list and redraws every row.
 */
package ru.drarerex.profile.ui.profile.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.core.model.network.GameAchievement;

import kotlin.Unit;

public final class AchievementsAdapter extends RecyclerView.Adapter<AchievementsViewHolder> {

	private List<GameAchievement> data;
	private final Function1<Integer, Unit> onItemClick;

	public AchievementsAdapter(List<GameAchievement> data, Function1<? super Integer, Unit> onItemClick) {
		this.data = data;
		// The unchecked cast only narrows the wildcard type for the holder factory; generics are
		// erased, so it cannot fail at runtime.
		this.onItemClick = (Function1<Integer, Unit>) onItemClick;
	}

	@Override
	public void onBindViewHolder(AchievementsViewHolder holder, int position) {
		holder.bind(data.get(position));
	}

	@Override
	public AchievementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return AchievementsViewHolder.Companion.create(parent, onItemClick);
	}

	public final List<GameAchievement> getData() {
		return data;
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public final void setData(List<GameAchievement> data) {
		this.data = data;
		// A full refresh is needed because the old and new lists are not compared; without it the
		// stale rows would stay on screen.
		notifyDataSetChanged();
	}
}
