/*
 * Contract the conditions fragment implements so its presenter can render loaded product
 * conditions, push a follow-up screen or report an error.
 */
package ru.drarerex.market.ui.product_details.condtions

import androidx.fragment.app.Fragment

import ru.drarerex.core.model.network.ProductConditions
import ru.drarerex.core_ui.ui.base.BaseView

interface IProductDetailsConditionsFragment : BaseView {

    fun showData(it: ProductConditions)

    fun showFragment(fragment: Fragment)

    fun showError(message: String?)
}
