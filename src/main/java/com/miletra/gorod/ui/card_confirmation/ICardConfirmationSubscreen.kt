/*
 * Gives fragments access to their activity's navigation, or null if the activity lacks it.
 */
package com.miletra.gorod.ui.card_confirmation

import androidx.fragment.app.Fragment

interface ICardConfirmationSubscreen {
    val Fragment.confirmationNavigation: ICardConfirmationNavigation?
        get() = activity as? ICardConfirmationNavigation
}
