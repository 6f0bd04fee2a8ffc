/*
 * Declares what the requisites screen shows: a toolbar title chosen by account type, the metadata
 * loading state and the list of requisites. Session-end handling is inherited.
 */
package ru.drarerex.bank.ui.main_screens.settings.requisites;

import java.util.List;

import ru.drarerex.bank.model.BankAccountsType;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.finance.dto.RequisiteItem;

public interface IRequisitesActivity extends BankMvpView {

    void setToolbarTitle(BankAccountsType type);
    void showMetadataLoadingState(LoadingState loadingState);
    void showData(List<RequisiteItem> requisites);
}
