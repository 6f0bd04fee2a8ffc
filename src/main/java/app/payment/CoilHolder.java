/*
 * Supplies a Session through a single getter method.
 */
package app.payment;

public interface CoilHolder {

    Session getCoilImpl();
}
