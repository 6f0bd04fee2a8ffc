/*
 * Replenish form fields an error can point to, codes in type.
 */
package ru.drarerex.core.model

enum class TroikaReplenishErrorFieldType constructor(val type: String) {
    AMOUNT("amount"),
    TROIKA_NUMBER("troika_number");
}
