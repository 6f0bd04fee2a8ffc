/*
 * Renders the two filter chips of the coupons dashboard, one for categories and one for payment
 * methods, from a Filters item. Click handlers are wired once when the holder is built, so bind
 * only restyles views and can run again on each recycled holder. Each chip switches its
 * background, text color and clear button together between an empty look and an active look, based
 * only on whether its list is empty.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketCouponsFiltersBinding
import ru.drarerex.market.model.CouponsDashboardItem

class FiltersHolder(
    private val binding: ItemMarketCouponsFiltersBinding,
    onCategoriesClick: () -> Unit,
    onCategoriesClearClick: () -> Unit,
    onPaymentMethodsClick: () -> Unit,
    onPaymentMethodsClearClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder, not on each bind, and call the constructor lambdas
     * without passing any item or position.
     */
    init {
        binding.categoriesLayout.setOnClickListener { onCategoriesClick.invoke() }
        binding.categoriesClearButton.setOnClickListener { onCategoriesClearClick.invoke() }
        binding.paymentMethodsLayout.setOnClickListener { onPaymentMethodsClick.invoke() }
        binding.paymentMethodsClearButton.setOnClickListener { onPaymentMethodsClearClick.invoke() }
    }

    fun bind(item: CouponsDashboardItem.Filters) {
        binding.categoriesLayout.setBackgroundResource(
            if (item.categoryIds.isEmpty()) {
                R.drawable.rect_purple2_24
            } else {
                R.drawable.rect_purple_24
            }
        )

        // Label rules by category count: zero gives the plain caption, and two or more give the
        // count, e.g. 3 ids format the param string with "3". Exactly one gives the first
        // category's name, unless that name is null or blank, in which case it shows the count
        // "1".
        binding.categoriesTextView.text = when {
            // This branch must stay before the size == 1 branch below, so that branch only ever
            // formats a non-blank name.
            item.categoryIds.size == 1 &&
                    item.firstCategoryName.isNullOrBlank() ->
                itemView.resources.getString(
                    R.string.market_categories_param,
                    item.categoryIds.size.toString()
                )
            item.categoryIds.size > 1 ->
                itemView.resources.getString(
                    R.string.market_categories_param,
                    item.categoryIds.size.toString()
                )
            item.categoryIds.size == 1 ->
                itemView.resources.getString(
                    R.string.market_categories_param,
                    item.firstCategoryName.toString()
                )
            else ->
                itemView.resources.getString(R.string.market_categories)
        }
        // Text color uses the same empty check as the background, so color and background always
        // switch together.
        binding.categoriesTextView.setTextColor(
            if (item.categoryIds.isEmpty()) {
                ContextCompat.getColor(itemView.context, R.color.purple_5725BF)
            } else {
                Color.WHITE
            }
        )
        // GONE rather than INVISIBLE, so an empty chip reserves no space for the clear button.
        binding.categoriesClearButton.visibility =
            if (item.categoryIds.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.paymentMethodsLayout.setBackgroundResource(
            if (item.paymentMethods.isEmpty()) {
                R.drawable.rect_purple2_24
            } else {
                R.drawable.rect_purple_24
            }
        )
        // Two or more methods show the count, one shows its readable name, and zero shows the
        // plain caption. There is no blank fallback here, so a single null or unmapped method
        // formats the param string with an empty name.
        binding.paymentMethodsTextView.text = when {
            item.paymentMethods.size > 1 ->
                itemView.resources.getString(
                    R.string.market_payment_type_param,
                    item.paymentMethods.size.toString()
                )
            item.paymentMethods.size == 1 ->
                itemView.resources.getString(
                    R.string.market_payment_type_param,
                    getReadablePaymentMethod(item.paymentMethods.first())
                )
            else -> itemView.resources.getString(R.string.market_payment_type)
        }
        binding.paymentMethodsTextView.setTextColor(
            if (item.paymentMethods.isEmpty()) {
                ContextCompat.getColor(itemView.context, R.color.purple_5725BF)
            } else {
                Color.WHITE
            }
        )
        binding.paymentMethodsClearButton.visibility =
            if (item.paymentMethods.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * A null code, or one that GorodPaymentMethodType.map returns null for, yields an empty
     * string. ROUBLES and BONUSES get their own strings, and any other mapped type gets the
     * jettons string.
     */
    private fun getReadablePaymentMethod(method: String?): String {
        if (method == null) {
            return ""
        }
        return when (GorodPaymentMethodType.map(method)) {
            GorodPaymentMethodType.ROUBLES -> itemView.resources.getString(R.string.market_roubles)
            GorodPaymentMethodType.BONUSES -> itemView.resources.getString(R.string.bonuses)
            null -> ""
            else -> itemView.resources.getString(R.string.jettons)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, leaving RecyclerView to add the view itself.
         */
        fun create(
            parent: ViewGroup,
            onCategoriesClick: () -> Unit,
            onCategoriesClearClick: () -> Unit,
            onPaymentMethodsClick: () -> Unit,
            onPaymentMethodsClearClick: () -> Unit
        ): FiltersHolder {
            val binding = ItemMarketCouponsFiltersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FiltersHolder(
                binding,
                onCategoriesClick,
                onCategoriesClearClick,
                onPaymentMethodsClick,
                onPaymentMethodsClearClick
            )
        }
    }
}
