/*
 * Lists int ids for color resources; code passes one to a lookup such as Context.getColor, which
 * returns the packed ARGB value for the current configuration rather than the id itself.
 */
package modern.payments.ecomandroid;

/**
 * The class is final and its constructor private, so it is only a namespace of static fields and
 * can be neither instantiated nor subclassed.
 */
public final class R$color {
    /**
     * The fields are static but not final, so they are not constant expressions: they cannot serve
     * as case labels in a switch, and code must compare them with == instead.
     */
    public static int ecom_alert_dialog_negative_button = 2131099836;

    public static int ecom_alert_dialog_positive_button = 2131099837;

    public static int ecom_black = 2131099838;

    public static int ecom_bottom_sheet_background = 2131099839;

    public static int ecom_button_text = 2131099840;

    public static int ecom_card_selection_icon_color_32 = 2131099841;

    public static int ecom_card_title_text_color = 2131099842;

    public static int ecom_error_description = 2131099843;

    public static int ecom_green_button_background = 2131099844;

    public static int ecom_green_button_disabled_background = 2131099845;

    public static int ecom_grey_button_background = 2131099846;

    public static int ecom_grey_button_text = 2131099847;

    public static int ecom_hint_text_color = 2131099848;

    public static int ecom_inverted_button_bkg_color = 2131099849;

    public static int ecom_inverted_button_text_color = 2131099850;

    public static int ecom_loader_dot_default = 2131099851;

    public static int ecom_main_bank_green_color = 2131099852;

    public static int ecom_main_card_content_text_color = 2131099853;

    public static int ecom_main_text_color = 2131099854;

    public static int ecom_merchant_logo_outline = 2131099855;

    public static int ecom_primary_button_color = 2131099856;

    public static int ecom_red_color = 2131099857;

    public static int ecom_selection_item_background = 2131099858;

    public static int ecom_selection_item_content_text_color = 2131099859;

    public static int ecom_selection_item_icon_color_32 = 2131099860;

    public static int ecom_selection_item_selected_background_12 = 2131099861;

    public static int ecom_selection_item_title_text_color = 2131099862;

    public static int ecom_sheet_background_color = 2131099863;

    public static int ecom_shimmer_base_color = 2131099864;

    public static int ecom_shimmer_highlight_color = 2131099865;

    public static int ecom_status_success = 2131099866;

    public static int ecom_text_color_white = 2131099867;

    /**
     * ecom_transparent and ecom_transparent_color are two separate resources despite their
     * near-identical names, so editing the color behind one leaves the other unchanged.
     */
    public static int ecom_transparent = 2131099868;

    public static int ecom_transparent_color = 2131099869;

    public static int ecom_white_color = 2131099870;

    private R$color() {
    }
}
