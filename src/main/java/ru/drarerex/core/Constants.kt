/*
 * Groups shared compile-time constants into nested objects by concern: input field lengths, dialog
 * text markers, chat settings, update and notification codes, screen identifiers, work names,
 * result and extra keys, and location update limits. Every value is a const val, so the compiler
 * copies it into each use site, and code built against an old value keeps it until recompiled. The
 * nested objects only namespace the names; they hold no state and need no initialisation order.
 */
package ru.drarerex.core

object Constants {

    /**
     * Lengths in characters; code and password share the value 4 and phone and card number share
     * 10, yet each has its own constant so one can change without the others.
     */
    object Fields {

        const val PHONE_NUMBER_LENGTH = 10

        const val CODE_LENGTH = 4

        const val PASSWORD_LENGTH = 4

        const val TROIKA_LENGTH = 10

    }

    object RatingDialog {

        const val SPACE_FOR_IMAGE_SPAN = "q "

        /**
         * Despite the name this is plain text; if compiled as a regular expression it matches only
         * the literal "%points", since "%" has no special meaning in Java regex.
         */
        const val POINTS_REGEX = "%points"

    }

    object LiveTex {

        const val TOUCH_POINT = "YOUR_LIVETEX_TOUCH_POINT"

        const val MOBILE_GROUP = "YOUR_LIVETEX_MOBILE_GROUP"

    }

    /**
     * Two distinct integers, so code receiving either one can tell the immediate and flexible
     * modes apart by comparing codes.
     */
    object InAppUpdateCode {

        const val IMMEDIATE = 100

        const val FLEXIBLE = 101

    }

    object Digits {

        /**
         * At most two digits after the decimal point, e.g. 1234.567 keeps two fraction digits;
         * whether the third digit rounds or is cut off depends on the formatter that applies the
         * limit.
         */
        const val AMOUNT_MAX_FRACTION_DIGITS = 2

    }

    object Host {

        /**
         * A bare host name with no scheme, port or path, so callers must add those themselves when
         * building a URL.
         */
        const val ANON = "anon.service.example"

    }

    /**
     * If these are used as notification ids, posting again with the same id replaces the earlier
     * notification, so default and remote notifications each replace only their own kind.
     */
    object NotificationId {

        const val DEFAULT = 0

        const val REMOTE = 1

    }

    /**
     * Identifiers compared by value; each must stay unique within this object or two screens would
     * be taken for one.
     */
    object ScreenIdentifierInStack {

        const val DEAL_DETAILS = 101

        const val PARTNER_CARD = 102

        const val COUPON_CARD = 104

        const val SUBSCRIPTION = 105

    }

    /**
     * Names compared as exact strings; reusing one value for two kinds of work would make them
     * indistinguishable.
     */
    object Work {

        const val PING = "ping_event"

        const val INSTALL_EVENT = "install_event"

        const val UPDATE_EVENT = "update_event"

        const val LAUNCH_EVENT = "launch_event"

        const val ANALYTIC = "analytic"

        const val LOCATION_STATE = "location_state"

    }

    /**
     * Keys match on exact strings, so the side that sends a result and the side that listens must
     * use the same constant; two keys with one value would cross their results.
     */
    object RequestKey {

        const val CANCEL_FORM = "cancel_form"

        const val CANCEL_CONFIRM = "cancel_confirm"

        const val GOODS_CHEQUE_SOURCE = "goods_cheque_source"

        const val GOODS_RESULT = "goods_result"

        const val GOODS_COMPLAIN = "goods_complain"

        const val INTRO_MODAL = "intro_modal"

        const val TROIKA_CONFIRMATION_RESULT = "troika_confirmation_result"

        const val TROIKA_CARD_CHOOSER = "troika_card_chooser"

        const val TROIKA_ADD = "troika_add"

        const val THEME = "theme"

        const val OFFERS_CATEGORIES = "offers_categories"

        const val COLOR_CHOOSER = "color_chooser"

        const val SPLASH_SYSTEM_INFO = "splash_system_info"

        const val DATE_PICKER = "date_picker"

        const val CUSTOM_PERMISSION = "custom_permission"

        const val INFORMATION = "information"

        const val PAYMENTS_CONFIRMATION = "payments_confirmation"

        const val CONFIRMATION = "confirmation"

        const val PHONE_CHANGE = "phone_change"

        const val PROMO_CODE = "promo_code"

        const val WEB_PAYMENT = "web_payment"

        const val TROIKA_EDIT = "troika_edit"

        const val SIM_NEXT_STEP = "sim_next_step"

        const val MANAGEMENT = "management"

        const val PAYMENTS = "payments"

        const val EARN_INFO = "earn_info"

