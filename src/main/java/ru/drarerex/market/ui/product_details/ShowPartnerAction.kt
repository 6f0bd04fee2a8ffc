/*
 * Adapts an index callback to the presenter's showPartner, ignoring the index.
 */
package ru.drarerex.market.ui.product_details

private class ShowPartnerAction(
    private val fragment: ProductDetailsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.presenter.showPartner()
    }

}
