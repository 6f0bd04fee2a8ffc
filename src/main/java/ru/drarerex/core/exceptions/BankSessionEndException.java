/*
 * Checked throwable that carries why a bank session ended, a BankSessionEndReason that callers
 * read back through getReason.
 */
package ru.drarerex.core.exceptions;

import ru.drarerex.core.model.entity.BankSessionEndReason;

public final class BankSessionEndException extends Throwable {
    private final BankSessionEndReason reason;

    public BankSessionEndException(BankSessionEndReason reason) {
        this.reason = reason;
    }

    public final BankSessionEndReason getReason() {
        return reason;
    }
}
