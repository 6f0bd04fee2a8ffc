/*
 * View contract for the profile settings screen. Methods marked @OneExecution are delivered once
 * per call. The unmarked methods are queued by ISettingsFragment$$State with
 * AddToEndSingleStrategy and are replayed to re-attached views.
 */
package ru.drarerex.profile.ui.settings;

import java.util.Calendar;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileMetadata;
import ru.drarerex.core.model.network.ProfileResponse;
import ru.drarerex.core.model.network.Region;
import ru.drarerex.profile.model.SettingsFiledErrors;
import ru.drarerex.profile.model.SettingsInputs;

public interface ISettingsFragment extends MvpView {
    @OneExecution
    void showBirthday(Calendar birthday);

    @OneExecution
    void showEmailConfirmationSuccess(String message);

    @OneExecution
    void showEmailConfirmationError(String message);

    /**
     * Unannotated, so the latest value is kept and restored on re-attach.
     */
    void showEmailConfirmationAvailability(boolean available);

    @OneExecution
    void showSavingSuccess();

    /**
     * force is stored and replayed with the errors, so it persists as long as they do.
     */
    void showFieldErrors(SettingsFiledErrors fieldErrors, boolean force);

    @OneExecution
    void showRegion(Region region);

    @OneExecution
    void openRegionSelector(List<String> regions);

    @OneExecution
    void openBirthdayPicker(Calendar prefill);

    @OneExecution
    void makeNavigationAction(MainNavigationAction navigationAction);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showMetadata(ProfileMetadata metadata, ProfileResponse response, SettingsInputs inputs);

    void showActionAvailability(boolean available);

    /**
     * These parameter names differ from the state class's override; the values match by position.
     */
    void showSavingState(LoadingState state, boolean showMessage, String message);
}
