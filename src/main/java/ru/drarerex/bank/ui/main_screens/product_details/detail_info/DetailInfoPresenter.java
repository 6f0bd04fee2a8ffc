/*
 * Keeps a title and subtitle, both empty by default, and pushes them to the detail info view once,
 * when Moxy attaches the first view.
 */
package ru.drarerex.bank.ui.main_screens.product_details.detail_info;

import ru.drarerex.bank.ui.base.BankMvpPresenter;

public final class DetailInfoPresenter extends BankMvpPresenter<IDetailInfoDialogFragment> {

    private String title = "";
    private String subtitle = "";

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showData(title, subtitle);
    }

    /**
     * A value set after the first attach is stored but not shown, because only onFirstViewAttach
     * sends the text to the view.
     */
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
