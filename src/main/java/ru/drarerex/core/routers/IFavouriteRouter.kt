/*
 * Declares three argument-free factories, each returning a Fragment for a favourites screen.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IFavouriteRouter {
    fun getFavouriteFragment(): Fragment
    fun getFavouritePartnerFragment(): Fragment
    fun getFavouriteCouponFragment(): Fragment
}
