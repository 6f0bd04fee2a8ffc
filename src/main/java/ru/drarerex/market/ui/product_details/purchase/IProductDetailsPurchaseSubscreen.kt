/*
 * Gives step fragments their host's navigation, or null when they are detached or the host doesn't
 * provide it.
 */
package ru.drarerex.market.ui.product_details.purchase

import androidx.fragment.app.Fragment

interface IProductDetailsPurchaseSubscreen {

    fun Fragment.getProductDetailsStepsNavigation(): IProductDetailsPurchaseNavigation? {
        return activity as? IProductDetailsPurchaseNavigation
    }
}
