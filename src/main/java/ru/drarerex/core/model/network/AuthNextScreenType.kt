package ru.drarerex.core.model.network

import oj.c_2

/**
 * Annotation strings differ from constant names, e.g. PHONE_CONFIRM is "phone_confirm".
 */
enum class AuthNextScreenType {
    @c_2("captcha")
    CAPTCHA,

    @c_2("password")
    PASSWORD,

    @c_2("phone_confirm")
    PHONE_CONFIRM,

    @c_2("phone")
    PHONE
}
