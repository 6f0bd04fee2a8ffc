/*
 * Stands between the settings presenter and its views. Each ISettingsFragment call is wrapped in a
 * command, recorded in the Moxy command queue, forwarded to every attached view, and then settled
 * by its strategy. OneExecutionStateStrategy commands are removed once they reach a view, whether
 * live or on replay, so one-off events such as navigation or pickers are not repeated after a
 * re-attach. AddToEndSingleStrategy commands keep only the newest command of their kind and are
 * replayed to each view that attaches, in the order of their latest calls.
 */
package ru.drarerex.profile.ui.settings;

import java.util.Calendar;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileMetadata;
import ru.drarerex.core.model.network.ProfileResponse;
import ru.drarerex.core.model.network.Region;
import ru.drarerex.profile.model.SettingsFiledErrors;
import ru.drarerex.profile.model.SettingsInputs;

public class ISettingsFragment$$State extends MvpViewState<ISettingsFragment> implements ISettingsFragment {
    /**
     * One-shot: if no view is attached, the birthday waits in the queue for the next view and is
     * removed after that single delivery.
     */
    @Override
    public void showBirthday(Calendar birthday) {
        ShowBirthdayCommand showBirthdayCommand = new ShowBirthdayCommand(birthday);
        // Recording comes before the hasNotView return, and that order is what keeps a call made
        // while detached for a later view.
        viewCommands.beforeApply(showBirthdayCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showBirthday(birthday);
        }

        // For a OneExecution command this removes the entry, so a view that attaches again does
        // not get the birthday a second time.
        viewCommands.afterApply(showBirthdayCommand);
    }

    /**
     * Shown at most once per call, and a call made while detached is held until a view attaches.
     */
    @Override
    public void showEmailConfirmationSuccess(String message) {
        ShowEmailConfirmationSuccessCommand showEmailConfirmationSuccessCommand = new ShowEmailConfirmationSuccessCommand(message);
        viewCommands.beforeApply(showEmailConfirmationSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showEmailConfirmationSuccess(message);
        }

        viewCommands.afterApply(showEmailConfirmationSuccessCommand);
    }

    /**
     * Same strategy as the success message, so a success and an error sent while detached are both
     * kept and delivered in call order.
     */
    @Override
    public void showEmailConfirmationError(String message) {
        ShowEmailConfirmationErrorCommand showEmailConfirmationErrorCommand = new ShowEmailConfirmationErrorCommand(message);
        viewCommands.beforeApply(showEmailConfirmationErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showEmailConfirmationError(message);
        }

        viewCommands.afterApply(showEmailConfirmationErrorCommand);
    }

    /**
     * Sticky state: a newer call replaces the queued value, so true followed by false replays only
     * false to a view that attaches later.
     */
    @Override
    public void showEmailConfirmationAvailability(boolean available) {
        ShowEmailConfirmationAvailabilityCommand showEmailConfirmationAvailabilityCommand = new ShowEmailConfirmationAvailabilityCommand(available);
        viewCommands.beforeApply(showEmailConfirmationAvailabilityCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showEmailConfirmationAvailability(available);
        }

        viewCommands.afterApply(showEmailConfirmationAvailabilityCommand);
    }

    /**
     * Carries no data; it is queued for one delivery and then dropped.
     */
    @Override
    public void showSavingSuccess() {
        ShowSavingSuccessCommand showSavingSuccessCommand = new ShowSavingSuccessCommand();
        viewCommands.beforeApply(showSavingSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showSavingSuccess();
        }

        viewCommands.afterApply(showSavingSuccessCommand);
    }

    /**
     * The latest error set replaces any earlier one and is replayed on every attach together with
     * the force value it was sent with.
     */
    @Override
    public void showFieldErrors(SettingsFiledErrors fieldErrors, boolean force) {
        ShowFieldErrorsCommand showFieldErrorsCommand = new ShowFieldErrorsCommand(fieldErrors, force);
        viewCommands.beforeApply(showFieldErrorsCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showFieldErrors(fieldErrors, force);
        }

        viewCommands.afterApply(showFieldErrorsCommand);
    }

