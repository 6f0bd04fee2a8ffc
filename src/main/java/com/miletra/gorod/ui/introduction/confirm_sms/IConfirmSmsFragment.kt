/*
 * The view contract that the SMS confirmation presenter drives: it shows the typed code, the
 * resend countdown and its availability, and moves on to the next screen or a given fragment.
 */
package com.miletra.gorod.ui.introduction.confirm_sms

import androidx.fragment.app.Fragment

import com.miletra.gorod.widgets.CallableView

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core_ui.ui.base.BaseView

interface IConfirmSmsFragment : BaseView, CallableView {

    fun updateCode(code: String)

    fun updateRetryEnabled(isEnabled: Boolean)

    fun updateRetryVisibility(isVisible: Boolean)

    fun updateRetryStateWaiting(resendDescription: String?, minutes: Long, seconds: Long)

    fun updateRetryStateAvailable(resendDescription: String?)

    fun showNextScreen()

    fun showFragment(fragment: Fragment)

    fun bind(type: IntroductionType, screenNumber: Int, brief: String?, resendDescription: String?)

}
