package ru.drarerex.core.model.network

import oj.c_2

/**
 * Constant names carry a TYPE_ prefix that the c_2 strings lack.
 */
enum class HistoryItemType {

    @c_2("gorod") TYPE_GOROD,
    @c_2("troika") TYPE_TROIKA,
    @c_2("quest") TYPE_QUEST,
    @c_2("purchase") TYPE_PURCHASE,
    @c_2("gorod_shop") TYPE_GOROD_SHOP,
    @c_2("bank") TYPE_BANK
}
