/*
 * Contract for the privacy screen: show its data, and open a URL in the browser once.
 */
package ru.drarerex.help.ui.privacy;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.About;

public interface IPrivacyFragment extends MvpView {
    void showData(About data);

    @OneExecution
    void openLinkInBrowser(String url);
}
