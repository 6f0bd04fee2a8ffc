/*
 * Memberless abstract class that other types can only extend.
 */
package app.payment;

public abstract class BaseModel {
}
