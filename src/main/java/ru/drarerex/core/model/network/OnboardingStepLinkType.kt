/*
 * Lists the destinations an onboarding step can link to, mapped from JSON strings by Gson's
 * SerializedName annotations.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class OnboardingStepLinkType(val type: String) {
    /**
     * Constant names can differ from the wire value. For example, BIND_CARD arrives as
     * "bind_troika_dialog", and `type` repeats that wire string.
     */
    @SerializedName("bind_troika_dialog")
    BIND_CARD("bind_troika_dialog"),

    @SerializedName("onboarding_quiz")
    ONBOARDING_QUIZ("onboarding_quiz"),

    @SerializedName("profile")
    PROFILE("profile"),

    @SerializedName("settings")
    SETTINGS("settings"),

    @SerializedName("section_offline")
    OFFERS_OFFLINE("section_offline"),

    @SerializedName("offline_partner_howto")
    OFFLINE_PARTNERS_HOWTO("offline_partner_howto")
}
