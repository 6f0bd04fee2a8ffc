/*
 * Holds int ids for drawable resources, which Context.getDrawable resolves or
 * ImageView.setImageResource applies to a view.
 */
package modern.payments.ecomandroid;

public final class R$drawable {
    /**
     * Values rise by one per field, from 2131231173 to 2131231197, one for each of the 25
     * drawables declared here.
     */
    public static int ecom_bg_bottom_sheet_style = 2131231173;

    public static int ecom_bg_card_data_base = 2131231174;

    public static int ecom_bg_card_data_error = 2131231175;

    public static int ecom_bg_card_icon_shimmer_underlay = 2131231176;

    public static int ecom_bg_logger_dialog = 2131231177;

    public static int ecom_bg_merchant_logo_shimmer_underlay = 2131231178;

    public static int ecom_bg_web_wiew = 2131231179;

    public static int ecom_button_shape_16 = 2131231180;

    public static int ecom_button_shape_24 = 2131231181;

    public static int ecom_button_shape_8 = 2131231182;

    public static int ecom_card_view_background = 2131231183;

    public static int ecom_card_view_background_error = 2131231184;

    public static int ecom_ic_basket = 2131231185;

    public static int ecom_ic_card_preview = 2131231186;

    public static int ecom_ic_cards = 2131231187;

    public static int ecom_ic_circle = 2131231188;

    public static int ecom_ic_error = 2131231189;

    public static int ecom_ic_logo_sbp = 2131231190;

    public static int ecom_ic_mark = 2131231191;

    public static int ecom_ic_merchant_logo_test = 2131231192;

    public static int ecom_ic_next = 2131231193;

    public static int ecom_ic_sbp = 2131231194;

    public static int ecom_ic_sbp_search = 2131231195;

    public static int ecom_ic_spay = 2131231196;

    public static int ecom_swipe_indicator = 2131231197;

    /**
     * The private constructor stops outside code from creating an instance; the class only holds
     * static ids.
     */
    private R$drawable() {
    }
}
