/*
 * Shows one deal card in a RecyclerView. The click listener is set once per holder, while bind()
 * is called again each time the holder is reused for a different item. Every view is written on
 * each bind, including null results and hidden panels. This keeps a recycled holder from showing
 * data left over from an earlier deal.
 */
package ru.drarerex.goods.ui.deals.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsDeal
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsDealBinding

class DealHolder private constructor(
    private val binding: ItemGoodsDealBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not when the item is bound, so it follows
        // later inserts and removals. It is RecyclerView.NO_POSITION (-1) if the holder has no
        // adapter position at that moment.
        itemView.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
    }

    fun bind(item: GoodsDeal) {
        // The item's colour string goes through parseColor, with the grey colour resource passed
        // as its second argument.
        binding.root.backgroundTintList = ColorStateList.valueOf(
            item.backgroundColor.parseColor(
                itemView.context,
                R.color.grey_edeff5
            )
        )
        binding.nameTextView.text = item.name
        // The date is reformatted from PATTERN_DEFAULT to PATTERN_8 and placed in the "before"
        // string. If endAt is null or parseDate returns null, the chain yields null and orEmpty()
        // clears the text.
        binding.endTextView.text = item.endAt
            ?.let { it.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_8) }
            ?.let { itemView.context.getString(R.string.goods_before_params, it) }
            .orEmpty()
        Glide.with(itemView).load(item.image).into(binding.imageView)
        val sales = item.cashback
        if (sales == null) {
            // Because holders are recycled, gone() here needs the matching visible() in the else
            // branch.
            binding.progressLayout.gone()
        } else {
            binding.progressLayout.visible()
            // A missing tier sets null text, which blanks that field instead of leaving the old
            // value.
            binding.progressReward1TextView.text = sales.min?.bonuses
            binding.progressCondition1TextView.text = sales.min?.threshold
            binding.progressReward2TextView.text = sales.medium?.bonuses
            binding.progressCondition2TextView.text = sales.medium?.threshold
            binding.progressReward3TextView.text = sales.max?.bonuses
            binding.progressCondition3TextView.text = sales.max?.threshold
            // A null progress counts as 0 and hides the view. For example, 0.4 becomes 0.8 and the
            // view is shown.
            val progress = (sales.progress ?: 0f) * 2
            binding.steppingProgressView.visibility =
                if (progress > 0f) View.VISIBLE else View.GONE
            binding.steppingProgressView.progress = progress
        }
    }

    companion object {

        /**
         * The layout is inflated with attachToRoot false, because RecyclerView attaches item views
         * itself.
         */
        fun create(parent: ViewGroup, onClick: (Int) -> Unit) =
            DealHolder(
                ItemGoodsDealBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
            )

    }

}
