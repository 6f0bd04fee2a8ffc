/*
 * Contract that lets a subscreen ask its host to show another fragment.
 */
package com.miletra.gorod.ui.card_confirmation

import androidx.fragment.app.Fragment

interface ICardConfirmationNavigation {
    fun pushFragment(fragment: Fragment)
}