        const val NEW_PAYMENT = "new_payment"

        const val REPLENISH_SUCCESS = "replenish_success"

        const val RATING = "rating"

        const val LE_CLICK_COMPLAIN = "le_click_complain"

        const val GOODS_MORE = "goods_more"

        const val HISTORY_FILTER = "history_filter"

    }

    /**
     * String keys compared case-sensitively; most are snake_case but some, like "bodyLink" or
     * "messageUid", are camelCase and must be kept exactly as written to read values stored under
     * them.
     */
    object Extras {

        const val TYPE = "type"

        const val LINK_TYPE = "link_type"

        const val LINK_UID = "link_uid"

        const val LABEL = "label"

        const val VALUE = "value"

        const val LINK = "link"

        const val IMAGE = "image"

        const val TITLE = "title"

        const val BODY = "body"

        const val BODY_LINK = "bodyLink"

        const val OBJECT_ID = "object_id"

        const val MESSAGE_UID = "messageUid"

        const val INFORMATION = "information"

        const val INFORMATION_RESULT = "information_result"

        const val AGREEMENT = "agreement"

        const val REGULATION = "regulation"

        const val MODAL_TYPE = "modal_type"

        const val MODAL_DATA = "modal_data"

        const val SMALL_IMAGE = "smallImage"

        const val LARGE_IMAGE = "largeImage"

        const val ANALYTICS_LABEL = "analytics_label"

        const val URL = "url"

        const val TOKEN = "token"

        const val STRATEGY = "strategy"

        const val AUTOSTART = "autostart"

        const val CODE = "code"

        const val PHONE_NUMBER = "phone_number"

        const val PREFIX = "prefix"

        const val SUCCESS = "success"

        const val INTRO = "intro"

        const val INTRO_ID = "intro_id"

        const val DEAL = "deal"

        const val COUPON = "coupon"

        const val CARD_NUMBER = "card_number"

        const val CARD_TAG_UID = "card_tag_uid"

        const val PROVIDER = "provider"

        const val CARD_ID = "card_id"

        const val PARAMS = "params"

        const val REGION_ID = "region_id"

        const val SYMNAME = "symname"

        const val PARTNER = "partner"

        const val PAYMENT_METHOD = "payment_method"

        const val PAYMENT_METHODS = "payment_methods"

        const val CHOICE_PAYMENT_METHOD = "choice_payment_method"

        const val PAYMENT_TYPE = "payment_type"

        const val GOROD_ACTION = "gorod_action"

        const val TROIKA_NUMBER = "troika_number"

        const val ORDER_ID = "order_id"

        const val OTHER_ANSWER = "other_answer"

        const val CATEGORY = "category"

        const val CATEGORY_ID = "category_id"

        const val HTTP_STATUS = "http_status"

        const val MESSAGE = "message"

        const val CATEGORIES = "categories"

        const val MONETA_ACTION = "moneta_action"

        const val MICRO_NOTIFICATION = "micro_notification"

        const val NEW_PASSWORD = "new_password"

        const val GROUP_ID = "group_id"

        const val SLIDE = "slide"

        const val SLIDE_ID = "slide_id"

        const val COLOR_ICON = "color_icon"

        const val FAILURE = "failure"

        const val REPLENISH_RESULT = "replenish_result"

        const val METADATA = "metadata"

        const val METADATA_FORM = "metadata_form"

        const val THEMES = "themes"

        const val QUIZ_CHOICE = "quiz_choice"

        const val QUIZ = "quiz"

        const val IS_UNAUTHORIZED_REPLENISH = "is_unauthorized_replenish"

        const val RETURN_URLS = "return_urls"

        const val ERROR_MESSAGE = "error_message"

        const val TARIFF_ID = "tariff_id"

        const val TARIFF_NEXT_STEP = "tariff_next_step"

        const val YOOKASSA = "yookassa"

        const val STATUS_QUIZ = "status_quiz"

        const val PRODUCT = "product"

        /**
         * The stored key is "sim_add_pack_type", not a form of the constant name, so searching the
         * code for a string matching SIM_PACKAGE_TYPE will not find it.
         */
        const val SIM_PACKAGE_TYPE = "sim_add_pack_type"

        const val SIM_ACTIVATION = "sim_activation"

        const val SIM_HOW_TO = "sim_how_to"

        const val SIM_CHANGE_TARIFF_RESULT = "sim_change_tariff_result"

        const val SUCCESS_URLS = "success_urls"

        const val COMPLAIN_ID = "complain_id"

        const val FAQ_ID = "faq_id"

        const val FEEDBACK = "feedback"

        const val POLICY_REQUIRED = "policy_required"

