package app.payment;

/**
 * Declares an empty interface that extends Contract and adds no methods.
 */
public interface PrimaryContract extends Contract {
}
