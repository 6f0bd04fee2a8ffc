/*
 * Connects RecyclerView drag gestures to an adapter contract: a long press starts a drag that can
 * only move up or down, and swiping is turned off. Each move step, each change of drag state and
 * the end of a drag on a TroikaCardViewHolder are passed to the contract, in the order
 * ItemTouchHelper reports them.
 */
package ru.drarerex.services.ui.troika.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemMoveCallback(private val mAdapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The drag flags allow only vertical moves, and a swipe flag of 0 means no swipe direction
        // is accepted.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps calling onMove
        // as the row passes each neighbour.
        mAdapter.onRowMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        mAdapter.onSelectChange(actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Only card holders reach onRowClear, so other holder types end a drag without reporting
        // it.
        if (viewHolder is TroikaCardViewHolder) {
            mAdapter.onRowClear(viewHolder)
        }
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowClear(myViewHolder: TroikaCardViewHolder)
        fun onSelectChange(actionState: Int)
    }
}
