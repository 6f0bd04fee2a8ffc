/*
 * Reads the user's favourite coupons, favourite partners and a combined favourites object from
 * GorodService, passing each Single through mapResponse inherited from BaseRepository. The coupon
 * and partner lists are paged by a limit and the id of the last element already loaded.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.Favourite
import ru.drarerex.core.model.network.FavouriteCoupons
import ru.drarerex.core.model.network.FavouritePartners
import ru.drarerex.core.repositories.IFavouritesRepository
import ru.drarerex.repo.network.services.GorodService

internal class FavouritesRepository(private val retrofit: GorodService) : BaseRepository(),
        IFavouritesRepository {

    override fun getFavouriteCoupons(
            lastElementId: Long?,
            limit: Int
    ): Single<FavouriteCoupons> {
        // The interface takes lastElementId before limit, but the service takes limit first, so
        // the order is swapped here; getFavouritePartners below does the same.
        return mapResponse(retrofit.getFavouriteCoupons(limit, lastElementId))
    }

    override fun getFavouritePartners(
            lastElementId: Long?,
            limit: Int
    ): Single<FavouritePartners> {
        return mapResponse(retrofit.getFavouritePartners(limit, lastElementId))
    }

    override fun getFavourites(): Single<Favourite> {
        return mapResponse(retrofit.getFavourites())
    }
}
