/*
 * Declares the screen operations a presenter can drive for the troika-stations sign-up step:
 * metadata loading, station display, sending state, input validation and navigation.
 */
package ru.drarerex.auth.ui.sign_up.troika_stations;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationTroikaStationsMetadata;
import ru.drarerex.core.model.network.TroikaStation;

public interface ISignUpTroikaStationsFragment extends MvpView {
    /**
     * Has no strategy annotation; the generated state gives it, and the next three methods,
     * `AddToEndSingleStrategy`.
     */
    void showMetadataLoadingState(LoadingState state, String errorMessage);
    void showMetadata(AuthRegistrationTroikaStationsMetadata metadata, List<TroikaStation> troikaStations);
    void showStationsSendingState(LoadingState state, String errorMessage);
    void showInputCorrectness(boolean isCorrect, boolean showSameStationsError);
    /**
     * Marked one-execution so a navigation is delivered once and not replayed when the view
     * re-attaches.
     */
    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);
}
