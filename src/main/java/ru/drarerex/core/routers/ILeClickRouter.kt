/*
 * Declares Fragment factories; every one except getLeClickFragment takes a Long id.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface ILeClickRouter {
    fun getRestaurantsFragment(id: Long): Fragment
    fun getLeClickFragment(): Fragment
    fun getLeClickRestaurantFragment(id: Long): Fragment
    fun getLeClickBookingFragment(id: Long): Fragment
}
