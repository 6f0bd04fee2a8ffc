/*
 * View contract for the card-info screen: a list of card info items to draw and the metadata
 * loading state, plus BankMvpView's calls.
 */
package ru.drarerex.bank.ui.main_screens.product_details.card_info;

import java.util.List;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.card.dto.CardInfoItem;

public interface ICardInfoActivity extends BankMvpView {

    void showData(List<CardInfoItem> details);

    void showMetadataLoadingState(LoadingState loadingState);
}
