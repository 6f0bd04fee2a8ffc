/*
 * Names four kinds of amount error as constants for callers to branch on.
 */
package ru.drarerex.bank.model;

public enum AmountErrorType {
    MIN_EXCEED,
    MAX_EXCEED,
    BALANCE_EXCEED,
    REDUCE_AMOUNT
}
