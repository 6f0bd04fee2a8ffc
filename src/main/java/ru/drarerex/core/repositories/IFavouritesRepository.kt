/*
 * Declares favourite lookups as RxJava Singles: one combined result plus separate coupon and
 * partner lists paged by lastElementId and a limit.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.Favourite
import ru.drarerex.core.model.network.FavouriteCoupons
import ru.drarerex.core.model.network.FavouritePartners

interface IFavouritesRepository {

    fun getFavourites(): Single<Favourite>

    /**
     * Overriding implementations take these defaults from the interface, because Kotlin does not
     * let an overriding function declare its own.
     */
    fun getFavouriteCoupons(
        lastElementId: Long? = null,
        limit: Int = 10,
    ): Single<FavouriteCoupons>

    fun getFavouritePartners(
        lastElementId: Long? = null,
        limit: Int = 10,
    ): Single<FavouritePartners>
}
