package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.Favourite
import ru.drarerex.core.model.network.FavouriteCoupons
import ru.drarerex.core.model.network.FavouritePartners

interface IFavouritesRepository {

    fun getFavourites(): p_2<Favourite>

    /**
     * Both paged calls take an optional lastElementId and a limit that defaults to 10.
     */
    fun getFavouriteCoupons(
        lastElementId: Long? = null,
        limit: Int = 10,
    ): p_2<FavouriteCoupons>

    fun getFavouritePartners(
        lastElementId: Long? = null,
        limit: Int = 10,
    ): p_2<FavouritePartners>
}
