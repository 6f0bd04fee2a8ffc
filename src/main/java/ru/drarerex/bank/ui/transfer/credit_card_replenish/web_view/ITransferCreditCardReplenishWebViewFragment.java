/*
 * Declares the card replenish web page screen. Visibility and the page url are replayable state,
 * while script injection, navigation and errors are one-shot actions.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface ITransferCreditCardReplenishWebViewFragment extends BankMvpView {

    void setWebViewVisibility(boolean isVisible);

    void showPage(String url);

    @OneExecution
    void injectParamsFromWebView(String jsScript);

    @OneExecution
    void makeNavigationAction(TransferCreditCardReplenishNavigation navigation);

    @OneExecution
    void showError(String message);
}
