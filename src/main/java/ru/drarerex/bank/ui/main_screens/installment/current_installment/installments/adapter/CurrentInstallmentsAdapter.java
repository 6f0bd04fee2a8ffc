/*
 * Binds a list of current installments to a RecyclerView, and gives each created holder the shared
 * click callback.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import installment.CurrentInstallment;

public final class CurrentInstallmentsAdapter extends RecyclerView.Adapter<CurrentInstallmentViewHolder> {
    private List<CurrentInstallment> data;
    private final Function1<Integer, Unit> onItemClick;

    @Override
    public void onBindViewHolder(CurrentInstallmentViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, which is the size of the current
        // list.
        holder.bind(this.data.get(position));
    }

    @Override
    public CurrentInstallmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CurrentInstallmentViewHolder.Companion.create(parent, this.onItemClick);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws every row, so later changes to
     * that list show on the next bind.
     */
    public final void setData(List<CurrentInstallment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public CurrentInstallmentsAdapter(List<CurrentInstallment> data, Function1<? super Integer, Unit> onItemClick) {
        this.data = data;
        // The unchecked cast holds because a function that accepts a supertype of Integer also
        // accepts Integer.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }
}
