/*
 * Declares one callback, action, that receives a single String message.
 */
package ru.drarerex.bank.ui.landing.web_card_binding;

public interface WebAppInterface {
    void action(String message);
}
