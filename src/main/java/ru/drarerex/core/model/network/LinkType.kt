/*
 * Maps the string values of a link's type field to Kotlin constants and back. Gson reads a JSON
 * string, finds the constant whose @SerializedName equals it exactly, and writes that same string
 * when it serializes a constant. Each constant also keeps the string in `type`, so code that
 * builds or compares raw values can use it without Gson. The enum holds no state and needs no call
 * order. Its one rule is that every constant's annotation and its `type` carry the same string,
 * and that string is unique in the enum.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class LinkType(val type: String) {
    /**
     * Matching is on the whole string: JSON "soft_update" becomes SOFT_UPDATE, and
     * SOFT_UPDATE.type is "soft_update". Gson reads a string that no constant lists as null, so
     * code reading a field of this type should expect null even where the field is declared
     * non-null.
     */
    @SerializedName("soft_update")
    SOFT_UPDATE("soft_update"),

    @SerializedName("hard_update")
    HARD_UPDATE("hard_update"),

    @SerializedName("enter")
    ENTER("enter"),

    @SerializedName("exit")
    EXIT("exit"),

    @SerializedName("recheck")
    RECHECK("recheck"),

    @SerializedName("authorization")
    AUTHORIZATION("authorization"),

    @SerializedName("registration")
    REGISTRATION("registration"),

    @SerializedName("partners_section")
    PARTNERS_SECTION("partners_section"),

    @SerializedName("partner_payment_token")
    PARTNER_PAYMENT_TOKEN("partner_payment_token"),

    @SerializedName("partner")
    PARTNER("partner"),

    @SerializedName("deals_section")
    DEALS_SECTION("deals_section"),

    @SerializedName("deal")
    DEAL("deal"),

    @SerializedName("offers")
    OFFERS("offers"),

    @SerializedName("offers_partner_category")
    OFFERS_PARTNER_CATEGORY("offers_partner_category"),

    @SerializedName("profile_notifications")
    PROFILE_NOTIFICATIONS("profile_notifications"),

    @SerializedName("profile_operations")
    PROFILE_OPERATIONS("profile_operations"),

    @SerializedName("profile")
    PROFILE("profile"),

    @SerializedName("profile_other")
    PROFILE_OTHER("profile_other"),

    @SerializedName("profile_avatar")
    PROFILE_AVATAR("profile_avatar"),

    /**
     * The constant name and the wire string differ here (ITEM against items).
     * LinkType.valueOf("avatar_items_character") therefore throws IllegalArgumentException, so
     * look a value up through Gson or by comparing `type`, not with valueOf.
     */
    @SerializedName("avatar_items_character")
    AVATAR_ITEM_CHARACTER("avatar_items_character"),

    @SerializedName("avatar_items_background")
    AVATAR_ITEM_BACKGROUND("avatar_items_background"),

    @SerializedName("avatar_items_owned")
    AVATAR_ITEM_OWNED("avatar_items_owned"),

    @SerializedName("achievements_section")
    ACHIEVEMENTS_SECTION("achievements_section"),

    @SerializedName("achievement")
    ACHIEVEMENT("achievement"),

    @SerializedName("shop_product_subscription")
    SHOP_PRODUCT_SUBSCRIPTION("shop_product_subscription"),

    /**
     * The same mismatch occurs here, with SERVICE in the constant and services in the string.
     * SERVICE_WIFI and SERVICE_SHOWCASE below have it too.
     */
    @SerializedName("services_recharge_phone")
    SERVICE_RECHARGE_PHONE("services_recharge_phone"),

    @SerializedName("services_wifi")
    SERVICE_WIFI("services_wifi"),

    @SerializedName("services_showcase")
    SERVICE_SHOWCASE("services_showcase"),

    @SerializedName("restaurants_section")
    RESTAURANTS_SECTION("restaurants_section"),

    @SerializedName("shop_service_showcase")
    SHOP_SERVICE_SHOWCASE("shop_service_showcase"),

    @SerializedName("shop_order")
    SHOP_ORDER("shop_order"),

    @SerializedName("shop_orders_section")
    SHOP_ORDERS_SECTION("shop_orders_section"),

    @SerializedName("coupons_section")
    COUPONS_SECTION("coupons_section"),

    /**
     * Because matching is exact, "coupons_section_heading" never resolves to COUPONS_SECTION. A
     * string that only shares a prefix needs its own constant, as BONUS_PLUS_COUPONS_HEADING has
     * further down.
     */
    @SerializedName("coupons_section_heading")
    COUPONS_SECTION_HEADING("coupons_section_heading"),

    @SerializedName("coupon")
    COUPON("coupon"),

    @SerializedName("quests_section")
    QUESTS_SECTION("quests_section"),

    @SerializedName("quests_group")
    QUESTS_GROUP("quests_group"),

    @SerializedName("scanned_cheque")
    SCANNED_CHEQUE("scanned_cheque"),

    @SerializedName("scanned_goods_section")
    SCANNED_GOODS_SECTION("scanned_goods_section"),

    @SerializedName("scanned_cheques_section")
    SCANNED_CHEQUES_SECTION("scanned_cheques_section"),

    @SerializedName("scanner")
    SCANNER("scanner"),

    @SerializedName("cheque_form")
    CHEQUE_FORM("cheque_form"),

    @SerializedName("cheque_upload")
    CHEQUE_UPLOAD("cheque_upload"),

    @SerializedName("goods_section")
    GOODS_SECTION("goods_section"),

    @SerializedName("goods_favourites")
    GOODS_FAVOURITES("goods_favourites"),

    @SerializedName("savetime_categories")
    SAVETIME_CATEGORIES("savetime_categories"),

    @SerializedName("savetime_goods")
    SAVETIME_GOODS("savetime_goods"),

    @SerializedName("onboarding")
    ONBOARDING("onboarding"),

    @SerializedName("cashback")
    CASHBACK("cashback"),

    /**
     * Another name mismatch: the constant has DEAL and the string has deals, so valueOf with the
     * wire string fails here as well.
     */
    @SerializedName("cashback_deals_section_category")
    CASHBACK_DEAL_SECTION_CATEGORY("cashback_deals_section_category"),

    @SerializedName("home")
    HOME("home"),

    @SerializedName("services")
    SERVICES("services"),

    @SerializedName("troika")
    TROIKA("troika"),

    @SerializedName("services_gorod")
    SERVICES_GOROD("services_gorod"),

    @SerializedName("troika_visits_history")
    TROIKA_VISITS_HISTORY("troika_visits_history"),

    @SerializedName("troika_replenish_operations")
    TROIKA_REPLENISH_OPERATIONS("troika_replenish_operations"),

    @SerializedName("troika_replenish_roubles_success")
    TROIKA_REPLENISH_ROUBLES_SUCCESS("troika_replenish_roubles_success"),

    @SerializedName("troika_replenish_roubles_status")
    TROIKA_REPLENISH_ROUBLES_STATUS("troika_replenish_roubles_status"),

    @SerializedName("troika_bind")
    TROIKA_BIND("troika_bind"),

    @SerializedName("troika_replenish_write_methods")
    TROIKA_REPLENISH_WRITE_METHODS("troika_replenish_write_methods"),

    @SerializedName("troika_replenish_methods")
    TROIKA_REPLENISH_METHODS("troika_replenish_methods"),

    @SerializedName("troika_replenish_roubles")
    TROIKA_REPLENISH_ROUBLES("troika_replenish_roubles"),

    @SerializedName("troika_replenish_bonuses")
    TROIKA_REPLENISH_BONUSES("troika_replenish_bonuses"),

    @SerializedName("troika_replenish_write_terminal")
    TROIKA_REPLENISH_WRITE_TERMINAL("troika_replenish_write_terminal"),

    /**
     * Constants are matched by string and never by position, so reordering entries leaves parsing
     * unchanged. Only code that relies on ordinal, or on the declaration order of values(), would
     * notice a reorder.
     */
    @SerializedName("url")
    URL("url"),

    @SerializedName("pdf")
    PDF("pdf"),

    @SerializedName("poll")
    POLL("poll"),

    @SerializedName("training")
    TRAINING("training"),

    @SerializedName("video")
    VIDEO("video"),

    @SerializedName("chat")
    CHAT("chat"),

    @SerializedName("page")
    PAGE("page"),

    @SerializedName("page_screen")
    PAGE_SCREEN("page_screen"),

    @SerializedName("restaurant")
    RESTAURANT("restaurant"),

    @SerializedName("restaurant_booking")
    RESTAURANT_BOOKING("restaurant_booking"),

    @SerializedName("restaurant_booking_cancel")
    RESTAURANT_BOOKING_CANCEL("restaurant_booking_cancel"),

    @SerializedName("restaurants_section_category")
    RESTAURANTS_SECTION_CATEGORY("restaurants_section_category"),

    @SerializedName("call_center")
    CALL_CENTER("call_center"),

    @SerializedName("promo_code")
    PROMO_CODE("promo_code"),

    /**
     * Wire strings are lower snake case throughout. A new constant's string must match the JSON
     * byte for byte, since nothing normalizes the value before the lookup.
     */
    @SerializedName("sim_main")
    SIM_MAIN("sim_main"),

    @SerializedName("sim_landing")
    SIM_LANDING("sim_landing"),

    @SerializedName("sim_activation")
    SIM_ACTIVATION("sim_activation"),

    @SerializedName("sim_payment")
    SIM_PAYMENT("sim_payment"),

    @SerializedName("sim_packages")
    SIM_PACKAGES("sim_packages"),

    @SerializedName("sim_management")
    SIM_MANAGEMENT("sim_management"),

    @SerializedName("sim_support_chat")
    SIM_SUPPORT_CHAT("sim_support_chat"),

    @SerializedName("sim_faq")
    SIM_FAQ("sim_faq"),

    @SerializedName("sim_packages_internet")
    SIM_PACKAGES_INTERNET("sim_packages_internet"),

    @SerializedName("sim_packages_minutes")
    SIM_PACKAGES_MINUTES("sim_packages_minutes"),

    @SerializedName("sim_packages_sms")
    SIM_PACKAGES_SMS("sim_packages_sms"),

    @SerializedName("sim_activate_package")
    SIM_ACTIVATE_PACKAGE("sim_activate_package"),

    @SerializedName("sim_buy_tariff")
    SIM_BUY_TARIFF("sim_buy_tariff"),

    @SerializedName("back")
    BACK("back"),

    @SerializedName("back_to_start")
    BACK_TO_START("back_to_start"),

    @SerializedName("close")
    CLOSE("close"),

    @SerializedName("subscription")
    SUBSCRIPTION("subscription"),

    @SerializedName("subscription_settings")
    SUBSCRIPTION_SETTINGS("subscription_settings"),

    @SerializedName("subscription_start")
    SUBSCRIPTION_START("subscription_start"),

    @SerializedName("expiring_bonuses")
    EXPIRING_BONUSES("expiring_bonuses"),

    @SerializedName("favourites_section")
    FAVOURITES_SECTION("favourites_section"),

    @SerializedName("facilities")
    FACILITIES("facilities"),

    @SerializedName("bonus_plus")
    BONUS_PLUS("bonus_plus"),

    @SerializedName("bonus_plus_deals")
    BONUS_PLUS_DEALS("bonus_plus_deals"),

    @SerializedName("bonus_plus_cashback")
    BONUS_PLUS_CASHBACK("bonus_plus_cashback"),

    @SerializedName("bonus_plus_coupons")
    BONUS_PLUS_COUPONS("bonus_plus_coupons"),

    @SerializedName("bonus_plus_coupons_heading")
    BONUS_PLUS_COUPONS_HEADING("bonus_plus_coupons_heading"),

    @SerializedName("bonus_plus_partners")
    BONUS_PLUS_PARTNERS("bonus_plus_partners"),

    @SerializedName("bonus_plus_partners_category")
    BONUS_PLUS_PARTNERS_CATEGORY("bonus_plus_partners_category"),

    @SerializedName("bonus_plus_services")
    BONUS_PLUS_SERVICES("bonus_plus_services"),

    @SerializedName("bonus_plus_raffles")
    BONUS_PLUS_RAFFLES("bonus_plus_raffles"),

    @SerializedName("faq")
    FAQ("faq"),

    @SerializedName("retry")
    RETRY("retry"),

    /**
     * Kotlin accepts the trailing comma after the last entry, so a new constant can be appended
     * below it without editing this line.
     */
    @SerializedName("phone_resend")
    PHONE_RESEND("phone_resend"),
}