    /**
     * Unlike showMetadata, the region is not kept after delivery, so a view that attaches later
     * does not receive it from this queue.
     */
    @Override
    public void showRegion(Region region) {
        ShowRegionCommand showRegionCommand = new ShowRegionCommand(region);
        viewCommands.beforeApply(showRegionCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showRegion(region);
        }

        viewCommands.afterApply(showRegionCommand);
    }

    /**
     * The list is stored by reference, so changes made to it before a held call is delivered show
     * up in what the selector receives.
     */
    @Override
    public void openRegionSelector(List<String> regions) {
        OpenRegionSelectorCommand openRegionSelectorCommand = new OpenRegionSelectorCommand(regions);
        viewCommands.beforeApply(openRegionSelectorCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.openRegionSelector(regions);
        }

        viewCommands.afterApply(openRegionSelectorCommand);
    }

    /**
     * The Calendar is kept by reference, and Calendar is mutable, so a held prefill reflects the
     * object's state at delivery time and not at call time.
     */
    @Override
    public void openBirthdayPicker(Calendar prefill) {
        OpenBirthdayPickerCommand openBirthdayPickerCommand = new OpenBirthdayPickerCommand(prefill);
        viewCommands.beforeApply(openBirthdayPickerCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.openBirthdayPicker(prefill);
        }

        viewCommands.afterApply(openBirthdayPickerCommand);
    }

    /**
     * After it reaches a view the action is dropped, so re-attaching does not navigate again.
     */
    @Override
    public void makeNavigationAction(MainNavigationAction navigationAction) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(navigationAction);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.makeNavigationAction(navigationAction);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * The loading state and its message travel in one command, so a newer call replaces both
     * together.
     */
    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    /**
     * Keeps only the newest metadata, profile and inputs triple. It is queued separately from the
     * metadata loading state, so a re-attached view gets the last value of each, ordered by when
     * each was last called.
     */
    @Override
    public void showMetadata(ProfileMetadata metadata, ProfileResponse response, SettingsInputs inputs) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(metadata, response, inputs);
        viewCommands.beforeApply(showMetadataCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showMetadata(metadata, response, inputs);
        }

