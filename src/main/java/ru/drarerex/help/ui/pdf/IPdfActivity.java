/*
 * Contract for the PDF screen: show a document by URL and title, and open a URL in the browser.
 */
package ru.drarerex.help.ui.pdf;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IPdfActivity extends MvpView {

    void showData(String url, String title);

    @OneExecution
    void openBrowser(String url);

}
