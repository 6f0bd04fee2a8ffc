/*
 * Lists saved Troika cards, binding each holder's swipe layout to one ViewBinderHelper keyed by
 * the card id so open or closed state follows the card, not the recycled view. During a drag each
 * step swaps neighbours at once. The first origin and the last target are kept and reported once
 * through onItemOrderChanged when the row is released. Selection state changes are passed straight
 * on.
 */
package ru.drarerex.services.ui.troika.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import ru.drarerex.core.model.network.TroikaSavedCard
import ru.drarerex.core_ui.widgets.custom_views.swipe_reveal.ViewBinderHelper

class TroikaCardsAdapter(
    private val onItemClick: ((position: Int) -> Unit),
    private val onEditClick: ((position: Int) -> Unit),
    private val onDeleteClick: ((position: Int) -> Unit),
    private val onItemOrderChanged: ((fromPosition: Int, toPosition: Int) -> Unit),
    private val onSelectChanged: ((actionState: Int) -> Unit)
) : RecyclerView.Adapter<TroikaCardViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {

    var items: List<TroikaSavedCard> = ArrayList()
        set(value) {
            field = value
            // Setting a new list rebinds every row, because no diff is computed.
            notifyDataSetChanged()
        }

    /**
     * Both are null between drags and are filled only by onRowMoved.
     */
    private var fromPosition: Int? = null
    private var toPosition: Int? = null

    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    fun closeFirst() {
        // An empty list makes this a no-op.
        val first = items.firstOrNull() ?: return

        viewBinderHelper.closeLayout(first.id.toString())
    }

    fun openFirst() {
        val first = items.firstOrNull() ?: return

        viewBinderHelper.openLayout(first.id.toString())
    }

    fun resetCardsAction() {
        items.forEach {
            viewBinderHelper.closeLayout(it.id.toString())
        }
    }

    override fun onBindViewHolder(holder: TroikaCardViewHolder, position: Int) {
        // The key is the card id as a string, the same key the open, close and reset methods use.
        viewBinderHelper.bind(holder.getRoot(), items[position].id.toString())
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TroikaCardViewHolder {
        return TroikaCardViewHolder.create(parent, onItemClick, onEditClick, onDeleteClick)
    }

    override fun getItemCount(): Int = items.size

    //One time drag and drop at a time
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {

        // Only the first step of a drag records the origin. Dragging row 0 down two places calls
        // (0,1) then (1,2), leaving fromPosition 0 and toPosition 2.
        if (this.fromPosition == null) {
            this.fromPosition = fromPosition
        }

        this.toPosition = toPosition

        //Simultaneously move items with drag
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(myViewHolder: TroikaCardViewHolder) {

        val from = fromPosition
        val to = toPosition

        // A long press released without a move leaves both null, so nothing is reported.
        if (from == null || to == null) return

        onItemOrderChanged(from, to)

        // Clearing both lets the next drag record a new origin.
        fromPosition = null
        toPosition = null
    }

    override fun onSelectChange(actionState: Int) {
        onSelectChanged(actionState)
    }
}
