/*
 * Applies favourite changes, each given as a partner id and its new favourite flag, to the
 * partners already shown in the screen state. Each emitted pair is matched against both slots of
 * every partner row and against the partner lists inside partner blocks, while other data items
 * pass through unchanged. The state is reduced only when some item actually changed.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.bonus_plus.ui.model.CashbackData
import ru.drarerex.core.model.network.BonusPlusPartner

class PartnerFavouritesCollector(
    private val intent: Syntax<CashbackScreenState, CashbackSideEffect>,
) : FlowCollector<Pair<Long, Boolean>> {
    override suspend fun emit(value: Pair<Long, Boolean>) {
        val id = value?.first ?: return
        val isFavourite = value.second ?: return
        val populatedData = intent.state.data.map {
            when (it) {
                is CashbackData.PartnerPair -> {
                    val newFirst = if (it.first?.id == id) {
                        it.first.copy(favourited = isFavourite)
                    } else {
                        it.first
                    }
                    val newSecond = if (it.second?.id == id) {
                        it.second.copy(favourited = isFavourite)
                    } else {
                        it.second
                    }

                    it.copy(
                        first = newFirst,
                        second = newSecond,
                    )
                }

                is CashbackData.Partners -> {
                    // The list is rebuilt only when it contains the id, so unaffected blocks keep
                    // their existing instance.
                    if (it.item.partners?.elements.orEmpty().any { it?.id == id }) {
                        val newPartners = it.item.partners?.elements.orEmpty().map {
                            if (it?.id == id) {
                                it.copy(favourited = isFavourite)
                            } else {
                                it
                            }
                        }

                        it.copy(item = it.item.copy(partners = it.item.partners.copy(elements = newPartners)))
                    } else {
                        it
                    }
                }

                else -> it
            }
        }

        // Comparing with the current data skips the reduce when the id is not on screen or its
        // flag already matched.
        if (populatedData != intent.state.data) {
            intent.reduce { state.copy(data = populatedData) }
        }
    }
}
