/*
 * Lists int ids that layouts assign to views and that code uses to reach them, for example with
 * findViewById, which returns the view carrying that id in the hierarchy it searches, or null if
 * no view there has it.
 */
package modern.payments.ecomandroid;

/**
 * Final class with only static fields and a private constructor, so it works as a lookup
 * namespace; an id is referenced as R$id plus the field name, never by a copied number.
 */
public final class R$id {
    /**
     * Values rise with the ASCII order of the field names across the whole class: collapse, at
     * 2131362353, is the lowest; the uppercase letter after ecom in names such as ecomCvd sorts
     * before the underscore of ecom_; and show_logger, at 2131364096, is the highest.
     */
    public static int collapse = 2131362353;

    /**
     * From here through ecom_vcd_card_number_layout the values are consecutive, 2131362551 to
     * 2131362654, so the 104 ids in that run have no gaps.
     */
    public static int ecomCvdCardCvcEditText = 2131362551;

    public static int ecomCvdCardCvvLayout = 2131362552;

    public static int ecomCvdCardDateEditText = 2131362553;

    public static int ecomCvdCardDateLayout = 2131362554;

    public static int ecomCvdCardIconImageView = 2131362555;

    public static int ecomCvdCardNumberEditText = 2131362556;

    public static int ecomCvdCardNumberHint = 2131362557;

    public static int ecomCvdCardNumberLayout = 2131362558;

    public static int ecomCvdCardNumberShortText = 2131362559;

    /**
     * Because these fields are static but not final, an id cannot be a switch case label; a click
     * handler that branches on view ids needs if/else comparisons with ==.
     */
    public static int ecomCvdMotionLayout = 2131362560;

    public static int ecomEcfWvContent = 2131362561;

    public static int ecomEclssSearchIcon = 2131362562;

    public static int ecomEclssSearchInput = 2131362563;

    public static int ecomEfancCardErrorMessageTextView = 2131362564;

    public static int ecomEfancCvCardSelectionButton = 2131362565;

    public static int ecomEfancEbvCancel = 2131362566;

    public static int ecomEfancEbvPay = 2131362567;

    public static int ecomEfancRoot = 2131362568;

    public static int ecomEfancTvAmount = 2131362569;

    public static int ecomEfancTvClientName = 2131362570;

    public static int ecomEfpmMlcvLogo = 2131362571;

    public static int ecomElniActvSubtitle = 2131362572;

    public static int ecomElniActvTitle = 2131362573;

    public static int ecomElniEbvClose = 2131362574;

    public static int ecomElniEbvToPaymentMethodsButton = 2131362575;

    public static int ecomElniEbvTryAgainButton = 2131362576;

    public static int ecomElsuActvSubtitle = 2131362577;

    public static int ecomElsuActvTitle = 2131362578;

    public static int ecomElsuIvErrorIcon = 2131362579;

    public static int ecomEripmAcivModeIcon = 2131362580;

    public static int ecomEripmActvModeDescription = 2131362581;

    public static int ecomEripmActvModeName = 2131362582;

    public static int ecomEripmContainer = 2131362583;

    /**
     * An id only finds a view inside the hierarchy that holds it, so searching a layout that lacks
     * this id yields null, and if two views in one tree share an id, findViewById returns
     * whichever match it reaches first.
     */
    public static int ecomInvisibleWvContent = 2131362584;

    public static int ecomInvisibleWvLoadingText = 2131362585;

    public static int ecomInvisibleWvProgress = 2131362586;

    public static int ecomLeActvLocalSessionId = 2131362587;

    public static int ecomLeEbvClose = 2131362588;

    public static int ecomLeIvErrorIcon = 2131362589;

    public static int ecomLeIvErrorIconBg = 2131362590;

    public static int ecomLeTvErrorDescr = 2131362591;

    public static int ecomLeTvErrorText = 2131362592;

    public static int ecomSllActvLocalSessionId = 2131362593;

    public static int ecomSllSdlvProgress = 2131362594;

    public static int ecomSllTvLoadingText = 2131362595;

    public static int ecom_eclml_iv_merchant_logo_skeleton = 2131362596;

    public static int ecom_eclml_shimmer_fl_merchant_logo = 2131362597;

    public static int ecom_eclml_siv_merchant_logo = 2131362598;

    public static int ecom_efo_acb_cancel = 2131362599;

    public static int ecom_efo_cv_card_selection_button = 2131362600;

    public static int ecom_efo_include_selected_card = 2131362601;

    public static int ecom_efo_mb_pay = 2131362602;

    public static int ecom_efo_mlcv_logo = 2131362603;

    public static int ecom_efo_root = 2131362604;

    public static int ecom_efo_tv_client_name = 2131362605;

    public static int ecom_efpm_mb_close = 2131362606;

