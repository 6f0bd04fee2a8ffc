package ru.drarerex.profile.ui.settings.change_phone

import androidx.fragment.app.Fragment

/**
 * The change-phone screens (PhoneFragment, OtpFragment): null when the fragment is detached or its
 * activity is not an IChangePhoneNavigation.
 */
interface IChangePhoneSubscreen {
    fun getChangePhoneNavigation(fragment: Fragment): IChangePhoneNavigation? =
        fragment.activity as? IChangePhoneNavigation
}
