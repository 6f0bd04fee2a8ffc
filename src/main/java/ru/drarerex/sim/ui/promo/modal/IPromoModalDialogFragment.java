/*
 * Moxy view contract for the promo modal: show the loaded data, show a loading state with a
 * message, and open a link.
 */
package ru.drarerex.sim.ui.promo.modal;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.About;

public interface IPromoModalDialogFragment extends MvpView {
    void showData(About about);

    void showDataLoadingState(LoadingState state, String message);

    /**
     * Runs once, so the link is not opened again on replay.
     */
    @OneExecution
    void openLinkInBrowser(String linkUrl);
}
