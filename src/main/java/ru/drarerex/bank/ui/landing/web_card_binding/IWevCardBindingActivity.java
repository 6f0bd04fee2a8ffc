/*
 * Moxy view contract for the web card binding screen; @OneExecution methods reach a view once,
 * while showData, showBackButton and showMetadataLoadingState carry no annotation and are kept for
 * replay.
 */
package ru.drarerex.bank.ui.landing.web_card_binding;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface IWevCardBindingActivity extends BankMvpView {
    void showData(String url, String uid, String phone);

    @OneExecution
    void openBrowser(String url);

    @OneExecution
    void openPdf(String url);

    @OneExecution
    void hideCloseButton();

    @OneExecution
    void showSuccess();

    void showBackButton(boolean isBackButtonVisible);

    void showMetadataLoadingState(LoadingState loadingState, String error);
}
