package ru.drarerex.core.model.network

import oj.c_2

/**
 * Parcels store these constant names, not the annotation strings, so renaming a constant breaks
 * reading saved parcels.
 */
enum class SystemNavBarElementType {

    @c_2("dashboard")
    DASHBOARD,

    @c_2("scanner")
    SCANNER,

    @c_2("chat")
    CHAT,

    @c_2("cashback")
    CASHBACK,

    @c_2("services_showcase")
    SERVICE_SHOWCASE,

    @c_2("facilities")
    FACILITIES,

    @c_2("bonus_plus")
    BONUS_PLUS,

    @c_2("profile_avatar")
    PROFILE_AVATAR,

    @c_2("search")
    SEARCH
}
