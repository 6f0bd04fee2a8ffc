/*
 * Lookup table from a BonusMode ordinal to a switch case index.
 */
package app.payment;

public abstract class PaymentTypeMapping {

    public static final int[] $SwitchMap$app$payment$BonusMode;

    static {
        // Sized to the enum; positions 0 to 3 get 1 to 4 and any further positions stay 0.
        int[] is = new int[BonusMode.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}

        $SwitchMap$app$payment$BonusMode = is;
    }
}
