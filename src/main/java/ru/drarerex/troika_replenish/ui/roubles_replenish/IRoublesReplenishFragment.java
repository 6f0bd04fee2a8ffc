/*
 * Defines the commands the roubles-replenish screen accepts from its presenter. Methods marked
 * @OneExecution are actions or single value pushes delivered once. The rest describe screen state
 * and, having no annotation, are paired with AddToEndSingleStrategy in the state class, so the
 * latest call of each is applied again when the view is recreated.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.TroikaReplenishBankCard;
import ru.drarerex.core.model.network.TroikaReplenishRoubles;
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata;

public interface IRoublesReplenishFragment extends MvpView {

    @OneExecution
    void showTroikaNumber(String troikaNumber);

    @OneExecution
    void showAmount(Integer amount);

    void showBankCard(TroikaReplenishBankCard attachedBankCard);

    @OneExecution
    void openMethods();

    void showMetadata(TroikaReplenishRoublesMetadata metadata);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showActionAvailability(boolean isActionAvailable);

    void showActionProcessingState(LoadingState loadingState, boolean showErrorMessage, String errorMessage);

    void showFieldErrors(String troikaNumberError, String amountError);

    @OneExecution
    void openLinkInBrowser(String link);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    @OneExecution
    void openVtb(TroikaReplenishRoubles replenishRoubles);

    @OneExecution
    void openVtbResult(String paymentUid);
}
