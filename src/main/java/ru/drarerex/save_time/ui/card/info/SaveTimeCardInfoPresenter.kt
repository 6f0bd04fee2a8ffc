/*
 * Holds the product taken from extras and hands it to the view when the presenter is created.
 */
package ru.drarerex.save_time.ui.card.info

import android.os.Bundle
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BasePresenter

class SaveTimeCardInfoPresenter : BasePresenter<ISaveTimeCardInfoFragment>() {

    private lateinit var product: SaveTimeProduct

    override fun onExtras(extras: Bundle?) {
        // Missing extras or a missing product both throw; this must run before onCreate, since
        // product is lateinit.
        product = extras?.getParcelable("product") ?: throw IllegalArgumentException("Product argument required")
    }

    override fun onCreate(mView: ISaveTimeCardInfoFragment?) {
        super.onCreate(mView)
        mView?.showProduct(product)
    }

}
