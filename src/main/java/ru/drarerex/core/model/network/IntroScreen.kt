/*
 * Lists screens, each paired with a lowercase snake_case text string that is stored apart from the
 * constant name, so renaming a constant leaves its text unchanged.
 */
package ru.drarerex.core.model.network

enum class IntroScreen(val text: String) {
    HOME("home"),
    CASHBACK("cashback"),
    COUPONS("coupons"),
    PROFILE("profile"),
    PROFILE_OPERATIONS("profile_operations"),
    ORDERS("orders"),
    SERVICES("services"),
    PROFILE_OTHER("profile_other"),
    PROFILE_AVATAR("profile_avatar"),
    TROIKA("troika"),
    TROIKA_REPLENISH_UNIVERSAL("troika_replenish_universal"),
    BONUS_PLUS("bonus_plus"),
    AVATAR_ITEMS("avatar_items")
}
