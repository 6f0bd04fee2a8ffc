package app.payment;

/**
 * Declares an empty abstract item base type; DefaultBaseItem extends it.
 */
public abstract class BaseItem {
}
