/*
 * Declares subscription Fragment factories; autoStart is a nullable Boolean that defaults to
 * false.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface ISubscriptionRouter {
    fun getSubscriptionFragment(autoStart: Boolean? = false): Fragment
    fun getSubscriptionSettings(): Fragment
}
