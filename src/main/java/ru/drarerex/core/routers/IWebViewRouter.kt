package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

/**
 * Declares one Fragment factory; id may be null but has no default, and analyticsLabel is
 * required.
 */
interface IWebViewRouter {
    fun getWebViewFragment(
        id: Long?,
        analyticsLabel: String
    ): Fragment
}
