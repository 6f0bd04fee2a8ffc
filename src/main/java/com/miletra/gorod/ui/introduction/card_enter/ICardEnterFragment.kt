/*
 * View contract the card-entry presenter drives: it shows the entered number, checkbox states and
 * input validity, and moves on to the next screen, skips a screen group, or opens sign-in or
 * regulation dialogs.
 */
package com.miletra.gorod.ui.introduction.card_enter

import androidx.appcompat.app.AppCompatDialogFragment
import com.miletra.gorod.widgets.CallableView
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core_ui.ui.base.BaseView

interface ICardEnterFragment : BaseView, CallableView {
    fun bind(screenNumber: Int, isSkippable: Boolean)
    fun updateCheckbox(type: RegulationType, checked: Boolean)
    fun showSkippingError()
    fun skipScreenGroup()
    fun updateCardNumber(cardNumber: String)
    /**
     * Called with false whenever the number or checkbox rules fail.
     */
    fun updateInputValid(isValid: Boolean)
    fun showDialogFragment(dialogFragment: AppCompatDialogFragment)
    fun showIntroductionScreen(type: IntroductionType)
    fun showNextScreen()
}
