/*
 * Holds int ids for raw resources, whose bytes Resources.openRawResource returns unchanged as an
 * InputStream.
 */
package modern.payments.ecomandroid;

public final class R$raw {
    public static int acs = 2131886080;

    public static int bank_cert = 2131886083;

    public static int r11 = 2131886096;

    public static int russian_trusted_root_ca = 2131886097;

    public static int russian_trusted_sub_ca = 2131886098;

    public static int s_ca_test_g2 = 2131886100;

    public static int s_ca_test_root = 2131886101;

    private R$raw() {
    }
}
