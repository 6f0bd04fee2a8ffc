/*
 * Displays groups of game quests in a RecyclerView. Each holder is created with the quest click
 * callback, which receives an Integer, and shows the group at its position.
 */
package ru.drarerex.profile.ui.profile.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.core.model.network.GameQuestGroup;

import kotlin.Unit;

public final class QuestAdapter extends RecyclerView.Adapter<QuestViewHolder> {

	private Function1<? super Integer, Unit> onItemQuestClick;

	private List<GameQuestGroup> quests;

	public QuestAdapter(List<GameQuestGroup> quests,
						Function1<? super Integer, Unit> onItemQuestClick) {
		this.quests = quests;
		this.onItemQuestClick = onItemQuestClick;
	}

	@Override
	public void onBindViewHolder(QuestViewHolder itemViewHolder, int position) {
		itemViewHolder.bind(quests.get(position));
	}

	@Override
	public QuestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return QuestViewHolder.Companion.create(viewGroup, onItemQuestClick);
	}

	public final List<GameQuestGroup> getData() {
		// Returns the held list reference itself, not a copy made here.
		return quests;
	}

	@Override
	public int getItemCount() {
		return quests.size();
	}

	/**
	 * Unlike the other adapters' setData, this sends no change notification, so the caller must
	 * notify the adapter for visible rows to show the new list.
	 */
	public final void setData(List<GameQuestGroup> list) {
		this.quests = list;
	}
}
