/*
 * View contract the presenter drives: render one product's details, or hand over a fragment for
 * navigation.
 */
package ru.drarerex.save_time.ui.card.info

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BaseView

interface ISaveTimeCardInfoFragment : BaseView {
    fun showProduct(product: SaveTimeProduct)
    fun showFragment(fragment: Fragment)
}
