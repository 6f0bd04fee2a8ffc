package app.payment;

/**
 * Final class with no members, so its type is all it provides.
 */
public final class EmptyHolderTwo {
}
