/*
 * Four menu kinds held as plain constants with no extra data.
 */
package ru.drarerex.bank.model;

public enum MenuType {
    REPLENISH,
    TRANSFER,
    DETAIL,
    WALLET
}
