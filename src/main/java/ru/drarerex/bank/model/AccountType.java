/*
 * Two account kinds the bank model distinguishes: CREDIT and CURRENT.
 */
package ru.drarerex.bank.model;

public enum AccountType {
    CREDIT,
    CURRENT
}
