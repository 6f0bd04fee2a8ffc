/*
 * Renders one collapsible group of purchase conditions: a header that expands or collapses, and
 * inside it one freshly inflated row per condition. The header's click listener is set once per
 * holder in init, while bind rebuilds the inner rows each time a group is bound. Each row shows
 * the condition's name, button label and price. A buyable condition gets a visible buy button
 * wired to onBuyClick. Otherwise the row hides the button and shows the user's avatar with a
 * message about the balance.
 */
package ru.drarerex.market.ui.product_details.condtions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.drarerex.core.model.network.ProductConditionGroup
import ru.drarerex.core.model.network.ProductGroupCondition
import ru.drarerex.core.model.network.UserProfile
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketKupikuponStepInvisibleBinding
import ru.drarerex.market.databinding.ItemMarketKupikuponStepsBinding

class ConditionsGroupViewHolder private constructor(
    private val binding: ItemMarketKupikuponStepsBinding,
    private var onBuyClick: (ProductGroupCondition) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // toggle runs first, so isExpanded below already holds the new state. Expanded drops the
        // background, greys the name and sets it to 14sp with an up arrow. Collapsed restores the
        // white rounded background and a black 12sp regular-font name with a down arrow.
        binding.groupLayout.setOnClickListener {
            binding.expandableLayout.toggle()
            if (binding.expandableLayout.isExpanded) {
                binding.groupLayout.setBackgroundResource(0)
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.grey_a4b1c2
                    )
                )
                binding.nameTextView.textSize = 14f
                Glide.with(itemView).load(R.drawable.pict_arrow_up_2)
                    .into(binding.arrowImageView)
            } else {
                binding.groupLayout.setBackgroundResource(R.drawable.rect_white_16)
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.black_000000
                    )
                )
                binding.nameTextView.textSize = 12f
                binding.nameTextView
                    .setTypeface(ResourcesCompat.getFont(itemView.context, R.font.roboto_regular))
                Glide.with(itemView).load(R.drawable.pict_arrow_down_4)
                    .into(binding.arrowImageView)
            }
        }
    }

    /**
     * Only the name and the inner rows are set here; the expand state and header styling stay as
     * the click listener last left them.
     */
    fun bind(kupiKuponGroup: ProductConditionGroup, user: UserProfile?) {

        //group name
        binding.nameTextView.text = kupiKuponGroup.name

        //invisible conditions
        binding.invisibleContainer.removeAllViews()
        // Rows are cleared first so a recycled holder does not keep the previous group's
        // conditions; a null conditions list leaves the container empty.
        kupiKuponGroup.conditions?.forEach {
            binding.invisibleContainer.addView(
                getGroupView(
                    binding.invisibleContainer, it, user
                )
            )
        }
    }

    private fun getGroupView(
        containerView: ViewGroup, item: ProductGroupCondition, user: UserProfile?
    ): View {

        // Inflated against the container for its layout params but not attached, because bind adds
        // the view itself with addView.
        val binding: ItemMarketKupikuponStepInvisibleBinding = ItemMarketKupikuponStepInvisibleBinding.inflate(
            LayoutInflater.from(itemView.context), containerView, false
        )

        binding.invisibleItemTitleTextView.text = item.name
        binding.actionButton.text = item.btnLabel
        binding.coastTextView.text = item.price.toString()

        // Comparing with true treats a null canBeBought as not buyable.
        if (item.canBeBought == true) {
            binding.lowBalanceLayout.gone()
            binding.coastTextView.setTextColor(
                ContextCompat.getColor(containerView.context, R.color.black_000000)
            )
            binding.coastTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.pict_bonus_outline_12, 0
            )
            // Passes this row's condition, not the whole group, to the adapter's callback.
            binding.actionButton.setOnClickListener {
                onBuyClick(item)
            }
            binding.actionButton.visible()
        } else {
            binding.actionButton.gone()
            // Loads the avatar of the user given to the adapter's setData, cropped to a circle.
            Glide.with(itemView).load(user?.avatar?.avatar).apply(RequestOptions.circleCropTransform())
                .into(binding.avatarImageView)
            //bonuses label
            if (item.message?.important == true) {
                binding.purchaseBonusesLabel.setTextColor(
                    ContextCompat.getColor(
                        containerView.context, R.color.red_fb0164
                    )
                )
            } else {
                binding.purchaseBonusesLabel.setTextColor(
                    ContextCompat.getColor(
                        containerView.context, R.color.grey_a4b1c2
                    )
                )
            }
            // The label's text and colour both come from message: an important message is red, any
            // other is grey; with a null message the text is set to null.
            binding.purchaseBonusesLabel.text = item.message?.name
            //hide balance text if the message has no body
            if (item.message?.body != null) {
                binding.balanceTextView.text = item.message?.body
                binding.balanceTextView.visible()
            } else {
                binding.balanceTextView.gone()
            }
            // The price turns grey with a grey bonus icon to mark the condition as unavailable.
            binding.coastTextView.setTextColor(
                ContextCompat.getColor(containerView.context, R.color.grey_a4b1c2)
            )
            binding.coastTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.pict_bonus_outline_grey_12, 0
            )
            binding.lowBalanceLayout.visible()
        }
        return binding.root
    }

    companion object {
        fun create(
            parent: ViewGroup, onBuyClick: (ProductGroupCondition) -> Unit
        ): ConditionsGroupViewHolder {
            // Inflated with parent for its layout params but not attached, since RecyclerView
            // attaches holder views itself.
            val binding: ItemMarketKupikuponStepsBinding = ItemMarketKupikuponStepsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ConditionsGroupViewHolder(binding, onBuyClick)
        }
    }
}
