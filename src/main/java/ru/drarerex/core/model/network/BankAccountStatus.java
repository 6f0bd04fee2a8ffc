/*
 * String constants for bank account statuses; the private constructor leaves INSTANCE as the only
 * object.
 */
package ru.drarerex.core.model.network;

public final class BankAccountStatus {

    public static final String ACTIVE = "ACTIVE";

    public static final String BLOCKED = "BLOCKED";

    public static final String CLOSED = "CLOSED";

    public static final BankAccountStatus INSTANCE = new BankAccountStatus();

    private BankAccountStatus() {}
}
