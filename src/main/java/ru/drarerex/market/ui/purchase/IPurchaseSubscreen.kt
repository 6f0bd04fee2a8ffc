/*
 * Gives a fragment its host activity as IPurchaseNavigation, or null otherwise.
 */
package ru.drarerex.market.ui.purchase

import androidx.fragment.app.Fragment

interface IPurchaseSubscreen {

    val Fragment.purchaseNavigation: IPurchaseNavigation?
        get() = activity as? IPurchaseNavigation
}
