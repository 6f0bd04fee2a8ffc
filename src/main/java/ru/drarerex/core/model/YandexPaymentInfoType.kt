/*
 * Two payment info variants, FIRST and SECOND, carrying no values.
 */
package ru.drarerex.core.model

enum class YandexPaymentInfoType {
    FIRST, SECOND;
}
