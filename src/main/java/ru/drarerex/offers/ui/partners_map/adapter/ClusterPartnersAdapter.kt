/*
 * Lists the partners behind one map cluster and, on a tap, passes the item's position together
 * with the cluster's point to the caller. setData swaps the list and the point together and then
 * redraws every row.
 */
package ru.drarerex.offers.ui.partners_map.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.geometry.Point
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.utils.replaceWith

class ClusterPartnersAdapter(
    private val onPartnerClick: (Int, Point) -> Unit
) : RecyclerView.Adapter<ClusterPartnerHolder>() {

    /**
     * Public, but filled in place by setData.
     */
    val items: MutableList<MapPoint> = mutableListOf()
    private var point: Point? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterPartnerHolder {
        return ClusterPartnerHolder.create(parent) {
            // Until setData has run the point is null, and taps are dropped.
            point?.let { point -> onPartnerClick(it, point) }
        }
    }

    override fun onBindViewHolder(holder: ClusterPartnerHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setData(items: List<MapPoint>, point: Point) {
        this.items.replaceWith(items)
        this.point = point

        notifyDataSetChanged()
    }
}
