/*
 * Returns plain Fragment instances for the scanners screen and for a cashback screen bound to a
 * URL.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface ICashbackRouter {

    fun getScannersFragment(): Fragment

    fun getCashbackFragment(url: String): Fragment

}
