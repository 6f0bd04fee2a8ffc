/*
 * Declares reading and writing of a single stored password string.
 */
package ru.drarerex.core.storage;

public interface IBankStorage {

    String getPassword();

    void setPassword(String password);

}
