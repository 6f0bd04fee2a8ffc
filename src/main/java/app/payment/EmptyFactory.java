/*
 * Stateless ObjectFactory offered as one shared INSTANCE with no behaviour of its own.
 */
package app.payment;

public final class EmptyFactory implements ObjectFactory {

    public static final EmptyFactory INSTANCE = new EmptyFactory();
}
