/*
 * Gives a child fragment its parent as navigation handler, or null when the parent does not
 * implement it.
 */
package ru.drarerex.expiring_bonuses.ui

import androidx.fragment.app.Fragment

interface IExpiringBonusesSubscreen {

    val Fragment.expiringBonusesNavigation: IExpiringBonusesNavigation?
        get() = parentFragment as? IExpiringBonusesNavigation

}
