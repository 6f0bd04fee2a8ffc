/*
 * View contract for the operation-details screen: the presenter pushes the loaded details and the
 * metadata loading state, on top of BankMvpView's calls.
 */
package ru.drarerex.bank.ui.main_screens.operation_detail;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.chronology.dto.OperationDetailsData;

public interface IOperationDetailsActivity extends BankMvpView {

    void showData(OperationDetailsData data);

    void showMetadataLoadingState(LoadingState loadingState);
}
