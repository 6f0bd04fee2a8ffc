/*
 * Both the default method and the extension property treat a fragment's activity as its navigation
 * receiver. They return null when the fragment is detached or the activity lacks the interface.
 */
package ru.drarerex.troika_confirmation.ui.troika_confirmation

import androidx.fragment.app.Fragment

interface ITroikaConfirmationSubscreen {

    fun getConfirmationNavigation(fragment: Fragment): ITroikaConfirmationNavigation? {
        return fragment.activity as? ITroikaConfirmationNavigation
    }
}

val Fragment.confirmationNavigation: ITroikaConfirmationNavigation?
    get() {
        return activity as? ITroikaConfirmationNavigation
    }
