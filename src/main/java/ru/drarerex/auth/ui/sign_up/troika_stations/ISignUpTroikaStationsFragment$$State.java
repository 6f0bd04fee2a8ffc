/*
 * Records each call on the troika-stations sign-up screen as a Moxy command and forwards it to
 * every attached view. Each public method builds a command holding its arguments and passes it
 * through the `viewCommands` queue before and after the view loop, so a view that attaches later
 * is replayed the recorded state. The strategy chosen in each command's constructor decides which
 * commands stay in that queue: navigation is replayed at most once, while the other four keep only
 * their latest call.
 */
package ru.drarerex.auth.ui.sign_up.troika_stations;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationTroikaStationsMetadata;
import ru.drarerex.core.model.network.TroikaStation;

public class ISignUpTroikaStationsFragment$$State extends MvpViewState<ISignUpTroikaStationsFragment> implements ISignUpTroikaStationsFragment {
  public void makeNavigationAction(SignUpNavigationAction action) {
    MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
    // The command is queued before checking for views, so a call made while no view is attached is
    // still replayed on the next attach.
    viewCommands.beforeApply(command);
    // With no view attached the method returns without `afterApply`, leaving the command queued
    // for the next attach.
    if (hasNotView()) {
			return;
		}
    for(ISignUpTroikaStationsFragment view : views) {
      view.makeNavigationAction(action);
    }
    // Runs only after every view handled the call, letting the strategy drop commands meant to run
    // a single time.
    viewCommands.afterApply(command);
  }

  public void showInputCorrectness(boolean isCorrect, boolean showSameStationsError) {
    ShowInputCorrectnessCommand command = new ShowInputCorrectnessCommand(isCorrect, showSameStationsError);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
			return;
		}
    for(ISignUpTroikaStationsFragment view : views) {
      view.showInputCorrectness(isCorrect, showSameStationsError);
    }
    viewCommands.afterApply(command);
  }

  public void showMetadata(AuthRegistrationTroikaStationsMetadata metadata, List<TroikaStation> troikaStations) {
    ShowMetadataCommand command = new ShowMetadataCommand(metadata, troikaStations);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
			return;
		}
    for(ISignUpTroikaStationsFragment view : views) {
      view.showMetadata(metadata, troikaStations);
    }
    viewCommands.afterApply(command);
  }

  public void showMetadataLoadingState(LoadingState state, String errorMessage) {
    ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(state, errorMessage);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
			return;
		}
    for(ISignUpTroikaStationsFragment view : views) {
      view.showMetadataLoadingState(state, errorMessage);
    }
    viewCommands.afterApply(command);
  }

  public void showStationsSendingState(LoadingState state, String errorMessage) {
    ShowStationsSendingStateCommand command = new ShowStationsSendingStateCommand(state, errorMessage);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
			return;
		}
    for(ISignUpTroikaStationsFragment view : views) {
      view.showStationsSendingState(state, errorMessage);
    }
    viewCommands.afterApply(command);
  }

  /**
   * The `action` field is public so the strategy and queue code can read the recorded argument.
   */
  public class MakeNavigationActionCommand extends ViewCommand<ISignUpTroikaStationsFragment> {
    public final SignUpNavigationAction action;

    MakeNavigationActionCommand(SignUpNavigationAction action) {
      // `OneExecutionStateStrategy` keeps the command only until it has been applied once, so a
      // navigation is not repeated when the fragment is re-created.
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(ISignUpTroikaStationsFragment view) {
      view.makeNavigationAction(action);
    }
  }

  public class ShowInputCorrectnessCommand extends ViewCommand<ISignUpTroikaStationsFragment> {
    /**
     * Holds the `isCorrect` argument; `isSameStationsError` below holds `showSameStationsError`,
     * and `apply` passes both back in the same order.
     */
    public final boolean isInputValid;

    public final boolean isSameStationsError;

    ShowInputCorrectnessCommand(boolean isCorrect, boolean showSameStationsError) {
      // `AddToEndSingleStrategy` removes any earlier command of this class and appends this one,
      // so only the latest validity state is replayed.
      super("showInputCorrectness", AddToEndSingleStrategy.class);
      this.isInputValid = isCorrect;
      this.isSameStationsError = showSameStationsError;
    }

    @Override
    public void apply(ISignUpTroikaStationsFragment view) {
      view.showInputCorrectness(isInputValid, isSameStationsError);
    }
  }

  public class ShowMetadataCommand extends ViewCommand<ISignUpTroikaStationsFragment> {
    public final AuthRegistrationTroikaStationsMetadata metadata;

    public final List<TroikaStation> stations;

    ShowMetadataCommand(AuthRegistrationTroikaStationsMetadata metadata, List<TroikaStation> troikaStations) {
      // The station list is stored as given, and the latest pair replaces any earlier one on
      // replay.
      super("showMetadata", AddToEndSingleStrategy.class);
      this.metadata = metadata;
      this.stations = troikaStations;
    }

    @Override
    public void apply(ISignUpTroikaStationsFragment view) {
      view.showMetadata(metadata, stations);
    }
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignUpTroikaStationsFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowMetadataLoadingStateCommand(LoadingState state, String errorMessage) {
      // Metadata loading and station sending use separate command classes, so each keeps its own
      // latest state and one never replaces the other.
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = state;
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ISignUpTroikaStationsFragment view) {
      view.showMetadataLoadingState(loadingState, errorMessage);
    }
  }

  public class ShowStationsSendingStateCommand extends ViewCommand<ISignUpTroikaStationsFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowStationsSendingStateCommand(LoadingState state, String errorMessage) {
      // Same strategy as the metadata loading state, but tracked independently for the request
      // that sends the chosen stations.
      super("showStationsSendingState", AddToEndSingleStrategy.class);
      this.loadingState = state;
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ISignUpTroikaStationsFragment view) {
      view.showStationsSendingState(loadingState, errorMessage);
    }
  }
}
