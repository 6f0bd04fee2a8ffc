/*
 * Holds the about dialog's HTML text and pushes it to the view state once, when the first view
 * attaches.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about;

import ru.drarerex.bank.ui.base.BankMvpPresenter;

public final class InstallmentAboutPresenter extends BankMvpPresenter<IInstallmentAboutDialogFragment> {

    /**
     * Default content is an HTML paragraph followed by a four-item list; setTextHtml replaces it.
     */
    private String textHtml = "<p>Рассрочка по кредитной карте, позволяет не платить проценты по выбранным операциям взамен на погашение равными платежами.</p>\n<p>Как это работает:</p>\n<ul>\n<li> &nbsp; Выбираете покупки</li>\n<li> &nbsp; Указываете желаемый срок</li>\n<li> &nbsp; Мы рассчитываем ежемесячный платеж</li>\n<li> &nbsp; Подтверждаете оформление и готово!</li>\n</ul>";

    public final String getTextHtml() {
        return textHtml;
    }

    public final void setTextHtml(String textHtml) {
        this.textHtml = textHtml;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // This runs only on the first attach, so a later setTextHtml call does not reach the view;
        // later attaches replay this text through the view state.
        getViewState().showData(textHtml);
    }
}
