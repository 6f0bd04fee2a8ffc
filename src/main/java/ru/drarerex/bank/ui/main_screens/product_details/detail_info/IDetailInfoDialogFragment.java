/*
 * Detail info view: it receives a title and subtitle to show.
 */
package ru.drarerex.bank.ui.main_screens.product_details.detail_info;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IDetailInfoDialogFragment extends BankMvpView {

    void showData(String title, String subtitle);
}
