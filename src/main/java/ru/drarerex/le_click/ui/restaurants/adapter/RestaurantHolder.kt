/*
 * Renders one restaurant row in a RecyclerView list and reports taps by adapter position. The
 * companion factory inflates the row binding and passes the click callback to the constructor,
 * which attaches it once per holder. bind then fills the image, texts, bonus badge and metro-line
 * dots every time the holder is reused, so each view it touches is reset on every call.
 */
package ru.drarerex.le_click.ui.restaurants.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core_ui.utils.overrideColor
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ItemLeClickRestaurantBinding

class RestaurantHolder(
    private val binding: ItemLeClickRestaurantBinding,
    onRestaurantClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onRestaurantClick: (Int) -> Unit): RestaurantHolder {
            val binding = ItemLeClickRestaurantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RestaurantHolder(binding, onRestaurantClick)
        }
    }

    init {
        itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it follows moves in
            // the list; it can be NO_POSITION (-1) while the holder is detached, and it is passed
            // on as is.
            onRestaurantClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: LeClickRestaurant) {
        val radius = itemView.resources.getDimension(R.dimen.size_10).toInt()
        // Glide.with(itemView) ties the request to the view's lifecycle, and into() replaces any
        // earlier request on this reused ImageView. The corner radius is the size_10 dimension in
        // pixels, with zero margin.
        Glide.with(itemView)
            .load(item.image)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(radius, 0)))
            .into(binding.imageView)

        binding.nameTextView.text = item.name
        binding.priceTextView.text = item.price
        binding.timeTextView.text = item.todaySchedule

        // The badge is hidden when bonuses is null, so a reused row does not keep the previous
        // item's bonus text.
        if (item.cashback?.bonuses != null) {
            binding.bonusesTextView.text = item.cashback?.bonuses.toString()
            binding.bonusesTextView.visible()
        } else {
            binding.bonusesTextView.gone()
        }

        binding.metroTextView.text = item.metroStation?.name

        // One colored dot per metro line, each overlapping the previous one
        binding.layoutContainer.removeAllViews()
        item.metroStation?.lines?.forEachIndexed { index, line ->
            val view = ImageView(itemView.context)
            // A generated id lets the next dot anchor itself with END_OF.
            view.id = View.generateViewId()
            view.setBackgroundResource(R.drawable.oval_blue2)

            val size = itemView.resources.getDimension(R.dimen.size_12).toInt()
            val layoutParams = RelativeLayout.LayoutParams(size, size)
            if (index > 0) {
                // The container was cleared above, so its last child is always the dot added just
                // before this one.
                layoutParams.addRule(RelativeLayout.END_OF, binding.layoutContainer.getChildAt(binding.layoutContainer.childCount - 1).id)
                val offset = itemView.resources.getDimension(R.dimen.size_3).toInt()
                // A negative start margin pulls the dot back over its neighbour. If size_12 were
                // 36px and size_3 were 9px, each dot after the first would start 27px after the
                // previous one.
                layoutParams.setMargins(-offset, 0, 0, 0)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            view.layoutParams = layoutParams

            // The oval is tinted with the line's color, and black_000000 is passed to parseColor
            // as its default.
            view.background.overrideColor(
                line.color.parseColor(itemView.context, R.color.black_000000)
            )
            binding.layoutContainer.addView(view)
        }
    }
}
