/*
 * Holds the immutable UI state for the optional fields screen. Only screenState must be given,
 * while the Troika number, email, stations and region start empty, hidden or null.
 */
package ru.drarerex.auth.ui.sign_up.optional_fields

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthOptionalFieldsStations
import ru.drarerex.core.model.network.AuthRegion
import ru.drarerex.core.model.network.TroikaStation

data class OptionalFieldsScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val troikaNumber: InputTextFieldState = InputTextFieldState(),
    val stationsVisibility: Boolean = false,
    val stationsMetadata: AuthOptionalFieldsStations? = null,
    val station1Error: String? = null,
    val station2Error: String? = null,
    val stations: List<TroikaStation> = emptyList(),
    val email: InputTextFieldState = InputTextFieldState(),
    val region: AuthRegion? = null
)
