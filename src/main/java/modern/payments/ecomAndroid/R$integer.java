/*
 * Holds int ids for three integer resources, which Resources.getInteger reads as numbers.
 */
package modern.payments.ecomandroid;

public final class R$integer {
    public static int ecomAnimationMediumDuration = 2131427344;

    public static int ecomConfigActivityDefaultDur = 2131427345;

    public static int ecomConfigActivityShortDur = 2131427346;

    private R$integer() {
    }
}
