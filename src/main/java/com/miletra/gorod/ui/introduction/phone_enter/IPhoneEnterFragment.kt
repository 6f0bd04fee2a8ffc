/*
 * Declares the calls that drive the phone-entry screen: setting it up for an introduction type and
 * step, drawing agreement checkbox state, showing the entered number, and moving to other screens
 * or dialogs.
 */
package com.miletra.gorod.ui.introduction.phone_enter

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

import com.miletra.gorod.widgets.CallableView

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core_ui.ui.base.BaseView

interface IPhoneEnterFragment : BaseView, CallableView {

    fun bind(type: IntroductionType, screenNumber: Int)

    fun updateCheckbox(type: RegulationType, checked: Boolean)
    fun showFragment(fragment: Fragment)
    fun showDialogFragment(dialogFragment: AppCompatDialogFragment)
    fun showIntroductionScreen(type: IntroductionType)
    fun showNextScreen()
    fun updatePhoneNumber(number: String)

}
