/*
 * Contract for the about page screen: show a loading state, show the regulations, and open a link.
 */
package ru.drarerex.help.ui.about.page;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.About;

public interface IAboutPageFragment extends MvpView {
    void showRegulationsLoadingState(LoadingState loadingState, String stateMessage);

    void showRegulations(About regulations);

    /**
     * Runs once, so a recreated view does not open the link again.
     */
    @OneExecution
    void openLink(String link);
}
