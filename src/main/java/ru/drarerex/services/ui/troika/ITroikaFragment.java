/*
 * Lists what a presenter can ask the troika screen to do. The four @OneExecution methods are
 * delivered once and not replayed, while showData, showBonuses and showTravelHistory keep their
 * latest call and replay it to each view that attaches, as ITroikaFragment$$State shows.
 */
package ru.drarerex.services.ui.troika;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CardInfo;
import ru.drarerex.services.model.TravelHistoryItem;

public interface ITroikaFragment extends MvpView {

    void showData(CardInfo cardInfo);

    void showBonuses(int bonuses);

    void showTravelHistory(List<TravelHistoryItem> travelHistoryItemList);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    @OneExecution
    void showCopyToast();

    @OneExecution
    void flipView();

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

}
