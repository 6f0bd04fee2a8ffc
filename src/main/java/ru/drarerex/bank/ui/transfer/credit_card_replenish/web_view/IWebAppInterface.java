/*
 * Three callbacks, each receiving one string value: MD, PaRes or Cres.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view;

public interface IWebAppInterface {
    void processMDValue(String value);

    void processPaResValue(String value);

    void processCresValue(String value);
}
