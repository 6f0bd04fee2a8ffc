/*
 * Maps each screen request from ILeClickRouter to a new fragment built by that fragment's
 * newInstance factory, forwarding the id where one is given.
 */
package ru.drarerex.le_click.router

import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.le_click.ui.booking.LeClickBookingFragment
import ru.drarerex.le_click.ui.card.LeClickCardFragment
import ru.drarerex.le_click.ui.le_click.LeClickFragment
import ru.drarerex.le_click.ui.restaurants.RestaurantsFragment

class LeClickRouter : ILeClickRouter {
    /**
     * The booking fragment always gets true as its second newInstance argument, whatever the
     * caller passes; only the id varies.
     */
    override fun getLeClickBookingFragment(id: Long) = LeClickBookingFragment.newInstance(
        id,
        true
    )

    override fun getLeClickFragment() = LeClickFragment.newInstance()

    override fun getLeClickRestaurantFragment(
        id: Long,
    ) = LeClickCardFragment.newInstance(id)

    override fun getRestaurantsFragment(id: Long) = RestaurantsFragment.newInstance(id)
}