        viewCommands.afterApply(showMetadataCommand);
    }

    /**
     * Separate from showEmailConfirmationAvailability: each command kind keeps its own latest
     * value.
     */
    @Override
    public void showActionAvailability(boolean available) {
        ShowActionAvailabilityCommand showActionAvailabilityCommand = new ShowActionAvailabilityCommand(available);
        viewCommands.beforeApply(showActionAvailabilityCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showActionAvailability(available);
        }

        viewCommands.afterApply(showActionAvailabilityCommand);
    }

    /**
     * All three values are replayed on each attach, including showErrorMessage, until a newer
     * saving state replaces them.
     */
    @Override
    public void showSavingState(LoadingState loadingState, boolean showErrorMessage, String errorMessage) {
        ShowSavingStateCommand showSavingStateCommand = new ShowSavingStateCommand(loadingState, showErrorMessage, errorMessage);
        viewCommands.beforeApply(showSavingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ISettingsFragment view : views) {
            view.showSavingState(loadingState, showErrorMessage, errorMessage);
        }

        viewCommands.afterApply(showSavingStateCommand);
    }

    /**
     * Holds the arguments of one showBirthday call. The tag string and strategy class go to
     * ViewCommand, and apply() replays the call on a given view.
     */
    public class ShowBirthdayCommand extends ViewCommand<ISettingsFragment> {
        public final Calendar birthday;

        ShowBirthdayCommand(Calendar birthday) {
            super("showBirthday", OneExecutionStateStrategy.class);
            this.birthday = birthday;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showBirthday(birthday);
        }
    }

    public class ShowEmailConfirmationSuccessCommand extends ViewCommand<ISettingsFragment> {
        public final String message;

        ShowEmailConfirmationSuccessCommand(String message) {
            super("showEmailConfirmationSuccess", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showEmailConfirmationSuccess(message);
        }
    }

    public class ShowEmailConfirmationErrorCommand extends ViewCommand<ISettingsFragment> {
        public final String message;

        ShowEmailConfirmationErrorCommand(String message) {
            super("showEmailConfirmationError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showEmailConfirmationError(message);
        }
    }

    /**
     * The available argument is stored as isAvailable.
     */
    public class ShowEmailConfirmationAvailabilityCommand extends ViewCommand<ISettingsFragment> {
        public final boolean isAvailable;

        ShowEmailConfirmationAvailabilityCommand(boolean isAvailable) {
            super("showEmailConfirmationAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showEmailConfirmationAvailability(isAvailable);
        }
    }

    /**
     * Has no fields, so every instance replays the same call.
     */
    public class ShowSavingSuccessCommand extends ViewCommand<ISettingsFragment> {
        ShowSavingSuccessCommand() {
            super("showSavingSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showSavingSuccess();
        }
    }

    /**
     * The force argument is stored as scrollToField and passed back in the same position on
     * replay.
     */
    public class ShowFieldErrorsCommand extends ViewCommand<ISettingsFragment> {
        public final SettingsFiledErrors errors;
        public final boolean scrollToField;

        ShowFieldErrorsCommand(SettingsFiledErrors errors, boolean scrollToField) {
            super("showFieldErrors", AddToEndSingleStrategy.class);
            this.errors = errors;
            this.scrollToField = scrollToField;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showFieldErrors(errors, scrollToField);
        }
    }

    public class ShowRegionCommand extends ViewCommand<ISettingsFragment> {
        public final Region region;

        ShowRegionCommand(Region region) {
            super("showRegion", OneExecutionStateStrategy.class);
            this.region = region;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showRegion(region);
        }
    }

    /**
     * The regions argument is stored as regionNames.
     */
    public class OpenRegionSelectorCommand extends ViewCommand<ISettingsFragment> {
        public final List<String> regionNames;

        OpenRegionSelectorCommand(List<String> regionNames) {
            super("openRegionSelector", OneExecutionStateStrategy.class);
            this.regionNames = regionNames;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.openRegionSelector(regionNames);
        }
    }

    public class OpenBirthdayPickerCommand extends ViewCommand<ISettingsFragment> {
        public final Calendar prefill;

        OpenBirthdayPickerCommand(Calendar prefill) {
            super("openBirthdayPicker", OneExecutionStateStrategy.class);
            this.prefill = prefill;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.openBirthdayPicker(prefill);
        }
    }

    /**
     * apply() hands the stored action to each view, live or on its single replay.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ISettingsFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ISettingsFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    /**
     * The response argument is stored as profile; all three values are replayed together.
     */
    public class ShowMetadataCommand extends ViewCommand<ISettingsFragment> {
        public final ProfileMetadata metadata;
        public final ProfileResponse profile;
        public final SettingsInputs inputs;

        ShowMetadataCommand(ProfileMetadata metadata, ProfileResponse profile, SettingsInputs inputs) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
            this.profile = profile;
            this.inputs = inputs;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showMetadata(metadata, profile, inputs);
        }
    }

    /**
     * Same shape as ShowEmailConfirmationAvailabilityCommand but a distinct class, so the two
     * values do not replace each other in the queue.
     */
    public class ShowActionAvailabilityCommand extends ViewCommand<ISettingsFragment> {
        public final boolean isAvailable;

        ShowActionAvailabilityCommand(boolean isAvailable) {
            super("showActionAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showActionAvailability(isAvailable);
        }
    }

    /**
     * Stores the call's three values in parameter order for replay.
     */
    public class ShowSavingStateCommand extends ViewCommand<ISettingsFragment> {
        public final LoadingState loadingState;
        public final boolean showErrorMessage;
        public final String errorMessage;

        ShowSavingStateCommand(LoadingState loadingState, boolean showErrorMessage, String errorMessage) {
            super("showSavingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.showErrorMessage = showErrorMessage;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISettingsFragment mvpView) {
            mvpView.showSavingState(loadingState, showErrorMessage, errorMessage);
        }
    }
}
