/*
 * Declares a single argument-free factory that returns the search Fragment.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface ISearchRouter {
    fun getSearchFragment(): Fragment
}
