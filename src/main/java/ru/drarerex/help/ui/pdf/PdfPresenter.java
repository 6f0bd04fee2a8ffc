/*
 * Presenter for the PDF screen. It holds the URL and title set by its owner and passes them to the
 * view on first attach.
 */
package ru.drarerex.help.ui.pdf;

import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class PdfPresenter extends BaseMvpPresenter<IPdfActivity> {

    private String title;
    public String url;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getUrl() {
        String str = url;
        if (str != null) {
            return str;
        }
        return null;
    }

    public final void setUrl(String value) {
        url = value;
    }

    /**
     * Reads url and title at first attach, so both must be set before then. An unset value reaches
     * the view as null.
     */
    @Override
    protected void onFirstViewAttach() {
        getViewState().showData(getUrl(), title);
    }

    /**
     * Goes through the one-shot browser command, so the link opens once and not again after the
     * view is recreated.
     */
    public final void processLinkClick(String url) {
        getViewState().openBrowser(url);
    }
}
