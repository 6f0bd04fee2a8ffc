/*
 * Turns an ISO currency code into a display symbol.
 */
package ru.drarerex.bank.utils;

public final class StringExtKt {

    public static final String currencyFromISO(String rawCurrencyCode) {
        // Codes other than RUB, EUR and USD come back unchanged, and a null code throws
        // NullPointerException.
        switch (rawCurrencyCode) {
            case "RUB":
                return "₽";
            case "EUR":
                return "€";
            case "USD":
                return "$";
            default:
                return rawCurrencyCode;
        }

    }

}
