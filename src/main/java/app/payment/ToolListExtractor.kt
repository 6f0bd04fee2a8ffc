/*
 * Returns the tool list, or null when body or paymentToolInfo is null.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal fun ToolListExtractor(
    body: ListOfCardsResponseBody?
) = body?.paymentToolInfo?.toolList
