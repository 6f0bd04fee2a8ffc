/*
 * Holds int ids for layout resources, which LayoutInflater.inflate turns into view trees or which
 * an activity passes to setContentView.
 */
package modern.payments.ecomandroid;

/**
 * The constructor is private and the class final, so these ids are reached only through static
 * access.
 */
public final class R$layout {
    /**
     * Values run consecutively from 2131559031 to 2131559058 in the ASCII order of the names, so
     * ecom_card_view_data comes first and ecom_rv_item_sbp_bank last.
     */
    public static int ecom_card_view_data = 2131559031;

    public static int ecom_composite_layout_card_logo = 2131559032;

    public static int ecom_composite_layout_merchant_logo = 2131559033;

    public static int ecom_composite_layout_sbp_search = 2131559034;

    public static int ecom_fragment_3ds_method = 2131559035;

    public static int ecom_fragment_add_new_card = 2131559036;

    public static int ecom_fragment_challenge = 2131559037;

    public static int ecom_fragment_order = 2131559038;

    public static int ecom_fragment_payment_mode = 2131559039;

    public static int ecom_fragment_sbp = 2131559040;

    public static int ecom_fragment_status_success = 2131559041;

    public static int ecom_include_layout_selected_card = 2131559042;

    public static int ecom_include_swipe_indicator = 2131559043;

    public static int ecom_include_view_card_data = 2131559044;

    public static int ecom_layout_bottomsheet = 2131559045;

    public static int ecom_layout_default_error = 2131559046;

    public static int ecom_layout_empty = 2131559047;

    public static int ecom_layout_loading = 2131559048;

    public static int ecom_layout_logger = 2131559049;

    public static int ecom_layout_logger_dialog = 2131559050;

    public static int ecom_layout_no_internet = 2131559051;

    public static int ecom_layout_server_unavailabe = 2131559052;

    public static int ecom_rv_item_order_amount = 2131559053;

    public static int ecom_rv_item_pay_mode_binding_card = 2131559054;

    public static int ecom_rv_item_pay_mode_new_card = 2131559055;

    public static int ecom_rv_item_pay_mode_sbp = 2131559056;

    public static int ecom_rv_item_pay_mode_spay = 2131559057;

    public static int ecom_rv_item_sbp_bank = 2131559058;

    /**
     * Because the fields are static but not final, they cannot be used as switch case labels when
     * code picks a layout.
     */
    private R$layout() {
    }
}
