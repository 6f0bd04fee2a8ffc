/*
 * Lets purchase step screens push the next screen through their host.
 */
package ru.drarerex.market.ui.product_details.purchase

import androidx.fragment.app.Fragment

interface IProductDetailsPurchaseNavigation {

    fun pushFragment(fragment: Fragment)
}
