/*
 * Supplies the home screen fragment and the advertising bottom sheet for an ad id, each built
 * through its newInstance factory.
 */
package ru.drarerex.home.routers

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.home.ui.advertising.AdvertisingDialogFragment
import ru.drarerex.home.ui.home.HomeFragment

class HomeRouter : IHomeRouter {
    override fun getHomeFragment() = HomeFragment.newInstance()

    override fun getAdvertiseDialogFragment(id: Long): DialogFragment = AdvertisingDialogFragment.newInstance(id)
}
