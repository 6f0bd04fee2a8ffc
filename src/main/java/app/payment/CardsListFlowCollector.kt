/*
 * Loads the card list and reports the outcome to a collector as UI events, with a loading event
 * first when no card list is cached.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class CardsListFlowCollector(
    private val repository: PaymentStatusFlow,
    private val requestHolder: CardsRequestHolder,
    private val retryAction: CoroutineDispatcher,
) {

    /**
     * Emits zero, one or two events, in order: an optional loading event, then at most one result
     * or error event.
     */
    @Suppress("FunctionName")
    suspend fun run(
        collector: FlowCollector<UiEvent?>,
    ) {
        // The loading event is skipped when cards are already present, so a reload over existing
        // data does not show a loader.
        if (repository.logger.cardList().isNullOrEmpty()) {
            collector.emit(LoadingEvent(marker = LoadingMarker()))
        }

        // Each failure kind maps to exactly one event; a success with null data emits nothing.
        when (val response = repository.repository.loadCards(requestHolder.body)) {
            is ContentResponse.Failure -> {
                when (response.error) {
                    is ErrorEntity.ApiError -> collector.emit(
                        ApiErrorEvent(error = response.error)
                    )

                    // The retry event carries the repository, request holder and dispatcher, so
                    // the retry can repeat this load with the same request.
                    ErrorEntity.NoInternet -> collector.emit(
                        RetryEvent(action = RetryAction(repository, requestHolder, retryAction))
                    )

                    ErrorEntity.TimeOut -> collector.emit(
                        TimeOutEvent()
                    )

                    // Unknown errors and every other unlisted error kind each get a fixed message
                    // text instead of a typed event.
                    ErrorEntity.Unknown -> collector.emit(
                        MessageEvent("Системная или внутренняя ошибка")
                    )

                    else -> collector.emit(
                        MessageEvent("Некорректный формат запроса или ответа")
                    )
                }
            }

            is ContentResponse.Success -> {
                // The cast accepts null, so an empty success is silently dropped instead of
                // failing.
                val content = response.data as ListOfCardsResponseBody?
                if (content != null) {
                    collector.emit(
                        ListOfCardsResult(content = content)
                    )
                }
            }
        }
    }
}
