/*
 * Shows NotificationResponse items in a RecyclerView, binding the item at each position to a
 * NotificationHolder. The three click callbacks are passed to every holder when it is created. The
 * list is held by reference, so getItems returns the same object the adapter reads for counts and
 * binding.
 */
package ru.drarerex.profile.ui.events.notifications.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.core.model.network.NotificationResponse;

public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationHolder> {

    private final Function1<Integer, Unit> onActionClick;
    private final Function1<Integer, Unit> onEnvelopeClick;
    private final Function1<Integer, Unit> onAdLabelClick;
    private List<NotificationResponse> items;

    public NotificationsAdapter(List<NotificationResponse> items, Function1<? super Integer, Unit> onActionClick, Function1<? super Integer, Unit> onEnvelopeClick, Function1<? super Integer, Unit> onAdLabelClick) {
        this.items = items;
        // The casts only narrow the accepted argument type: a function taking any supertype of
        // Integer can be called with an Integer.
        this.onActionClick = (Function1<Integer, Unit>) onActionClick;
        this.onEnvelopeClick = (Function1<Integer, Unit>) onEnvelopeClick;
        this.onAdLabelClick = (Function1<Integer, Unit>) onAdLabelClick;
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NotificationHolder.Companion.create(parent, onActionClick, onEnvelopeClick, onAdLabelClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<NotificationResponse> getItems() {
        return items;
    }

    public final void setData(List<NotificationResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this swaps the list without notifying the RecyclerView, so the caller must
     * notify it or item counts and bound rows go stale.
     */
    public final void setItems(List<NotificationResponse> items) {
        this.items = items;
    }
}
