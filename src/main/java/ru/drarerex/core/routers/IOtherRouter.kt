/*
 * Declares a single argument-free factory that returns the Other Fragment.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IOtherRouter {
    fun getOtherFragment(): Fragment
}
