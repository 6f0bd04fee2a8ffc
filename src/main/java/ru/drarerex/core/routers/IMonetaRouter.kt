/*
 * Declares a single argument-free factory that returns the Moneta Fragment.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IMonetaRouter {
    fun getMonetaFragment(): Fragment
}
