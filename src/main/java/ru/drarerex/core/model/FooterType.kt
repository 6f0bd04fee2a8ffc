/*
 * Footer kinds, each holding its lowercase code in type: string, space, table.
 */
package ru.drarerex.core.model

enum class FooterType constructor(val type: String) {
    FOOTER_STRING("string"),
    FOOTER_SPACE("space"),
    FOOTER_TABLE("table");
}
