/*
 * Holds int ids for three font resources, which Resources.getFont loads as Typeface objects.
 */
package modern.payments.ecomandroid;

public final class R$font {
    public static int ecom_sans_text = 2131296256;

    public static int ecom_sans_text_medium = 2131296257;

    public static int ecom_sans_text_semibold = 2131296258;

    private R$font() {
    }
}
