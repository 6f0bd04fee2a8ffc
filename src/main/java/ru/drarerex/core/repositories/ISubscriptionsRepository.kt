package ru.drarerex.core.repositories

import kr.p_2

import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.model.network.SubscriptionResult

interface ISubscriptionsRepository {

    /**
     * All three calls take the same shop product id.
     */
    fun getShopProductSubscriptionModal(productId: Long): p_2<SubscriptionModal>

    fun subscribeOnShopProduct(productId: Long): p_2<SubscriptionResult>

    fun unsubscribeFromShopProduct(productId: Long): p_2<SubscriptionResult>

}
