/*
 * Maps each emitted response to a CardCount for the delegate. SEVERAL_CARDS comes only from a
 * non-null response with moreThanOneCard; a null response gives ONE_CARD.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class CardsCountMapper(
	private val delegate: FlowCollector<CardCount>
) : FlowCollector<OrderScreenDataResponse?> {

	override suspend fun emit(value: OrderScreenDataResponse?) {
		delegate.emit(
			if (value != null && value.moreThanOneCard) {
				CardCount.SEVERAL_CARDS
			} else CardCount.ONE_CARD
		)
	}

}
