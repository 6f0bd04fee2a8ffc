/*
 * Wraps IHomeFragment.showUnreadNotifications, bound to a receiver view, as a function of one Int
 * that forwards each count unchanged.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class UnreadNotificationsReference(
    receiver: Any?
) : FunctionReference(1, receiver, IHomeFragment::class.java, "showUnreadNotifications", "showUnreadNotifications(I)V", 0), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        (receiver as IHomeFragment).showUnreadNotifications(p1)
    }

}
