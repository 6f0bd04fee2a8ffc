/*
 * Holds the purchase list for the purchases dialog and sends it once, when the first view
 * attaches. setPurchases must run before that, because a later call changes only the field and not
 * the list already shown.
 */
package ru.drarerex.bank.ui.main_screens.installment.purchases;

import java.util.List;

import ru.drarerex.bank.model.InstallmentPurchase;
import ru.drarerex.bank.ui.base.BankMvpPresenter;

import kotlin.collections.CollectionsKt;

public final class InstallmentPurchasesPresenter extends BankMvpPresenter<IInstallmentPurchasesDialogFragment> {

    private List<InstallmentPurchase> purchases = CollectionsKt.emptyList();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showData(purchases);
    }

    public final List<InstallmentPurchase> getPurchases() {
        return purchases;
    }

    public final void setPurchases(List<InstallmentPurchase> purchases) {
        this.purchases = purchases;
    }

}
