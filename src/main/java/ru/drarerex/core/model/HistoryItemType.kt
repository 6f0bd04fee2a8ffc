package ru.drarerex.core.model

/**
 * History item kinds, each keeping a lowercase code in stringType, e.g. TYPE_GOROD_SHOP holds
 * gorod_shop.
 */
enum class HistoryItemType constructor(val stringType: String) {
    TYPE_GOROD("gorod"),
    TYPE_TROIKA("troika"),
    TYPE_QUEST("quest"),
    TYPE_PURCHASE("purchase"),
    TYPE_DATE("date"),
    TYPE_GOROD_SHOP("gorod_shop");
}
