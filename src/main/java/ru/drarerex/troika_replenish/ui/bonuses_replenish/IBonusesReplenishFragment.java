/*
 * Declares what a presenter can ask the bonuses replenish screen to do. Moxy builds the matching
 * state class from these methods. Methods marked OneExecution are delivered once and then dropped.
 * The rest get AddToEndSingleStrategy in the generated state, which keeps their latest call for
 * replay.
 */
package ru.drarerex.troika_replenish.ui.bonuses_replenish;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.AdvertisingCoupons;
import ru.drarerex.core.model.network.BannerResponse;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.TroikaReplenishBonusesMetadata;
import ru.drarerex.core.model.network.TroikaReplenishModal;

public interface IBonusesReplenishFragment extends MvpView {

    /**
     * One-shot, so a reattached view does not repeat the navigation.
     */
    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    @OneExecution
    void openErrorModal(ResultModal resultErrorModal);

    @OneExecution
    void openResultModal(TroikaReplenishModal resultModal);

    /**
     * This method and the others without an annotation are given AddToEndSingleStrategy by the
     * generated state.
     */
    void showActionAvailability(boolean isActionAvailable);

    void showAdvertisingBanner(BannerResponse advertisingBanner);

    void showAdvertisingCoupons(AdvertisingCoupons advertisingCoupons);

    @OneExecution
    void showDialog(DialogFragment dialog);

    @OneExecution
    void showFieldErrors(Map<String, String> fieldsErrors);

    @OneExecution
    void showInfoModal(TroikaReplenishModal infoModal);

    void showMetadata(TroikaReplenishBonusesMetadata metadata);

    /**
     * Loading state and message travel together in one command, so a replay restores both at once.
     */
    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showReplenishSendingState(LoadingState loadingState, String message);

    void updateCurrentBonuses(Integer currentUserBonuses);
}
