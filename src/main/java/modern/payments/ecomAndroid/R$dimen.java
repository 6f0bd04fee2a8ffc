/*
 * Holds int ids for dimension resources; a lookup such as Resources.getDimensionPixelSize turns
 * one into pixels for the screen density in use.
 */
package modern.payments.ecomandroid;

public final class R$dimen {
    /**
     * A name such as ecom_10dp promises nothing about the stored size, because the value lives in
     * the resource and not here; read it instead of assuming it, and keep in mind that the lookup
     * returns pixels, so a 10 dp value on a screen of density 2.0 comes back as 20.
     */
    public static int ecom_10dp = 2131165440;

    /**
     * Declaration order follows the text of the names, not their numbers, so ecom_120dp sits
     * before ecom_12dp and ecom_4dp comes after ecom_46dp, with values rising in that same order.
     */
    public static int ecom_120dp = 2131165441;

    public static int ecom_12dp = 2131165442;

    public static int ecom_16dp = 2131165443;

    public static int ecom_20dp = 2131165444;

    public static int ecom_210dp = 2131165445;

    public static int ecom_24dp = 2131165446;

    public static int ecom_28dp = 2131165447;

    public static int ecom_32dp = 2131165448;

    public static int ecom_34dp = 2131165449;

    public static int ecom_36dp = 2131165450;

    public static int ecom_46dp = 2131165451;

    public static int ecom_4dp = 2131165452;

    public static int ecom_56dp = 2131165453;

    public static int ecom_66dp = 2131165454;

    public static int ecom_70dp = 2131165455;

    public static int ecom_76dp = 2131165456;

    public static int ecom_82dp = 2131165457;

    public static int ecom_8dp = 2131165458;

    public static int ecom_bottom_sheet_border_radius = 2131165459;

    public static int ecom_bottom_sheet_margin = 2131165460;

    public static int ecom_bottomsheet_order_height = 2131165461;

    public static int ecom_bottomsheet_top_corner_radius = 2131165462;

    public static int ecom_button_corner_radius = 2131165463;

    public static int ecom_card_icon_size = 2131165464;

    public static int ecom_clml_iv_logo_stoke = 2131165465;

    public static int ecom_clml_logo_corner_radius = 2131165466;

    public static int ecom_fab_margin = 2131165467;

    public static int ecom_keyboard_height = 2131165468;

    public static int ecom_loader_dot_distance = 2131165469;

    public static int ecom_loader_dot_size = 2131165470;

    public static int ecom_loader_dots_view_height = 2131165471;

    public static int ecom_loader_dots_view_width = 2131165472;

    public static int ecom_logger_bottom_margin = 2131165473;

    public static int ecom_logger_min_height = 2131165474;

    public static int ecom_logger_width_300 = 2131165475;

    public static int ecom_merch_logo_size = 2131165476;

    public static int ecom_payment_mode_sheet_height = 2131165477;

    public static int ecom_sb_actv_apply_payment_in_installments_min_height = 2131165478;

    /**
     * The private constructor blocks instantiation; every member is reached statically.
     */
    private R$dimen() {
    }
}
