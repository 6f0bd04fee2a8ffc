/*
 * Three bank account product kinds, separate from the two-value AccountType.
 */
package ru.drarerex.bank.model;

public enum BankAccountsType {
    CREDIT_CARD,
    CREDIT_ACCOUNT,
    CURRENT_ACCOUNT
}