        const val PAYMENT_COMBINATION = "payment_combination"

        const val PLACE = "place"

        const val SEARCH_ID = "search_id"

        const val RATING_COUNT = "rating_count"

        const val RATING = "rating"

        const val CHAT_ID = "chat_id"

        const val REVIEW_ID = "review_id"

        const val CHEQUE_EXAMPLE = "cheque_example"

        const val PATH = "path"

        const val PRODUCT_ID = "product_id"

        const val OPEN_LINK_IN_BROWSER = "open_link_in_browser"

        const val ACTION = "action"

        const val SERVICE = "service"

        const val SERVICE_ID = "service_id"

        const val ID = "id"

        const val PARTNER_ID = "partner_id"

        const val DEAL_ID = "deal_id"

        const val PHOTO_ALLOWED = "photo_allowed"

        const val TAB = "tab"

        const val SCREEN = "screen"

        /**
         * The shared "multi_stack_" prefix keeps these five keys apart from any other key stored
         * alongside them in the same container.
         */
        const val CURRENT_FRAGMENT_TAG = "multi_stack_current_fragment_tag"

        const val SELECTED_TAB_INDEX = "multi_stack_selected_tab_index"

        const val FRAGMENT_STACKS = "multi_stack_fragment_stacks"

        const val TAB_HISTORY = "multi_stack_tab_history"

        const val TAG_COUNTER = "multi_stack_tag_counter"

        const val CAMERA_DATA = "camera_data"

        const val FROM_MARKET = "from_market"

        const val PAYMENT_ID = "payment_id"

        const val PAYMENT_UID = "payment_uid"

        const val STORIES = "stories"

        const val PAYMENT_RESULT = "payment_result"

        const val CHOICES_ID = "choices_id"

        const val CHIP_ID = "chip_id"

        const val OFFLINE_PARTNERS_SELECTED = "offline_partners_selected"

        const val OPTIONS = "options"

        const val LE_CLICK_RESTAURANT_ID = "le_click_restaurant_id"

        const val LE_CLICK_RESTAURANT_DETAILS = "le_click_restaurant_details"

        const val RESTAURANT_RATING = "restaurant_rating"

        const val RESTAURANT_ID = "restaurant_id"

        const val ONLINE_PARTNERS_SELECTED = "online_partners_selected"

        const val PROMO_CODE = "promo_code"

        const val PROMO_CODE_ID = "promo_code_id"

        const val SCROLL_TO_COUPONS = "scroll_to_coupons"

        /**
         * Stored as "progress_count" without the MAX_ part of the constant name; changing the
         * value would orphan anything saved under the old key.
         */
        const val MAX_PROGRESS_COUNT = "progress_count"

        const val ONBOARDING_TUTORIAL = "onboarding_tutorial"

        const val WIDGET_DATA = "widget_data"

        const val WIDGET_UPDATE_TIME = "widget_update_time"

        const val TOOLTIP = "tooltip"

        const val PING = "ping"

        const val CHEQUE_ID = "cheque_id"

        const val PROCEED = "proceed"

        const val RESPONSE_ID = "response_id"

        const val ELEMENT_ID = "element_id"

        const val DATE = "date"

        const val BOOKING_MODAL = "booking_modal"

        const val RATE_APP = "rate_app"

        const val RATE_DATA = "rate_data"

        const val PAYMENT_CONFIRMATION = "payment_confirmation"

        const val HISTORY_IMAGES = "history_images"

        const val STATION_FROM = "station_from"

        const val STATION_TO = "station_to"

        /**
         * Keys here carry a "bottom_navigation." prefix, so they cannot collide with the
         * unprefixed keys above even in one shared container.
         */
        object BottomNavigation {

            const val TOOLTIP_CLOSED = "bottom_navigation.tooltip_closed"

            const val SELECTED_POSITION = "bottom_navigation.selected_position"

            const val SUPER_STATE = "bottom_navigation.super_state"

        }

    }

    /**
     * Times are in minutes as Long and distance in metres as Float; APIs taking milliseconds need
     * conversion, e.g. 5 minutes is 300000 ms and 10 minutes is 600000 ms.
     */
    object Location {

        /**
         * The maximum delay of 10 is twice the 5-minute minimum interval; keeping it no smaller
         * than that interval keeps the two limits consistent.
         */
        const val MAX_UPDATE_DELAY_IN_MINUTE = 10L

        const val MIN_UPDATE_INTERVAL_IN_MINUTE = 5L

        /**
         * A move shorter than 100 metres since the last update falls below this threshold, e.g. a
         * move of 60 metres does not reach it.
         */
        const val MIN_UPDATE_DISTANCE_METERS = 100.0f

    }

}
