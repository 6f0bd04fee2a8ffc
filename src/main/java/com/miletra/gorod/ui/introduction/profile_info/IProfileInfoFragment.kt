/*
 * View contract through which the profile presenter sends screen setup, birthday picker requests,
 * field updates and validation failures back to its fragment.
 */
package com.miletra.gorod.ui.introduction.profile_info

import com.miletra.gorod.widgets.CallableView
import ru.drarerex.core.model.Gender
import ru.drarerex.core_ui.ui.base.BaseView
import java.util.Calendar

interface IProfileInfoFragment : BaseView, CallableView {
    fun bind(screenNumber: Int, isSkippable: Boolean, isFinish: Boolean)
    fun showNextScreen()
    fun showBirthdayDialogFragment(calendar: Calendar?)
    fun updateBirthday(birthday: String)
    fun updateGender(gender: Gender)
    fun showValidationError()
}
