/*
 * Moxy view state for the change-PIN screen: it stands between the presenter and any attached
 * IChangePinActivity views, forwarding each call and recording it as a ViewCommand. Every method
 * follows the same order: build the command, let the command queue apply its strategy, return
 * early when no view is attached, call every attached view, then let the queue finish the command.
 * Commands recorded with AddToEndSingleStrategy are replayed to a view that attaches later, while
 * OneExecutionStateStrategy commands reach a view once and are then dropped.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.ResultType;

public class IChangePinActivity$$State extends MvpViewState<IChangePinActivity> implements IChangePinActivity {
   public void performBack() {
      ViewCommand command = new IChangePinActivity$$State.PerformBackCommand();
      // The command is queued before the view check, so a call made while no view is attached is
      // not lost but waits for the next view to attach.
      this.viewCommands.beforeApply(command);
      // With no view the method stops here and afterApply is skipped, leaving the command to run
      // when a view attaches.
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinActivity activity: this.views) {
         activity.performBack();
      }

      // After delivery a one-execution command is removed here, so it is not replayed to a view
      // that attaches later.
      this.viewCommands.afterApply(command);
   }

   public void processChangePin(ResultType type) {
      ViewCommand command = new IChangePinActivity$$State.ProcessChangePinCommand(type);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinActivity activity: this.views) {
         activity.processChangePin(type);
      }

      this.viewCommands.afterApply(command);
   }

   public void pushFragment(Fragment fragment) {
      ViewCommand command = new IChangePinActivity$$State.PushFragmentCommand(fragment);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinActivity activity: this.views) {
         activity.pushFragment(fragment);
      }

      this.viewCommands.afterApply(command);
   }

   public void showInitFragment(Fragment fragment) {
      ViewCommand command = new IChangePinActivity$$State.ShowInitFragmentCommand(fragment);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinActivity activity: this.views) {
         activity.showInitFragment(fragment);
      }

      this.viewCommands.afterApply(command);
   }

   public void showSessionEnd() {
      ViewCommand command = new IChangePinActivity$$State.ShowSessionEndCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinActivity activity: this.views) {
         activity.showSessionEnd();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Uses the tag performBack with AddToEndSingleStrategy, so only the latest back command is kept
    * and it is replayed whenever a view attaches.
    */
   public class PerformBackCommand extends ViewCommand<IChangePinActivity> {
      PerformBackCommand() {
         super("performBack", AddToEndSingleStrategy.class);
      }

      public void apply(IChangePinActivity activity) {
         activity.performBack();
      }
   }

   /**
    * The change result is delivered once, and a view that re-attaches afterwards does not process
    * the same result again.
    */
   public class ProcessChangePinCommand extends ViewCommand<IChangePinActivity> {
      public final ResultType result;

      ProcessChangePinCommand(ResultType result) {
         super("processChangePin", OneExecutionStateStrategy.class);
         this.result = result;
      }

      public void apply(IChangePinActivity activity) {
         activity.processChangePin(this.result);
      }
   }

   public class PushFragmentCommand extends ViewCommand<IChangePinActivity> {
      public final Fragment fragment;

      PushFragmentCommand(Fragment fragment) {
         super("pushFragment", OneExecutionStateStrategy.class);
         this.fragment = fragment;
      }

      public void apply(IChangePinActivity activity) {
         activity.pushFragment(this.fragment);
      }
   }

   public class ShowInitFragmentCommand extends ViewCommand<IChangePinActivity> {
      public final Fragment fragment;

      ShowInitFragmentCommand(Fragment fragment) {
         // The init fragment is shown once and is not replayed when the view re-attaches.
         super("showInitFragment", OneExecutionStateStrategy.class);
         this.fragment = fragment;
      }

      public void apply(IChangePinActivity activity) {
         activity.showInitFragment(this.fragment);
      }
   }

   public class ShowSessionEndCommand extends ViewCommand<IChangePinActivity> {
      ShowSessionEndCommand() {
         super("showSessionEnd", OneExecutionStateStrategy.class);
      }

      public void apply(IChangePinActivity activity) {
         activity.showSessionEnd();
      }
   }
}
