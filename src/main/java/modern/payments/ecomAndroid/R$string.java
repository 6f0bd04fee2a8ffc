/*
 * Holds int ids for string resources; Context.getString resolves one to text in the current
 * locale, and getString(id, args) fills the format specifiers in the stored text.
 */
package modern.payments.ecomandroid;

/**
 * The class is final with a private constructor, so it serves only static lookups and never has
 * instances.
 */
public final class R$string {
    /**
     * ecomOsType sorts before the ecom_ fields and holds the lowest value, 2131951975, because an
     * uppercase O comes before the underscore in ASCII.
     */
    public static int ecomOsType = 2131951975;

    public static int ecom_can_not_pay = 2131951976;

    public static int ecom_cancel = 2131951977;

    public static int ecom_card_date_hint = 2131951978;

    /**
     * Strings named as masks or patterns are plain text here; their format depends entirely on the
     * stored resource, so any parser or formatter that uses them must be checked against that
     * text.
     */
    public static int ecom_card_number_mask = 2131951979;

    public static int ecom_card_number_pattern = 2131951980;

    public static int ecom_close = 2131951981;

    public static int ecom_currency_pattern = 2131951982;

    public static int ecom_efsf_error_description_text = 2131951983;

    public static int ecom_efsf_error_text_label = 2131951984;

    public static int ecom_efsf_fail_description_text = 2131951985;

    public static int ecom_efsf_to_payment_methods_text = 2131951986;

    public static int ecom_efss_success_payment_text = 2131951987;

    public static int ecom_empty = 2131951988;

    public static int ecom_eripm_spay_description = 2131951989;

    public static int ecom_eripmnc_new_card_title = 2131951990;

    public static int ecom_eripmnc_sbp_description = 2131951991;

    public static int ecom_eripmnc_sbp_title = 2131951992;

    public static int ecom_next = 2131951993;

    public static int ecom_no_internet_error_text = 2131951994;

    public static int ecom_no_internet_title_text = 2131951995;

    public static int ecom_pay = 2131951996;

    public static int ecom_pay_loading_text = 2131951997;

    public static int ecom_pay_text = 2131951998;

    public static int ecom_repair_in_progress = 2131951999;

    public static int ecom_sbp_screen_search_empty = 2131952000;

    public static int ecom_sbp_screen_search_placeholder = 2131952001;

    public static int ecom_sbp_screen_subtitle = 2131952002;

    public static int ecom_sbp_screen_title = 2131952003;

    public static int ecom_secure3d_empty_string = 2131952004;

    public static int ecom_try_again_text = 2131952005;

    public static int ecom_vcd_card_number = 2131952006;

    public static int ecom_vcd_cvc_hint = 2131952007;

    public static int ecom_wait_a_second = 2131952008;

    private R$string() {
    }
}
