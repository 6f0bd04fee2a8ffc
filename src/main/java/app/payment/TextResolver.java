/*
 * Turns AmountSource descriptions into display strings. resolveText returns a TextItem's text
 * directly. For a PriceText it loads the string resource, first resolving any argument that is
 * itself an AmountSource, so nested descriptions are flattened depth first. textOf builds a
 * PriceText with no arguments.
 */
package app.payment;

import android.content.Context;

import java.util.Arrays;

public abstract class TextResolver {
    // Plain text is returned as is; a string resource is formatted with its arguments, resolved recursively.
    public static final String resolveText(AmountSource amountSource, Context context) {
        String text;
        if (amountSource instanceof TextItem) {
            return ((TextItem) amountSource).text.toString();
        }
        if (!(amountSource instanceof PriceText)) {
            // Only TextItem and PriceText are handled; any other AmountSource throws kotlin.NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        PriceText priceText = (PriceText) amountSource;
        // With no arguments, getString is called without formatting, so any % signs in the
        // resource are left as they are.
        if (priceText.args.isEmpty()) {
            text = context.getString(priceText.resId);
        } else {
            Object[] objArr = new Object[priceText.args.size()];
            int i = 0;
            for (int index = 0; index < priceText.args.size(); index++) {
                Object obj = priceText.args.get(index);
                if (obj instanceof AmountSource) {
                    // Nested AmountSource arguments become strings; other arguments, such as
                    // numbers, reach the formatter unchanged.
                    obj = resolveText((AmountSource) obj, context);
                }
                objArr[i] = obj;
                i++;
            }
            // Every argument is copied, so copyOf keeps the whole array. For example, a resource
            // "Total: %1$s" with a TextItem argument "100" gives "Total: 100".
            text = context.getString(priceText.resId, Arrays.copyOf(objArr, i));
        }
        return text;
    }

    public static final PriceText textOf(int resId) {
        // The result resolves to the plain, unformatted resource string.
        return new PriceText(resId, kotlin.collections.CollectionsKt.emptyList());
    }
}
