package ru.drarerex.bank.model;

/**
 * Outcome states of a transfer.
 */
public enum TransferResultType {
    PROCESSING,
    COMPLETED,
    ERROR,
    FAILED
}
