/*
 * Two payee error kinds, NOT_SBP and CANT_EXECUTE, carrying no extra data.
 */
package ru.drarerex.bank.model;

public enum PayeeErrorType {
    NOT_SBP,
    CANT_EXECUTE,
}
