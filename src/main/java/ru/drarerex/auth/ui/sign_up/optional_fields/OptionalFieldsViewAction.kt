/*
 * User events from the optional sign-up fields screen: retry, edits to the Troika number and
 * email, region picking, two station entries, skip and the main action.
 */
package ru.drarerex.auth.ui.sign_up.optional_fields

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class OptionalFieldsViewAction {
    data object OnRetryClick : OptionalFieldsViewAction()

    data class OnChangeTroikaNumber(val value: InputTextFieldState) : OptionalFieldsViewAction()
    data class OnChangeEmail(val value: InputTextFieldState) : OptionalFieldsViewAction()

    data object OnRegionClick : OptionalFieldsViewAction()
    /**
     * Carries an Int position instead of the region name, unlike the name list in
     * ShowRegionsSelector.
     */
    data class OnRegionSelect(val index: Int) : OptionalFieldsViewAction()
    data class OnFirstStationChange(val value: String) : OptionalFieldsViewAction()
    data class OnSecondStationChange(val value: String) : OptionalFieldsViewAction()

    data object OnSkipClick : OptionalFieldsViewAction()
    data object OnActionClick : OptionalFieldsViewAction()
}
