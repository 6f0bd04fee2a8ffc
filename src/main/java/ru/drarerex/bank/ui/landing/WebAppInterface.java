/*
 * Declares one no-argument callback, onNewCardClick; implementers supply its behaviour.
 */
package ru.drarerex.bank.ui.landing;

public interface WebAppInterface {
    void onNewCardClick();
}
