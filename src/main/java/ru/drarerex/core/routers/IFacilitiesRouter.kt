/*
 * Declares a single argument-free factory that returns a facilities Fragment.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IFacilitiesRouter {
    fun getFacilitiesFragment(): Fragment
}
