/*
 * Gives each drawable name a fixed int resource ID, so code can pick a drawable by field name and
 * hand the int to Android APIs that take a drawable resource ID, such as Context.getDrawable(int)
 * or View.setBackgroundResource(int). The class holds only static int fields and a private
 * constructor. It has no methods, so callers need no call order. Each field's initializer runs in
 * the class's static initializer, which the JVM runs the first time any field here is read. After
 * that the value stays as set, since nothing here assigns the fields again. The values rise
 * strictly from each field to the next down the list. They form contiguous runs broken by gaps, so
 * an ID can be had only by naming its field.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated, and every member is reached statically as R$drawable.fieldName. The dollar sign is
 * part of this top-level class's name as written. Code must spell it exactly so; a dotted form
 * would name a different, nested type.
 */
public final class R$drawable {

	/**
	 * The body is empty and there is no other constructor, so no instance can be made outside this
	 * class. That also holds for reflection, unless setAccessible is used. Nothing needs an
	 * instance, because every field is static.
	 */
	private R$drawable() {
	}

	/**
	 * This first prefix group has 79 fields, ending at abc_vector_test. Worked check: 2131230868 −
	 * 2131230790 = 78, one step for each field after the first, so the run has no gap inside it.
	 * None of the values here is 0, the value Android's Resources.ID_NULL uses to mean no
	 * resource, so a 0 check cannot mistake any of these for "none".
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230790;
	public static int abc_action_bar_item_background_material = 2131230791;
	public static int abc_btn_borderless_material = 2131230792;
	/**
	 * These fields are static but not final, so they are not constant expressions. For example,
	 * case R$drawable.abc_btn_check_material: inside a switch will not compile. Code that branches
	 * on one of these IDs has to use if/else with == comparisons or a map lookup instead.
	 */
	public static int abc_btn_check_material = 2131230793;
	public static int abc_btn_check_material_anim = 2131230794;
	public static int abc_btn_check_to_on_mtrl_000 = 2131230795;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230796;
	public static int abc_btn_colored_material = 2131230797;
	public static int abc_btn_default_mtrl_shape = 2131230798;
	public static int abc_btn_radio_material = 2131230799;
	public static int abc_btn_radio_material_anim = 2131230800;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230801;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230802;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230803;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230804;
	public static int abc_cab_background_internal_bg = 2131230805;
	public static int abc_cab_background_top_material = 2131230806;
	public static int abc_cab_background_top_mtrl_alpha = 2131230807;
	public static int abc_control_background_material = 2131230808;
	public static int abc_dialog_material_background = 2131230809;
	public static int abc_edit_text_material = 2131230810;
	/**
	 * The Java compiler inlines only final fields with constant initializers. A class that reads
	 * this non-final field therefore loads it from R$drawable at run time and does not carry a
	 * copied literal. The value seen is whatever the static initializer stored, here 2131230811.
	 */
	public static int abc_ic_ab_back_material = 2131230811;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230812;
	public static int abc_ic_clear_material = 2131230813;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230814;
	public static int abc_ic_go_search_api_material = 2131230815;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230816;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230817;
	public static int abc_ic_menu_overflow_material = 2131230818;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230819;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230820;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230821;
	public static int abc_ic_search_api_material = 2131230822;
	public static int abc_ic_voice_search_api_material = 2131230823;
	public static int abc_item_background_holo_dark = 2131230824;
	public static int abc_item_background_holo_light = 2131230825;
	public static int abc_list_divider_material = 2131230826;
	public static int abc_list_divider_mtrl_alpha = 2131230827;
	public static int abc_list_focused_holo = 2131230828;
	public static int abc_list_longpressed_holo = 2131230829;
	public static int abc_list_pressed_holo_dark = 2131230830;
	public static int abc_list_pressed_holo_light = 2131230831;
	public static int abc_list_selector_background_transition_holo_dark = 2131230832;
	public static int abc_list_selector_background_transition_holo_light = 2131230833;
	public static int abc_list_selector_disabled_holo_dark = 2131230834;
	public static int abc_list_selector_disabled_holo_light = 2131230835;
	public static int abc_list_selector_holo_dark = 2131230836;
	public static int abc_list_selector_holo_light = 2131230837;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230838;
	public static int abc_popup_background_mtrl_mult = 2131230839;
	/**
	 * The IDs need the full 32-bit int. For example, 2131230841 lies above the short and char
	 * ranges but below Integer.MAX_VALUE, 2147483647, by 16252806. The values stay positive, but
	 * storing one in a smaller integer type would lose its high bits.
	 */
	public static int abc_ratingbar_indicator_material = 2131230840;
	public static int abc_ratingbar_material = 2131230841;
	public static int abc_ratingbar_small_material = 2131230842;
	public static int abc_scrubber_control_off_mtrl_alpha = 2131230843;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230844;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230845;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230846;
	public static int abc_scrubber_track_mtrl_alpha = 2131230847;
	public static int abc_seekbar_thumb_material = 2131230848;
	public static int abc_seekbar_tick_mark_material = 2131230849;
	public static int abc_seekbar_track_material = 2131230850;
	public static int abc_spinner_mtrl_am_alpha = 2131230851;
	public static int abc_spinner_textfield_background_material = 2131230852;
	public static int abc_star_black_48dp = 2131230853;
	public static int abc_star_half_black_48dp = 2131230854;
	public static int abc_switch_thumb_material = 2131230855;
	public static int abc_switch_track_mtrl_alpha = 2131230856;
	public static int abc_tab_indicator_material = 2131230857;
	public static int abc_tab_indicator_mtrl_alpha = 2131230858;
	public static int abc_text_cursor_material = 2131230859;
	public static int abc_text_select_handle_left_mtrl = 2131230860;
	public static int abc_text_select_handle_middle_mtrl = 2131230861;
	public static int abc_text_select_handle_right_mtrl = 2131230862;
	public static int abc_textfield_activated_mtrl_alpha = 2131230863;
	public static int abc_textfield_default_mtrl_alpha = 2131230864;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230865;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230866;
	public static int abc_textfield_search_material = 2131230867;
	/**
	 * This is the last field of the first run. The next field, below, jumps from 2131230868 to
	 * 2131230902, a step of 34. That means 33 values between them are not named by any field in
	 * this class.
	 */
	public static int abc_vector_test = 2131230868;
	/**
	 * This group of 52 fields runs without gaps from 2131230902 to 2131230953. Worked check:
	 * 2131230953 − 2131230902 = 51. Since the run starts 34 above the previous one, no ID in it
	 * can be reached from an ID in the earlier group by a fixed offset.
	 */
	public static int applovin_creative_debugger_report_ad_rounded_button = 2131230902;
	public static int applovin_ic_baseline_add_circle_outline = 2131230903;
	public static int applovin_ic_check_mark_bordered = 2131230904;
	public static int applovin_ic_check_mark_borderless = 2131230905;
	public static int applovin_ic_disclosure_arrow = 2131230906;
	/**
	 * The 31 fields whose names contain ic_mediation_ take the consecutive values 2131230907
	 * through 2131230937. Worked check: 2131230937 − 2131230907 = 30. They are still separate
	 * fields, and each must be referenced by its own name.
	 */
	public static int applovin_ic_mediation_adjoe = 2131230907;
	public static int applovin_ic_mediation_admob = 2131230908;
	public static int applovin_ic_mediation_amazon_marketplace = 2131230909;
	public static int applovin_ic_mediation_applovin = 2131230910;
	public static int applovin_ic_mediation_bidmachine = 2131230911;
	public static int applovin_ic_mediation_bigo = 2131230912;
	public static int applovin_ic_mediation_chartboost = 2131230913;
	public static int applovin_ic_mediation_facebook = 2131230914;
	public static int applovin_ic_mediation_fyber = 2131230915;
	public static int applovin_ic_mediation_google_ad_manager = 2131230916;
	public static int applovin_ic_mediation_hyprmx = 2131230917;
	public static int applovin_ic_mediation_inmobi = 2131230918;
	public static int applovin_ic_mediation_ironsource = 2131230919;
	public static int applovin_ic_mediation_line = 2131230920;
	public static int applovin_ic_mediation_linkedin = 2131230921;
	public static int applovin_ic_mediation_maio = 2131230922;
	public static int applovin_ic_mediation_mintegral = 2131230923;
	public static int applovin_ic_mediation_mobilefuse = 2131230924;
	public static int applovin_ic_mediation_moloco = 2131230925;
	public static int applovin_ic_mediation_mytarget = 2131230926;
	public static int applovin_ic_mediation_ogury_presage = 2131230927;
	public static int applovin_ic_mediation_pangle = 2131230928;
	public static int applovin_ic_mediation_placeholder = 2131230929;
	public static int applovin_ic_mediation_pubmatic = 2131230930;
	public static int applovin_ic_mediation_smaato = 2131230931;
	public static int applovin_ic_mediation_tiktok = 2131230932;
	public static int applovin_ic_mediation_unity = 2131230933;
	public static int applovin_ic_mediation_verve = 2131230934;
	public static int applovin_ic_mediation_vungle = 2131230935;
	public static int applovin_ic_mediation_yandex = 2131230936;
	public static int applovin_ic_mediation_yso = 2131230937;
	/**
	 * The next seven fields each hold their own ID, 2131230938 up to 2131230944. This includes two
	 * opposite-sounding names, which are six apart and share no value. Nothing in this class ties
	 * one ID to another.
	 */
	public static int applovin_ic_mute_to_unmute = 2131230938;
	public static int applovin_ic_pause_icon = 2131230939;
	public static int applovin_ic_play_icon = 2131230940;
	public static int applovin_ic_privacy_icon = 2131230941;
	public static int applovin_ic_privacy_icon_layered_list = 2131230942;
	public static int applovin_ic_replay_icon = 2131230943;
	public static int applovin_ic_unmute_to_mute = 2131230944;
	public static int applovin_ic_warning = 2131230945;
	public static int applovin_ic_warning_outline = 2131230946;
	public static int applovin_ic_white_small = 2131230947;
	public static int applovin_ic_x_mark = 2131230948;
	public static int applovin_mediation_debugger_switch_thumb = 2131230949;
	public static int applovin_mediation_debugger_switch_track = 2131230950;
	public static int applovin_rounded_black_background = 2131230951;
	public static int applovin_rounded_button = 2131230952;
	public static int applovin_rounded_text_view_border = 2131230953;
	/**
	 * The step here from 2131230953 to 2131231113 is 160, so 159 values are skipped. The eight
	 * btn_ fields and button_background, just below, then fill 2131231113 through 2131231121 with
	 * no gap. This shows that a contiguous run can cross a change of prefix.
	 */
	public static int btn_checkbox_checked_mtrl = 2131231113;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231114;
	public static int btn_checkbox_unchecked_mtrl = 2131231115;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231116;
	public static int btn_radio_off_mtrl = 2131231117;
	public static int btn_radio_off_to_on_mtrl_animation = 2131231118;
	public static int btn_radio_on_mtrl = 2131231119;
	public static int btn_radio_on_to_off_mtrl_animation = 2131231120;
	public static int button_background = 2131231121;
	/**
	 * Here 2131231122 and 2131231123 are skipped. The 19 common_ fields then take 2131231124
	 * through 2131231142 without a break. Worked check: 2131231142 − 2131231124 = 18.
	 */
	public static int common_full_open_on_phone = 2131231124;
	public static int common_google_signin_btn_icon_dark = 2131231125;
	public static int common_google_signin_btn_icon_dark_focused = 2131231126;
	public static int common_google_signin_btn_icon_dark_normal = 2131231127;
	public static int common_google_signin_btn_icon_dark_normal_background = 2131231128;
	public static int common_google_signin_btn_icon_disabled = 2131231129;
	public static int common_google_signin_btn_icon_light = 2131231130;
	public static int common_google_signin_btn_icon_light_focused = 2131231131;
	public static int common_google_signin_btn_icon_light_normal = 2131231132;
	public static int common_google_signin_btn_icon_light_normal_background = 2131231133;
	public static int common_google_signin_btn_text_dark = 2131231134;
	public static int common_google_signin_btn_text_dark_focused = 2131231135;
	public static int common_google_signin_btn_text_dark_normal = 2131231136;
	public static int common_google_signin_btn_text_dark_normal_background = 2131231137;
	public static int common_google_signin_btn_text_disabled = 2131231138;
	public static int common_google_signin_btn_text_light = 2131231139;
	public static int common_google_signin_btn_text_light_focused = 2131231140;
	public static int common_google_signin_btn_text_light_normal = 2131231141;
	public static int common_google_signin_btn_text_light_normal_background = 2131231142;
	/**
	 * cursor_drawable takes 2131231143, directly after the run above. The debug_panel_ fields then
	 * continue to 2131231154, so these twelve fields, all of one run, span two prefixes. As above,
	 * a run says nothing about shared naming.
	 */
	public static int cursor_drawable = 2131231143;
	public static int debug_panel_icon_arrow_back = 2131231144;
	public static int debug_panel_icon_arrow_navigate = 2131231145;
	public static int debug_panel_icon_button_background = 2131231146;
	public static int debug_panel_icon_error = 2131231147;
	public static int debug_panel_icon_share = 2131231148;
	public static int debug_panel_icon_success = 2131231149;
	public static int debug_panel_icon_warning = 2131231150;
	public static int debug_panel_item_action_button_background = 2131231151;
	public static int debug_panel_item_mediation_adapter_background = 2131231152;
	public static int debug_panel_item_mediation_adapter_icon_shape = 2131231153;
	public static int debug_panel_item_navigation_background = 2131231154;
	/**
	 * The value jumps from 2131231154 to 2131231164, leaving nine values, 2131231155 through
	 * 2131231163, with no field. The two div_ fields, 2131231164 and 2131231165, are adjacent.
	 */
	public static int div_button_background = 2131231164;
	public static int div_gallery_item_border = 2131231165;
	/**
	 * error_counter_background is 2131231198, so the 32 values from 2131231166 to 2131231197 have
	 * no field here. It is a separate ID from warning_error_counter_background, 2131232427, near
	 * the end of the list. The two are 1229 apart.
	 */
	public static int error_counter_background = 2131231198;
	/**
	 * The two googleg_ fields are 2131231230 and 2131231231. This leaves 31 unnamed values,
	 * 2131231199 through 2131231229, between them and error_counter_background.
	 */
	public static int googleg_disabled_color_18 = 2131231230;
	public static int googleg_standard_color_18 = 2131231231;
	/**
	 * The 26 ia_ fields run without a gap from 2131231250 to 2131231275, after 18 unnamed values,
	 * 2131231232 through 2131231249. Worked check: 2131231275 − 2131231250 = 25.
	 */
	public static int ia_bg_circle_overlay = 2131231250;
	public static int ia_bg_green = 2131231251;
	public static int ia_bg_text_overlay = 2131231252;
	public static int ia_circle_overlay_bg = 2131231253;
	public static int ia_close = 2131231254;
	public static int ia_collapse = 2131231255;
	public static int ia_digital_turbine_logo = 2131231256;
	public static int ia_expand = 2131231257;
	public static int ia_fyber_clip_drawable = 2131231258;
	public static int ia_fyber_info_button = 2131231259;
	public static int ia_ib_background = 2131231260;
	public static int ia_ib_close = 2131231261;
	public static int ia_ib_left_arrow = 2131231262;
	public static int ia_ib_refresh = 2131231263;
	public static int ia_ib_right_arrow = 2131231264;
	public static int ia_ib_unleft_arrow = 2131231265;
	public static int ia_ib_unright_arrow = 2131231266;
	public static int ia_mute = 2131231267;
	public static int ia_play = 2131231268;
	public static int ia_progress_bar_drawable = 2131231269;
	public static int ia_round_overlay_bg = 2131231270;
	public static int ia_round_overlay_bg_fyber = 2131231271;
	public static int ia_round_overlay_bg_with_close = 2131231272;
	/**
	 * The two ia_sel_ fields sit between neighbours in the same unbroken run. Like every field
	 * here, each is a plain int, so naming a field carries no link to the fields near it.
	 */
	public static int ia_sel_expand_collapse = 2131231273;
	public static int ia_sel_mute = 2131231274;
	public static int ia_unmute = 2131231275;
	/**
	 * The ic_ fields do not form one run. Value 2131231276 is skipped before ic_arrow_down_24dp,
	 * eight values, 2131231284 through 2131231291, are skipped before ic_launcher, and three are
	 * skipped before ic_more_vert_white_24dp. Even fields with a shared prefix cannot be counted
	 * from one another.
	 */
	public static int ic_arrow_down_24dp = 2131231277;
	public static int ic_call_answer = 2131231278;
	public static int ic_call_answer_low = 2131231279;
	public static int ic_call_answer_video = 2131231280;
	public static int ic_call_answer_video_low = 2131231281;
	public static int ic_call_decline = 2131231282;
	public static int ic_call_decline_low = 2131231283;
	public static int ic_launcher = 2131231292;
	public static int ic_more_vert_white_24dp = 2131231296;
	/**
	 * Twelve values, 2131231297 through 2131231308, are skipped. The eleven im_ fields then take
	 * 2131231309 through 2131231319 in order.
	 */
	public static int im_back = 2131231309;
	public static int im_close_button = 2131231310;
	public static int im_close_icon = 2131231311;
	public static int im_close_transparent = 2131231312;
	public static int im_forward_active = 2131231313;
	public static int im_forward_inactive = 2131231314;
	public static int im_mute = 2131231315;
	public static int im_pause = 2131231316;
	public static int im_play = 2131231317;
	public static int im_refresh = 2131231318;
	public static int im_unmute = 2131231319;
	/**
	 * This is the largest group, 155 mbridge_ fields from 2131231416 to 2131231570 without a gap.
	 * Worked check: 2131231570 − 2131231416 = 154. The 96 values 2131231320 through 2131231415
	 * before it have no field in this class.
	 */
	public static int mbridge_arrow_down_white = 2131231416;
	public static int mbridge_arrow_down_white_blackbg = 2131231417;
	public static int mbridge_arrow_up_black = 2131231418;
	public static int mbridge_arrow_up_white = 2131231419;
	public static int mbridge_banner_close = 2131231420;
	public static int mbridge_bottom_media_control = 2131231421;
	public static int mbridge_cm_alertview_bg = 2131231422;
	public static int mbridge_cm_alertview_cancel_bg = 2131231423;
	public static int mbridge_cm_alertview_cancel_bg_nor = 2131231424;
	public static int mbridge_cm_alertview_cancel_bg_pressed = 2131231425;
	public static int mbridge_cm_alertview_confirm_bg = 2131231426;
	public static int mbridge_cm_alertview_confirm_bg_nor = 2131231427;
	public static int mbridge_cm_alertview_confirm_bg_pressed = 2131231428;
	public static int mbridge_cm_backward = 2131231429;
	public static int mbridge_cm_backward_disabled = 2131231430;
	public static int mbridge_cm_backward_nor = 2131231431;
	public static int mbridge_cm_backward_selected = 2131231432;
	public static int mbridge_cm_browser = 2131231433;
	public static int mbridge_cm_btn_shake = 2131231434;
	public static int mbridge_cm_circle_50black = 2131231435;
	public static int mbridge_cm_end_animation = 2131231436;
	public static int mbridge_cm_exits = 2131231437;
	public static int mbridge_cm_exits_nor = 2131231438;
	public static int mbridge_cm_exits_selected = 2131231439;
	public static int mbridge_cm_feedback_btn_bg = 2131231440;
	public static int mbridge_cm_feedback_choice_btn_bg = 2131231441;
	public static int mbridge_cm_feedback_choice_btn_bg_nor = 2131231442;
	public static int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231443;
	public static int mbridge_cm_feedback_dialog_view_bg = 2131231444;
	public static int mbridge_cm_feedback_dialog_view_btn_bg = 2131231445;
	public static int mbridge_cm_forward = 2131231446;
	public static int mbridge_cm_forward_disabled = 2131231447;
	public static int mbridge_cm_forward_nor = 2131231448;
	public static int mbridge_cm_forward_selected = 2131231449;
	public static int mbridge_cm_head = 2131231450;
	public static int mbridge_cm_highlight = 2131231451;
	public static int mbridge_cm_progress = 2131231452;
	public static int mbridge_cm_progress_drawable = 2131231453;
	public static int mbridge_cm_progress_icon = 2131231454;
	public static int mbridge_cm_refresh = 2131231455;
	public static int mbridge_cm_refresh_nor = 2131231456;
	public static int mbridge_cm_refresh_selected = 2131231457;
	public static int mbridge_cm_tail = 2131231458;
	public static int mbridge_cta_bg = 2131231459;
	public static int mbridge_demo_star_nor = 2131231460;
	public static int mbridge_demo_star_sel = 2131231461;
	public static int mbridge_finger_media_control = 2131231462;
	public static int mbridge_icon_click_circle = 2131231463;
	public static int mbridge_icon_click_hand = 2131231464;
	public static int mbridge_icon_play_bg = 2131231465;
	public static int mbridge_interstitial_close = 2131231466;
	public static int mbridge_interstitial_over = 2131231467;
	public static int mbridge_native_advanced_close_icon = 2131231468;
	public static int mbridge_native_bg_loading_camera = 2131231469;
	public static int mbridge_nativex_close = 2131231470;
	public static int mbridge_nativex_cta_land_nor = 2131231471;
	public static int mbridge_nativex_cta_land_pre = 2131231472;
	public static int mbridge_nativex_cta_por_nor = 2131231473;
	public static int mbridge_nativex_cta_por_pre = 2131231474;
	public static int mbridge_nativex_full_land_close = 2131231475;
	public static int mbridge_nativex_full_protial_close = 2131231476;
	public static int mbridge_nativex_fullview_background = 2131231477;
	public static int mbridge_nativex_pause = 2131231478;
	public static int mbridge_nativex_play = 2131231479;
	public static int mbridge_nativex_play_bg = 2131231480;
	public static int mbridge_nativex_play_progress = 2131231481;
	/**
	 * In the numbered sound fields, the suffix and the value rise together: sound1 is 2131231482
	 * and sound8 is 2131231489. Each field is still set by its own initializer, and the match
	 * holds only for the values written here.
	 */
	public static int mbridge_nativex_sound1 = 2131231482;
	public static int mbridge_nativex_sound2 = 2131231483;
	public static int mbridge_nativex_sound3 = 2131231484;
	public static int mbridge_nativex_sound4 = 2131231485;
	public static int mbridge_nativex_sound5 = 2131231486;
	public static int mbridge_nativex_sound6 = 2131231487;
	public static int mbridge_nativex_sound7 = 2131231488;
	public static int mbridge_nativex_sound8 = 2131231489;
	public static int mbridge_nativex_sound_animation = 2131231490;
	public static int mbridge_nativex_sound_bg = 2131231491;
	public static int mbridge_nativex_sound_close = 2131231492;
	public static int mbridge_nativex_sound_open = 2131231493;
	public static int mbridge_order_layout_list_bg = 2131231494;
	public static int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231495;
	public static int mbridge_reward_close = 2131231496;
	public static int mbridge_reward_close_ec = 2131231497;
	public static int mbridge_reward_end_card_shape_bg = 2131231498;
	public static int mbridge_reward_end_close_shape_oval = 2131231499;
	public static int mbridge_reward_end_land_shape = 2131231500;
	public static int mbridge_reward_end_pager_logo = 2131231501;
	public static int mbridge_reward_end_shape_oval = 2131231502;
	public static int mbridge_reward_flag_cn = 2131231503;
	public static int mbridge_reward_flag_en = 2131231504;
	public static int mbridge_reward_more_offer_default_bg = 2131231505;
	public static int mbridge_reward_notice = 2131231506;
	public static int mbridge_reward_popview_close = 2131231507;
	public static int mbridge_reward_shape_choice = 2131231508;
	public static int mbridge_reward_shape_choice_rl = 2131231509;
	public static int mbridge_reward_shape_end_pager = 2131231510;
	public static int mbridge_reward_shape_mf_selector = 2131231511;
	public static int mbridge_reward_shape_mof_like_normal = 2131231512;
	public static int mbridge_reward_shape_mof_like_pressed = 2131231513;
	public static int mbridge_reward_shape_order = 2131231514;
	public static int mbridge_reward_shape_order_history = 2131231515;
	public static int mbridge_reward_shape_progress = 2131231516;
	public static int mbridge_reward_shape_videoend_buttonbg = 2131231517;
	public static int mbridge_reward_sound_close = 2131231518;
	public static int mbridge_reward_sound_open = 2131231519;
	/**
	 * The _land and _por pairs each take two consecutive values, for example 2131231520 and
	 * 2131231521. Only the last two fields of this block, _zh and _zh_trad, break the pairing, at
	 * 2131231534 and 2131231535.
	 */
	public static int mbridge_reward_two_title_arabia_land = 2131231520;
	public static int mbridge_reward_two_title_arabia_por = 2131231521;
	public static int mbridge_reward_two_title_en_land = 2131231522;
	public static int mbridge_reward_two_title_en_por = 2131231523;
	public static int mbridge_reward_two_title_france_land = 2131231524;
	public static int mbridge_reward_two_title_france_por = 2131231525;
	public static int mbridge_reward_two_title_germany_land = 2131231526;
	public static int mbridge_reward_two_title_germany_por = 2131231527;
	public static int mbridge_reward_two_title_japan_land = 2131231528;
	public static int mbridge_reward_two_title_japan_por = 2131231529;
	public static int mbridge_reward_two_title_korea_land = 2131231530;
	public static int mbridge_reward_two_title_korea_por = 2131231531;
	public static int mbridge_reward_two_title_russian_land = 2131231532;
	public static int mbridge_reward_two_title_russian_por = 2131231533;
	public static int mbridge_reward_two_title_zh = 2131231534;
	public static int mbridge_reward_two_title_zh_trad = 2131231535;
	public static int mbridge_reward_user = 2131231536;
	public static int mbridge_reward_vast_end_close = 2131231537;
	public static int mbridge_reward_vast_end_ok = 2131231538;
	public static int mbridge_reward_video_icon = 2131231539;
	public static int mbridge_reward_video_progress_bg = 2131231540;
	public static int mbridge_reward_video_progressbar_bg = 2131231541;
	public static int mbridge_reward_video_time_count_num_bg = 2131231542;
	public static int mbridge_shape_btn = 2131231543;
	public static int mbridge_shape_corners_bg = 2131231544;
	public static int mbridge_shape_line = 2131231545;
	public static int mbridge_shape_splash_circle_14 = 2131231546;
	public static int mbridge_shape_splash_corners_14 = 2131231547;
	public static int mbridge_shape_splash_rightbottom_corners_10 = 2131231548;
	public static int mbridge_slide_hand = 2131231549;
	public static int mbridge_slide_rightarrow = 2131231550;
	public static int mbridge_splash_ad_right_bottom_corner_en = 2131231551;
	public static int mbridge_splash_ad_right_bottom_corner_zh = 2131231552;
	public static int mbridge_splash_btn_arrow_right = 2131231553;
	public static int mbridge_splash_btn_circle = 2131231554;
	public static int mbridge_splash_btn_finger = 2131231555;
	public static int mbridge_splash_btn_go = 2131231556;
	public static int mbridge_splash_btn_light = 2131231557;
	public static int mbridge_splash_button_bg_gray = 2131231558;
	public static int mbridge_splash_button_bg_gray_55 = 2131231559;
	public static int mbridge_splash_button_bg_green = 2131231560;
	public static int mbridge_splash_close_bg = 2131231561;
	public static int mbridge_splash_m_circle = 2131231562;
	public static int mbridge_splash_notice = 2131231563;
	public static int mbridge_splash_pop_ad = 2131231564;
	public static int mbridge_splash_pop_ad_en = 2131231565;
	public static int mbridge_splash_popview_close = 2131231566;
	public static int mbridge_splash_popview_default = 2131231567;
	public static int mbridge_video_common_full_star = 2131231568;
	public static int mbridge_video_common_full_while_star = 2131231569;
	public static int mbridge_video_common_half_star = 2131231570;
	/**
	 * A step of 84 from 2131231570 leaves 83 unnamed values. The 80 monetization_ads_ fields then
	 * run without a gap from 2131231654 to 2131231733. Worked check: 2131231733 − 2131231654 = 79.
	 */
	public static int monetization_ads_instream_internal_advertiser = 2131231654;
	public static int monetization_ads_instream_internal_advertiser_social = 2131231655;
	public static int monetization_ads_instream_internal_click_button = 2131231656;
	public static int monetization_ads_instream_internal_progress_display = 2131231657;
	public static int monetization_ads_instream_internal_progress_display_v2 = 2131231658;
	public static int monetization_ads_instream_internal_skip = 2131231659;
	public static int monetization_ads_instream_internal_skip_focused = 2131231660;
	public static int monetization_ads_instream_internal_skip_unfocused = 2131231661;
	public static int monetization_ads_internal_adtune_control_shape_white = 2131231662;
	public static int monetization_ads_internal_adtune_webview_container_shape_white = 2131231663;
	public static int monetization_ads_internal_adtune_white = 2131231664;
	public static int monetization_ads_internal_call_to_action_background = 2131231665;
	public static int monetization_ads_internal_call_to_action_background_dark = 2131231666;
	public static int monetization_ads_internal_call_to_action_background_light = 2131231667;
	public static int monetization_ads_internal_call_to_action_background_shape_blue = 2131231668;
	public static int monetization_ads_internal_call_to_action_blue_solid_background = 2131231669;
	public static int monetization_ads_internal_call_to_action_blue_stroke_background = 2131231670;
	public static int monetization_ads_internal_call_to_action_gradient_yellow_background = 2131231671;
	public static int monetization_ads_internal_circular_close_progress = 2131231672;
	public static int monetization_ads_internal_close_light = 2131231673;
	public static int monetization_ads_internal_controls_background = 2131231674;
	public static int monetization_ads_internal_default_adtune_feedback_icon = 2131231675;
	public static int monetization_ads_internal_feed_progress = 2131231676;
	public static int monetization_ads_internal_fullscreen_content_v1_background_tile = 2131231677;
	public static int monetization_ads_internal_fullscreen_content_v1_close_disabled = 2131231678;
	public static int monetization_ads_internal_fullscreen_content_v1_close_enabled = 2131231679;
	public static int monetization_ads_internal_google_play_icon_white = 2131231680;
	public static int monetization_ads_internal_ic_close_gray = 2131231681;
	public static int monetization_ads_internal_ic_sound_off_app_install = 2131231682;
	public static int monetization_ads_internal_ic_sound_off_default = 2131231683;
	/**
	 * The focused and unfocused variants are separate fields with adjacent values, 2131231684 and
	 * 2131231685. Choosing between states means choosing a field; neither ID is worked out from
	 * the other.
	 */
	public static int monetization_ads_internal_ic_sound_off_default_focused = 2131231684;
	public static int monetization_ads_internal_ic_sound_off_default_unfocused = 2131231685;
	public static int monetization_ads_internal_ic_sound_off_fullscreen_content_v1 = 2131231686;
	public static int monetization_ads_internal_ic_sound_off_fullscreen_content_v2 = 2131231687;
	public static int monetization_ads_internal_ic_sound_on_app_install = 2131231688;
	public static int monetization_ads_internal_ic_sound_on_default = 2131231689;
	public static int monetization_ads_internal_ic_sound_on_default_focused = 2131231690;
	public static int monetization_ads_internal_ic_sound_on_default_unfocused = 2131231691;
	public static int monetization_ads_internal_ic_sound_on_fullscreen_content_v1 = 2131231692;
	public static int monetization_ads_internal_ic_sound_on_fullscreen_content_v2 = 2131231693;
	public static int monetization_ads_internal_icon_empty = 2131231694;
	public static int monetization_ads_internal_icon_grey_solid_background_small_corners = 2131231695;
	public static int monetization_ads_internal_instream_adtune_control_v2 = 2131231696;
	public static int monetization_ads_internal_instream_adtune_control_v2_focused = 2131231697;
	public static int monetization_ads_internal_instream_adtune_control_v2_unfocused = 2131231698;
	public static int monetization_ads_internal_instream_advertiser_block_background = 2131231699;
	public static int monetization_ads_internal_instream_advertiser_block_background_focused = 2131231700;
	public static int monetization_ads_internal_instream_advertiser_block_background_unfocused = 2131231701;
	public static int monetization_ads_internal_instream_call_to_action_background = 2131231702;
	public static int monetization_ads_internal_instream_ic_sound_off_v2 = 2131231703;
	public static int monetization_ads_internal_instream_ic_sound_off_v2_focused = 2131231704;
	public static int monetization_ads_internal_instream_ic_sound_on_v2 = 2131231705;
	public static int monetization_ads_internal_instream_ic_sound_on_v2_focused = 2131231706;
	public static int monetization_ads_internal_instream_skip_arrow = 2131231707;
	public static int monetization_ads_internal_instream_trademark_icon = 2131231708;
	public static int monetization_ads_internal_landscape_close_button = 2131231709;
	public static int monetization_ads_internal_multibanner_left_button_icon = 2131231710;
	public static int monetization_ads_internal_multibanner_right_button_icon = 2131231711;
	public static int monetization_ads_internal_mute_checkable_app_install = 2131231712;
	public static int monetization_ads_internal_mute_checkable_default = 2131231713;
	public static int monetization_ads_internal_mute_checkable_fullscreen_content_v1 = 2131231714;
	public static int monetization_ads_internal_qrcode_container_background = 2131231715;
	public static int monetization_ads_internal_qrcode_view_background = 2131231716;
	public static int monetization_ads_internal_rating_bar = 2131231717;
	public static int monetization_ads_internal_rewarded_close = 2131231718;
	public static int monetization_ads_internal_rewarded_close_verification_background = 2131231719;
	public static int monetization_ads_internal_rewarded_close_verification_button_close_background = 2131231720;
	public static int monetization_ads_internal_rewarded_close_verification_button_dismiss_background = 2131231721;
	public static int monetization_ads_internal_rewarded_close_with_padding = 2131231722;
	public static int monetization_ads_internal_rewarded_feedback = 2131231723;
	public static int monetization_ads_internal_rewarded_feedback_with_padding = 2131231724;
	public static int monetization_ads_internal_rewarded_timer_background = 2131231725;
	public static int monetization_ads_internal_sponsored_container_background = 2131231726;
	public static int monetization_ads_internal_star_black = 2131231727;
	public static int monetization_ads_internal_star_black_16dp = 2131231728;
	public static int monetization_ads_internal_star_half_black = 2131231729;
	public static int monetization_ads_internal_star_half_black_16dp = 2131231730;
	public static int monetization_ads_mediation_api_feedback_icon = 2131231731;
	public static int monetization_ads_video_ic_replay = 2131231732;
	public static int monetization_ads_video_progress_bar_background = 2131231733;
	/**
	 * native_animation_background is 2131231771, which leaves 37 unnamed values after 2131231733.
	 * neutral_counter_background, just below, skips one more value, 2131231772.
	 */
	public static int native_animation_background = 2131231771;
	public static int neutral_counter_background = 2131231773;
	/**
	 * The thirteen fields from here through notify_panel_notification_icon_bg run with no gap,
	 * from 2131231774 to 2131231786. Here again, one run covers two prefixes.
	 */
	public static int notification_action_background = 2131231774;
	public static int notification_bg = 2131231775;
	public static int notification_bg_low = 2131231776;
	public static int notification_bg_low_normal = 2131231777;
	public static int notification_bg_low_pressed = 2131231778;
	public static int notification_bg_normal = 2131231779;
	public static int notification_bg_normal_pressed = 2131231780;
	public static int notification_icon_background = 2131231781;
	public static int notification_oversize_large_icon_bg = 2131231782;
	public static int notification_template_icon_bg = 2131231783;
	public static int notification_template_icon_low_bg = 2131231784;
	public static int notification_tile_bg = 2131231785;
	public static int notify_panel_notification_icon_bg = 2131231786;
	/**
	 * overflow_menu_button is 2131231806, so 19 values, 2131231787 through 2131231805, are skipped
	 * before it.
	 */
	public static int overflow_menu_button = 2131231806;
	/**
	 * The largest single gap in this class comes here: 2131232080 − 2131231806 = 274, so 273
	 * values have no field between this one and overflow_menu_button.
	 */
	public static int preference_list_divider_material = 2131232080;
	/**
	 * table_cell_background is 2131232324, which follows 243 unnamed values after 2131232080. The
	 * two tooltip_frame_ fields below skip 2131232325 and then take 2131232326 and 2131232327.
	 */
	public static int table_cell_background = 2131232324;
	public static int tooltip_frame_dark = 2131232326;
	public static int tooltip_frame_light = 2131232327;
	/**
	 * The 93 tt_ fields run without a gap from 2131232332 to 2131232424, after four unnamed
	 * values, 2131232328 through 2131232331. Worked check: 2131232424 − 2131232332 = 92.
	 */
	public static int tt_ad_arrow_backward = 2131232332;
	public static int tt_ad_arrow_forward = 2131232333;
	public static int tt_ad_bg_header_gradient = 2131232334;
	public static int tt_ad_closed_background_300_250 = 2131232335;
	public static int tt_ad_closed_background_320_50 = 2131232336;
	public static int tt_ad_closed_logo_red = 2131232337;
	public static int tt_ad_feedback = 2131232338;
	public static int tt_ad_feedback_new = 2131232339;
	public static int tt_ad_link = 2131232340;
	public static int tt_ad_logo = 2131232341;
	public static int tt_ad_logo_big = 2131232342;
	public static int tt_ad_logo_big_light = 2131232343;
	public static int tt_ad_logo_new = 2131232344;
	public static int tt_ad_logo_reward_full = 2131232345;
	public static int tt_ad_refresh = 2131232346;
	public static int tt_ad_threedots = 2131232347;
	public static int tt_ad_xmark = 2131232348;
	public static int tt_ad_zoom_down = 2131232349;
	public static int tt_ad_zoom_up = 2131232350;
	public static int tt_app_open_top_bg = 2131232351;
	public static int tt_blue_hand = 2131232352;
	public static int tt_button_back = 2131232353;
	public static int tt_button_blue_back = 2131232354;
	public static int tt_close_btn = 2131232355;
	public static int tt_close_move_details_normal = 2131232356;
	public static int tt_close_move_details_pressed = 2131232357;
	public static int tt_dislike_icon = 2131232358;
	public static int tt_dislike_icon2 = 2131232359;
	public static int tt_dislike_toast = 2131232360;
	public static int tt_enlarge_video = 2131232361;
	public static int tt_item_background_material = 2131232362;
	public static int tt_lefterbackicon_titlebar = 2131232363;
	public static int tt_lefterbackicon_titlebar_for_dark = 2131232364;
	public static int tt_lefterbackicon_titlebar_press = 2131232365;
	public static int tt_lefterbackicon_titlebar_press_for_dark = 2131232366;
	public static int tt_mute = 2131232367;
	public static int tt_new_pause_video = 2131232368;
	public static int tt_new_pause_video_press = 2131232369;
	public static int tt_new_play_video = 2131232370;
	public static int tt_normalscreen_loading = 2131232371;
	public static int tt_pangle_ad_close_drawable = 2131232372;
	public static int tt_pangle_logo_white = 2131232373;
	public static int tt_refreshing_video_textpage_normal = 2131232374;
	public static int tt_refreshing_video_textpage_pressed = 2131232375;
	public static int tt_report_ad_arrow = 2131232376;
	public static int tt_reward_full_feedback = 2131232377;
	public static int tt_reward_full_mute = 2131232378;
	public static int tt_reward_full_unmute = 2131232379;
	public static int tt_shadow_fullscreen_top = 2131232380;
	public static int tt_shadow_lefterback_titlebar = 2131232381;
	public static int tt_shadow_lefterback_titlebar_press = 2131232382;
	public static int tt_shadow_lefterback_titlebar_press_withoutnight = 2131232383;
	public static int tt_shadow_lefterback_titlebar_withoutnight = 2131232384;
	public static int tt_shrink_fullscreen = 2131232385;
	public static int tt_shrink_video = 2131232386;
	public static int tt_skip_btn = 2131232387;
	public static int tt_splash_hand = 2131232388;
	public static int tt_splash_hand2 = 2131232389;
	public static int tt_splash_rock = 2131232390;
	public static int tt_splash_shake_hand = 2131232391;
	public static int tt_splash_slide_right_bg = 2131232392;
	public static int tt_splash_slide_right_circle = 2131232393;
	public static int tt_splash_slide_up_10 = 2131232394;
	public static int tt_splash_slide_up_arrow = 2131232395;
	public static int tt_splash_slide_up_bg = 2131232396;
	public static int tt_splash_slide_up_circle = 2131232397;
	public static int tt_splash_slide_up_finger = 2131232398;
	public static int tt_splash_twist = 2131232399;
	public static int tt_splash_unlock_btn_bg = 2131232400;
	public static int tt_splash_unlock_icon_empty = 2131232401;
	public static int tt_splash_unlock_image_arrow = 2131232402;
	public static int tt_splash_unlock_image_go = 2131232403;
	public static int tt_star = 2131232404;
	public static int tt_star_thick = 2131232405;
	public static int tt_star_thick_dark = 2131232406;
	public static int tt_suggestion_logo = 2131232407;
	public static int tt_titlebar_close_drawable = 2131232408;
	public static int tt_titlebar_close_for_dark = 2131232409;
	public static int tt_titlebar_close_press = 2131232410;
	public static int tt_titlebar_close_press_for_dark = 2131232411;
	public static int tt_ugen_rating_star = 2131232412;
	public static int tt_unmute = 2131232413;
	public static int tt_up_slide = 2131232414;
	public static int tt_user = 2131232415;
	public static int tt_user_info = 2131232416;
	public static int tt_video_close_drawable = 2131232417;
	public static int tt_white_hand = 2131232418;
	public static int tt_white_lefterbackicon_titlebar = 2131232419;
	public static int tt_white_lefterbackicon_titlebar_press = 2131232420;
	public static int tt_white_righterbackicon_titlebar = 2131232421;
	public static int tt_white_slide_up = 2131232422;
	public static int tt_wriggle_union = 2131232423;
	public static int tt_wriggle_union_white = 2131232424;
	/**
	 * These last two fields are 2131232426 and 2131232427, with 2131232425 skipped. The whole list
	 * spans 2131232427 − 2131230790 + 1 = 1638 values but has 572 fields, so most values in that
	 * range have no field in this class.
	 */
	public static int warning_counter_background = 2131232426;
	public static int warning_error_counter_background = 2131232427;
}
