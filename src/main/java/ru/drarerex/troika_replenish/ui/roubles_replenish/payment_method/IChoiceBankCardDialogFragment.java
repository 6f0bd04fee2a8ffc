/*
 * View contract for the card-choice dialog: showData is replayed to views that attach again, while
 * processResult is delivered only once.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish.payment_method;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.TroikaReplenishBankCard;

public interface IChoiceBankCardDialogFragment extends MvpView {

    @OneExecution
    void processResult(String bankCardId);

    void showData(List<TroikaReplenishBankCard> cards, String bankCardId);
}
