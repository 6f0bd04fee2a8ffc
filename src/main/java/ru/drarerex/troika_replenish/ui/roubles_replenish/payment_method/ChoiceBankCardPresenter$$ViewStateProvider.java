/*
 * Supplies the presenter with a new IChoiceBankCardDialogFragment$$State on each call, which
 * queues view commands and replays them to views.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish.payment_method;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChoiceBankCardPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IChoiceBankCardDialogFragment$$State();
    }
}
