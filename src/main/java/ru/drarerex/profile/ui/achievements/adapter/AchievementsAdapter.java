/*
 * Shows achievements in a RecyclerView. setData replaces the list and redraws every row, each row
 * is bound from the item at its position, and every holder receives the same click callback, which
 * takes an Integer.
 */
package ru.drarerex.profile.ui.achievements.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import ru.drarerex.core.model.network.GameAchievement;

import kotlin.Unit;

public final class AchievementsAdapter extends RecyclerView.Adapter<AchievementHolder> {

    /**
     * One callback shared by all holders created in onCreateViewHolder.
     */
    private final Function1<Integer, Unit> onItemClick;

    private final List<GameAchievement> data = new ArrayList<>();

    public AchievementsAdapter(Function1<? super Integer, Unit> onItemClick) {
        // Because of erasure the cast does no runtime check; it only narrows the accepted argument
        // type to Integer.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public AchievementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AchievementHolder.Companion.create(parent, onItemClick);
    }

    @Override
    public void onBindViewHolder(AchievementHolder holder, int position) {
        GameAchievement item = data.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public final List<GameAchievement> getData() {
        return data;
    }

    /**
     * set new data
     */
    public final void setData(List<GameAchievement> value) {
        // The old items are cleared before the new ones are added, so a null value throws from
        // addAll after the list is already empty.
        data.clear();
        data.addAll(value);
        notifyDataSetChanged();
    }
}
