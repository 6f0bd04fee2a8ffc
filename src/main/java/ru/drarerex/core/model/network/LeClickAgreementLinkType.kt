package ru.drarerex.core.model.network

import oj.c_2

/**
 * There is only one constant, so a link value's type is either PAGE or null.
 */
enum class LeClickAgreementLinkType {
    @c_2("page")
    PAGE
}
