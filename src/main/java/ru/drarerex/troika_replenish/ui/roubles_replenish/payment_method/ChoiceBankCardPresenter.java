/*
 * Holds the saved cards and the current card id for a card-choice dialog. It shows them once, when
 * the first view attaches, and turns each tap into a single result sent through the view state.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish.payment_method;

import java.util.List;

import ru.drarerex.core.model.network.TroikaReplenishBankCard;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

import kotlin.collections.CollectionsKt;

public final class ChoiceBankCardPresenter extends BaseMvpPresenter<IChoiceBankCardDialogFragment> {

    private String bankCardId;
    private List<TroikaReplenishBankCard> cards = CollectionsKt.emptyList();

    public final void processBankCardClick(String bankCardId) {
        getViewState().processResult(bankCardId);
    }

    /**
     * A null id tells the view that no saved card was picked, which keeps it apart from any real
     * card id.
     */
    public final void processNewCardClick() {
        getViewState().processResult(null);
    }

    public final String getBankCardId() {
        return bankCardId;
    }

    public final void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public final List<TroikaReplenishBankCard> getCards() {
        return cards;
    }

    public final void setCards(List<TroikaReplenishBankCard> cards) {
        this.cards = cards;
    }

    /**
     * Set cards and bankCardId before the first view attaches, because calling the setters later
     * does not refresh the view.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().showData(cards, bankCardId);
    }
}
