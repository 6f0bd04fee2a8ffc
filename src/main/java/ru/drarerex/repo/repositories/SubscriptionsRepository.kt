/*
 * Subscribes to a shop product, unsubscribes from it, or reads its subscription modal through
 * GorodService. Each method sends the product id in one call and returns the Single from
 * mapResponse with BaseResponse as the class argument. No state is held, so the calls can run in
 * any order.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.model.network.SubscriptionResult
import ru.drarerex.core.repositories.ISubscriptionsRepository
import ru.drarerex.repo.network.services.GorodService

class SubscriptionsRepository(private val retrofit: GorodService) : BaseRepository(), ISubscriptionsRepository {

    override fun getShopProductSubscriptionModal(productId: Long): Single<SubscriptionModal> {
        return mapResponse(retrofit.getShopProductSubscriptionModal(productId), BaseResponse::class.java)
    }

    override fun subscribeOnShopProduct(productId: Long): Single<SubscriptionResult> {
        return mapResponse(retrofit.subscribeOnShopProduct(productId), BaseResponse::class.java)
    }

    override fun unsubscribeFromShopProduct(productId: Long): Single<SubscriptionResult> {
        return mapResponse(retrofit.unsubscribeFromShopProduct(productId), BaseResponse::class.java)
    }
}
