/*
 * Declares per-product shop subscriptions keyed by product id: a modal read, plus subscribe and
 * unsubscribe calls that both return SubscriptionResult.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.model.network.SubscriptionResult

interface ISubscriptionsRepository {

    fun getShopProductSubscriptionModal(productId: Long): Single<SubscriptionModal>

    fun subscribeOnShopProduct(productId: Long): Single<SubscriptionResult>

    fun unsubscribeFromShopProduct(productId: Long): Single<SubscriptionResult>

}
