package ru.drarerex.subsription.router

import androidx.fragment.app.Fragment
import ru.drarerex.core.routers.ISubscriptionRouter
import ru.drarerex.subsription.ui.SubscriptionFragment
import ru.drarerex.subsription.ui.managment.ManagementFragment

/** Opens the subscription screen and its management (settings) screen for other features. */
class SubscriptionRouter : ISubscriptionRouter {

    override fun getSubscriptionFragment(autoStart: Boolean?): Fragment =
        SubscriptionFragment.newInstance(autoStart)

    override fun getSubscriptionSettings(): Fragment = ManagementFragment.newInstance()
}
