/*
 * Lists the calls the city-choice presenter makes on its view: binding, region picking, checkbox
 * and validity updates, dialogs and navigation.
 */
package com.miletra.gorod.ui.introduction.choose_city

import androidx.appcompat.app.AppCompatDialogFragment

import com.miletra.gorod.widgets.CallableView

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core_ui.ui.base.BaseView

interface IChooseCityFragment : BaseView, CallableView {
    fun bind(screenNumber: Int)

    /**
     * Receives the chosen region's allowed screen groups, or null when that region was not found.
     */
    fun showNextScreen(selectedScreenGroups: List<String>?)

    /**
     * Positions in this list are the ones reported back to processRegionSelected.
     */
    fun showRegionSelector(regionNames: List<String>)

    fun showIntroductionScreen(type: IntroductionType)

    fun showDialogFragment(dialogFragment: AppCompatDialogFragment)

    fun showConditionsRequired()

    fun updateInputValid(isValid: Boolean)

    fun updateCheckbox(type: RegulationType, checked: Boolean)
}
