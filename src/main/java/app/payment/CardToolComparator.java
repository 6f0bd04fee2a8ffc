/*
 * Comparator over payment tools keyed on the amount in their amount data.
 */
package app.payment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData;

// Orders payment tools by amount, largest first.
public final class CardToolComparator implements Comparator {

    @Override
    public final int compare(Object o, Object p) {
        // The arguments are read in swapped order, p first, which gives the descending order; a
        // tool without amount data counts as null.
        AmountData amountData = ((Tool) p).getAmountData();
        Long value2 = null;
        Long value1 = amountData != null ? Long.valueOf(amountData.getAmount()) : null;
        AmountData amountData2 = ((Tool) o).getAmountData();
        if (amountData2 != null) {
            value2 = Long.valueOf(amountData2.getAmount());
        }
        // compareValues ranks null below any value, so with the swap tools lacking an amount sort
        // after all others; amounts 5, null, 9 sort as 9, 5, null.
        return ComparisonsKt.compareValues(value1, value2);
    }
}
