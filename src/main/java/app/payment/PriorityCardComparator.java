/*
 * Comparator for card-list tools, ordered by their getPriorityCard value.
 */
package app.payment;

import java.util.Comparator;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class PriorityCardComparator implements Comparator {
    // Descending order of the priority card flag.
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to reverse the natural order. Because compareValues ranks null
        // below any value, tools with a null flag end up last.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ListOfCardsResponseBody.PaymentToolInfo.Tool) second).getPriorityCard(), ((ListOfCardsResponseBody.PaymentToolInfo.Tool) first).getPriorityCard());
    }
}