    public static int ecom_efpm_rv_mode_list = 2131362607;

    public static int ecom_efpm_tv_amount = 2131362608;

    public static int ecom_efpm_tv_client_name = 2131362609;

    public static int ecom_efsbp_iv_logo = 2131362610;

    public static int ecom_efsbp_root = 2131362611;

    public static int ecom_efsbp_rv_bank_list = 2131362612;

    public static int ecom_efsbp_tv_subtitle = 2131362613;

    public static int ecom_efsbp_tv_title = 2131362614;

    public static int ecom_eilsc_card_logo_cv = 2131362615;

    public static int ecom_eilsc_cl_selected_card = 2131362616;

    public static int ecom_eilsc_iv_more_cards = 2131362617;

    public static int ecom_eilsc_tv_card_description = 2131362618;

    public static int ecom_eilsc_tv_card_title = 2131362619;

    public static int ecom_elni_root = 2131362620;

    public static int ecom_elsu_root = 2131362621;

    public static int ecom_eripm_iv_sbp_mode_icon = 2131362622;

    public static int ecom_eripm_tv_sbp_mode_description = 2131362623;

    public static int ecom_eripm_tv_sbp_mode_name = 2131362624;

    public static int ecom_eripmbc_aciv_delete_icon = 2131362625;

    public static int ecom_eripmbc_aciv_mode_hint = 2131362626;

    public static int ecom_eripmbc_aciv_mode_icon = 2131362627;

    public static int ecom_eripmbc_actv_mode_title = 2131362628;

    public static int ecom_eripmbc_container = 2131362629;

    public static int ecom_eripmnc_aciv_mode_hint = 2131362630;

    public static int ecom_eripmnc_aciv_mode_icon = 2131362631;

    public static int ecom_eripmnc_actv_mode_title = 2131362632;

    public static int ecom_eripmnc_container = 2131362633;

    public static int ecom_esscv_sbp_search_view = 2131362634;

    public static int ecom_fl_card_icon_root = 2131362635;

    public static int ecom_fl_merchant_logo_root = 2131362636;

    public static int ecom_iv_card_icon = 2131362637;

    public static int ecom_iv_card_icon_skeleton = 2131362638;

    public static int ecom_le_root = 2131362639;

    public static int ecom_sbp_bank_container = 2131362640;

    public static int ecom_sbp_bank_icon = 2131362641;

    public static int ecom_sbp_bank_name = 2131362642;

    public static int ecom_sbp_empty_title = 2131362643;

    public static int ecom_shimmer_fl_card_icon = 2131362644;

    public static int ecom_sle_root = 2131362645;

    public static int ecom_sll_root = 2131362646;

    public static int ecom_slo_tv_amount = 2131362647;

    public static int ecom_vcd_card_cvc_edit_text = 2131362648;

    public static int ecom_vcd_card_date_edit_text = 2131362649;

    public static int ecom_vcd_card_date_layout = 2131362650;

    public static int ecom_vcd_card_errorm_message_text_view = 2131362651;

    public static int ecom_vcd_card_icon_image_view = 2131362652;

    public static int ecom_vcd_card_number_edit_text = 2131362653;

    public static int ecom_vcd_card_number_layout = 2131362654;

    /**
     * The efss_ ids restart at 2131362661 after the run that ends at 2131362654, and
     * elbs_cc_container at 2131362668 skips one more value, so adjacent numbers here need not
     * belong to adjacent fields.
     */
    public static int efss_aciv_status_icon = 2131362661;

    public static int efss_actv_amount = 2131362662;

    public static int efss_actv_detailed_text = 2131362663;

    public static int efss_actv_local_session_id = 2131362664;

    public static int efss_actv_merchant_name = 2131362665;

    public static int efss_fdb_mb_to_payment_methods = 2131362666;

    public static int elbs_cc_container = 2131362668;

    public static int elbs_fcv_container = 2131362669;

    public static int elbs_include_indicator = 2131362670;

    /**
     * Like the efss_, elbs_ and logger ids, expand, collapse and intermediate lack the ecom
     * prefix, so a search for that prefix misses them.
     */
    public static int expand = 2131362714;

    public static int intermediate = 2131363175;

    /**
     * The four logger ids hold 2131363303 to 2131363306 in a row, with loggerScrollContainer and
     * loggerTextView sorting before logger_back_btn because uppercase letters precede the
     * underscore.
     */
    public static int loggerScrollContainer = 2131363303;

    public static int loggerTextView = 2131363304;

    public static int logger_back_btn = 2131363305;

    public static int logger_root = 2131363306;

    /**
     * send_logger_file and show_logger sit far above the rest, at 2131364079 and 2131364096, since
     * s is the last leading letter among these names.
     */
    public static int send_logger_file = 2131364079;

    public static int show_logger = 2131364096;

    private R$id() {
    }
}
