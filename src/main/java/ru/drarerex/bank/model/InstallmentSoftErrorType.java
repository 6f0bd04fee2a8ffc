/*
 * Two installment soft error kinds, REPEAT and CLOSE, carrying no data.
 */
package ru.drarerex.bank.model;

public enum InstallmentSoftErrorType {
    REPEAT,
    CLOSE
}
