/*
 * Contract the raffles presenter drives: the view receives either raffle types with shared info,
 * or an error message.
 */
package ru.drarerex.raffles.ui.raffles

import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core_ui.ui.base.BaseView

interface IRafflesFragment: BaseView {
    fun showRaffleSections(types: List<RaffleType>, info: RafflesInfoResponse)
    fun showError(message: String?)
}
