package ru.drarerex.sim.ui.purchase

import androidx.fragment.app.Fragment

interface IPurchaseSubscreen {
    val Fragment.purchaseNavigation: IPurchaseNavigation?
        get() = activity as? IPurchaseNavigation
}
