package ru.drarerex.core.model.network

import oj.c_2

/**
 * The annotation strings are lowercase, unlike the constant names they accompany.
 */
enum class ExpiringBonusesStatusValue {

    @c_2("enabled")
    ENABLED,

    @c_2("disabled")
    DISABLED,

    @c_2("suspended")
    SUSPENDED;

}
