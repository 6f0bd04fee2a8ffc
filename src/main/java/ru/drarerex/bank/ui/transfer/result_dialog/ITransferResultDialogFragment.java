/*
 * View contract for the transfer result dialog: it shows a transfer result and a success state for
 * an operation type.
 */
package ru.drarerex.bank.ui.transfer.result_dialog;

import ru.drarerex.bank.model.TransferOperationType;
import ru.drarerex.bank.model.TransferResult;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface ITransferResultDialogFragment extends BankMvpView {

    void showSuccess(TransferOperationType type);

    void showData(TransferResult data);
}
