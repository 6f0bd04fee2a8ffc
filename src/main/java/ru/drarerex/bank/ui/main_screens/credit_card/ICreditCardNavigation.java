/*
 * Callbacks a hosting activity provides so that credit card subscreens can start card-to-card and
 * phone transfers.
 */
package ru.drarerex.bank.ui.main_screens.credit_card;

public interface ICreditCardNavigation {

    void processTransferCard2Card();

    void processTransferWithPhone();
}
