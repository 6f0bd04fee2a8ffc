/*
 * Fills a restaurant card with its image, name, price, today's schedule, optional cashback bonuses
 * and metro station name, then draws one colored dot for each metro line. The dots are built at
 * bind time inside layoutContainer and chained with RelativeLayout rules, so the container is
 * emptied before each bind. Taps report the holder's adapter position to the callback given to
 * create.
 */
package ru.drarerex.le_click.ui.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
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
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ItemLeClickRestaurantBinding

class LeClickRestaurantViewHolder(
    private val binding: ItemLeClickRestaurantBinding,
    onRestaurantClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onRestaurantClick: (Int) -> Unit
        ): LeClickRestaurantViewHolder {
            return LeClickRestaurantViewHolder(
                ItemLeClickRestaurantBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onRestaurantClick
            )
        }
    }

    init {
        itemView.setOnClickListener { onRestaurantClick(bindingAdapterPosition) }
    }

    fun bind(item: LeClickRestaurant) {
        val rounded = RoundedCornersTransformation(
            itemView.resources.getDimension(R.dimen.size_10).toInt(), 0
        )
        val options = RequestOptions.bitmapTransform(rounded)
        Glide.with(itemView)
            .load(item.image)
            .apply(options)
            .into(binding.imageView)
        binding.nameTextView.text = item.name
        binding.priceTextView.text = item.price
        binding.timeTextView.text = item.todaySchedule
        // The label shows only when both cashback and its bonuses exist. Otherwise gone hides it
        // without taking space, and because holders are reused, visible has to bring it back on a
        // later bind.
        if (item.cashback?.bonuses != null) {
            binding.bonusesTextView.text = item.cashback?.bonuses.toString()
            binding.bonusesTextView.visible()
        } else binding.bonusesTextView.gone()
        binding.metroTextView.text = item.metroStation?.name
        // Holders are recycled, so the dots from the restaurant bound before are removed first;
        // without this they would pile up with each bind.
        binding.layoutContainer.removeAllViews()
        item.metroStation?.lines?.forEachIndexed { index, lines ->
            val ovalIcon = ImageView(itemView.context)
            // The generated id lets the next dot point at this one through its END_OF rule.
            ovalIcon.id = View.generateViewId()
            ovalIcon.setBackgroundResource(R.drawable.oval_blue2)
            val params = RelativeLayout.LayoutParams(
                itemView.resources.getDimension(R.dimen.size_12).toInt(),
                itemView.resources.getDimension(R.dimen.size_12).toInt()
            )
            // Each dot after the first sits after the last child added and is pulled back by
            // size_3 through a negative left margin, so the dots overlap. For three lines the row
            // spans 3 × size_12 − 2 × size_3.
            if (index > 0) {
                params.addRule(
                    RelativeLayout.END_OF,
                    binding.layoutContainer.getChildAt(binding.layoutContainer.childCount - 1).id
                )
                params.setMargins(
                    -1 * itemView.resources.getDimension(R.dimen.size_3).toInt(),
                    0,
                    0,
                    0
                )
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            ovalIcon.layoutParams = params
            // The parseColor extension gets the line's color string along with the context and
            // R.color.black_000000.
            val color = lines.color.parseColor(itemView.context, R.color.black_000000)
            // mutate() gives this view its own drawable state, so changing its color does not tint
            // other views that use oval_blue2. A drawable of any class not listed keeps its
            // resource color.
            ovalIcon.background.mutate().let { drawable ->
                when (drawable) {
                    is ShapeDrawable -> drawable.paint
                        .color = color
                    is GradientDrawable -> drawable.setColor(color)
                    is ColorDrawable -> drawable.color = color
                }
            }
            binding.layoutContainer.addView(ovalIcon)
        }
    }
}
