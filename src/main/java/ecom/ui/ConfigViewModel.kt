/*
 * Extends BaseViewModel with a LayoutState held in a StateFlow, starting from LayoutState() and
 * replaced whole by updateState; KeyboardAwareFragment writes it when keyboard visibility flips.
 */
package ecom.ui

import store.ActionDispatcher
import app.payment.api.SdkConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class ConfigViewModel<ActionEvent : Any>(configRepository: SdkConfigRepository, reducer: ActionDispatcher) : BaseViewModel<ActionEvent>(configRepository, reducer) {

    private val mutableState = MutableStateFlow(LayoutState())
    val state: StateFlow<LayoutState> = mutableState.asStateFlow()

    open fun updateState(state: LayoutState) {
        mutableState.value = state
    }
}
