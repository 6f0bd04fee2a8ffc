/*
 * String constants for bank card statuses, covering ordering, production, delivery, activity,
 * blocking, closing and UNKNOWN; each value equals its field name.
 */
package ru.drarerex.core.model.network;

public final class BankCardStatus {

    public static final String MONTH_BEFORE_EXPIRE = "MONTH_BEFORE_EXPIRE";

    public static final String ORDERED = "ORDERED";

    public static final String IN_PRODUCTION = "IN_PRODUCTION";

    public static final String DELIVERY_TO_DEPARTMENT = "DELIVERY_TO_DEPARTMENT";

    public static final String DELIVERY_BY_COURIER = "DELIVERY_BY_COURIER";

    public static final String IN_DEPARTMENT = "IN_DEPARTMENT";

    public static final String ACTIVE = "ACTIVE";

    public static final String NOT_ACTIVE = "NOT_ACTIVE";

    public static final String BLOCKED_BY_USER = "BLOCKED_BY_USER";

    public static final String BLOCKED_BY_BANK = "BLOCKED_BY_BANK";

    public static final String CLOSED = "CLOSED";

    public static final String UNKNOWN = "UNKNOWN";

    /**
     * The private constructor leaves INSTANCE as the only object, and the static constants are
     * used without it.
     */
    public static final BankCardStatus INSTANCE = new BankCardStatus();

    private BankCardStatus() {}
}
