/*
 * Implements IFavouriteRouter by returning the favourite, favourite-partner and favourite-coupon
 * screens, each built through its fragment's newInstance factory.
 */
package ru.drarerex.favourite.routers

import ru.drarerex.core.routers.IFavouriteRouter
import ru.drarerex.favourite.ui.favourite.FavouriteFragment
import ru.drarerex.favourite.ui.favourite_coupon.FavouriteCouponFragment
import ru.drarerex.favourite.ui.favourite_partner.FavouritePartnerFragment

/**
 * Holds no fields, so the router keeps no state between calls.
 */
class FavouriteRouter : IFavouriteRouter {

    override fun getFavouriteFragment(): FavouriteFragment {
        return FavouriteFragment.newInstance()
    }

    override fun getFavouritePartnerFragment(): FavouritePartnerFragment {
        return FavouritePartnerFragment.newInstance()
    }

    override fun getFavouriteCouponFragment(): FavouriteCouponFragment {
        return FavouriteCouponFragment.newInstance()
    }
}
