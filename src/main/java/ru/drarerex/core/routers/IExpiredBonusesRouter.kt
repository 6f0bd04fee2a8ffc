/*
 * Declares a single argument-free factory that returns a Fragment for expired bonuses.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IExpiredBonusesRouter {
    fun getExpiredBonusesFragment(): Fragment
}
