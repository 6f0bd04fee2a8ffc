/*
 * Declares a single argument-free factory that returns the Maxima Fragment.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IMaximaRouter {
    fun getMaximaFragment(): Fragment
}
