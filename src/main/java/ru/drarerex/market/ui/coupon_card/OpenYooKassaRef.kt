/*
 * Callback taking a triple of one string and two string lists, handed whole to the fragment's
 * openYooKassa.
 */
package ru.drarerex.market.ui.coupon_card

import java.util.ArrayList

private class OpenYooKassaRef(
    private val receiver: CouponCardFragment,
) : Function1<Triple<String, ArrayList<String>, ArrayList<String>>, Unit> {
    override fun invoke(p1: Triple<String, ArrayList<String>, ArrayList<String>>) {
        receiver.openYooKassa(p1)
    }
}
