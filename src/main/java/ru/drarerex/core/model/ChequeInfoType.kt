/*
 * Kinds of cheque rows: a title, an element, or the total price.
 */
package ru.drarerex.core.model

enum class ChequeInfoType {
    TITLE, ELEMENT, TOTAL_PRICE;
}
