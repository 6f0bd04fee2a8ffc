/*
 * Three card states; NONE is declared first and has ordinal zero.
 */
package ru.drarerex.core.model

enum class CardStatus {
    NONE, VERIFIED, CONFIRMED;
}
