/*
 * Enum of the two ways a bank session ends: BLOCK or TIMEOUT.
 */
package ru.drarerex.core.model.entity;

public enum BankSessionEndReason {
    BLOCK,
    TIMEOUT
}
