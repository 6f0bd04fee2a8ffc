/*
 * Moxy view state for the change-PIN one-time-code screen: the presenter calls it, and it forwards
 * each call to attached IChangePinOtpFragment views while recording a ViewCommand. Each method
 * queues its command first, returns early if no view is attached so the command waits, calls every
 * view, then lets the queue finish the command. Display state such as the phone, timer, button,
 * loading state and error view uses AddToEndSingleStrategy, so a re-attached fragment is rebuilt
 * from the latest values. Transient events such as navigation, the debug code and showing or
 * hiding the code error use OneExecutionStateStrategy and fire once.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.otp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ChangePinNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public class IChangePinOtpFragment$$State extends MvpViewState<IChangePinOtpFragment> implements IChangePinOtpFragment {
   /**
    * Boxed Integer minutes and seconds are passed through untouched, so null values reach the view
    * as they are.
    */
   public void bindTimer(Integer min, Integer sec) {
      ViewCommand command = new IChangePinOtpFragment$$State.BindTimerCommand(min, sec);
      // AddToEndSingle drops any earlier bindTimer command here, so the queue never holds more
      // than one timer value.
      this.viewCommands.beforeApply(command);
      // A tick arriving with no view attached is only stored, and the view picks up the newest
      // value on attach.
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.bindTimer(min, sec);
      }

      this.viewCommands.afterApply(command);
   }

   public void enableActionButton(boolean isEnable) {
      ViewCommand command = new IChangePinOtpFragment$$State.EnableActionButtonCommand(isEnable);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.enableActionButton(isEnable);
      }

      this.viewCommands.afterApply(command);
   }

   public void hideErrorOtp() {
      ViewCommand command = new IChangePinOtpFragment$$State.HideErrorOtpCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.hideErrorOtp();
      }

      this.viewCommands.afterApply(command);
   }

   public void makeNavigationAction(ChangePinNavigationAction action) {
      // Navigation is queued before the view check, so an action issued while the fragment is
      // detached still runs once it attaches.
      ViewCommand command = new IChangePinOtpFragment$$State.MakeNavigationActionCommand(action);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.makeNavigationAction(action);
      }

      // Removing the navigation command after delivery keeps a re-attached fragment from
      // navigating a second time.
      this.viewCommands.afterApply(command);
   }

   public void showActionLoadingState(LoadingState state) {
      ViewCommand command = new IChangePinOtpFragment$$State.ShowActionLoadingStateCommand(state);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.showActionLoadingState(state);
      }

      this.viewCommands.afterApply(command);
   }

   public void showData(String phone) {
      ViewCommand command = new IChangePinOtpFragment$$State.ShowDataCommand(phone);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.showData(phone);
      }

      this.viewCommands.afterApply(command);
   }

   public void showDebugOtp(String debugOtp) {
      ViewCommand command = new IChangePinOtpFragment$$State.ShowDebugOtpCommand(debugOtp);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.showDebugOtp(debugOtp);
      }

      this.viewCommands.afterApply(command);
   }

   public void showErrorOtp() {
      ViewCommand command = new IChangePinOtpFragment$$State.ShowErrorOtpCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.showErrorOtp();
      }

      this.viewCommands.afterApply(command);
   }

   public void showOtpErrorView() {
      ViewCommand command = new IChangePinOtpFragment$$State.ShowOtpErrorViewCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.showOtpErrorView();
      }

      this.viewCommands.afterApply(command);
   }

   public void showSessionEnd() {
      ViewCommand command = new IChangePinOtpFragment$$State.ShowSessionEndCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinOtpFragment fragment: this.views) {
         fragment.showSessionEnd();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Tag bindTimer with AddToEndSingle: after calls (1, 30) then (1, 29), only (1, 29) stays
    * queued and is replayed on attach.
    */
   public class BindTimerCommand extends ViewCommand<IChangePinOtpFragment> {
      public final Integer min;
      public final Integer sec;

      BindTimerCommand(Integer min, Integer sec) {
         super("bindTimer", AddToEndSingleStrategy.class);
         this.min = min;
         this.sec = sec;
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.bindTimer(this.min, this.sec);
      }
   }

   /**
    * Keeps only the latest enabled flag, so a re-attached view restores the button as last set.
    */
   public class EnableActionButtonCommand extends ViewCommand<IChangePinOtpFragment> {
      public final boolean isEnable;

      EnableActionButtonCommand(boolean isEnable) {
         super("enableActionButton", AddToEndSingleStrategy.class);
         this.isEnable = isEnable;
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.enableActionButton(this.isEnable);
      }
   }

   /**
    * Hiding the error is a one-off; it is not replayed, so showErrorOtp and hideErrorOtp are not
    * re-run in sequence on attach.
    */
   public class HideErrorOtpCommand extends ViewCommand<IChangePinOtpFragment> {
      HideErrorOtpCommand() {
         super("hideErrorOtp", OneExecutionStateStrategy.class);
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.hideErrorOtp();
      }
   }

   /**
    * Each navigation action is applied once, since replaying it on reattach would repeat the
    * navigation.
    */
   public class MakeNavigationActionCommand extends ViewCommand<IChangePinOtpFragment> {
      public final ChangePinNavigationAction action;

      MakeNavigationActionCommand(ChangePinNavigationAction action) {
         super("makeNavigationAction", OneExecutionStateStrategy.class);
         this.action = action;
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.makeNavigationAction(this.action);
      }
   }

   /**
    * Only the latest loading state is kept and re-applied, so an attaching view never sees stale
    * intermediate states.
    */
   public class ShowActionLoadingStateCommand extends ViewCommand<IChangePinOtpFragment> {
      public final LoadingState loadingState;

      ShowActionLoadingStateCommand(LoadingState loadingState) {
         super("showActionLoadingState", AddToEndSingleStrategy.class);
         this.loadingState = loadingState;
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.showActionLoadingState(this.loadingState);
      }
   }

   /**
    * The phone number stays queued under the tag showData and is shown again whenever a view
    * attaches.
    */
   public class ShowDataCommand extends ViewCommand<IChangePinOtpFragment> {
      public final String phone;

      ShowDataCommand(String phone) {
         super("showData", AddToEndSingleStrategy.class);
         this.phone = phone;
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.showData(this.phone);
      }
   }

   /**
    * The debug code is shown once and is not repeated to a view that attaches later.
    */
   public class ShowDebugOtpCommand extends ViewCommand<IChangePinOtpFragment> {
      public final String debugOtp;

      ShowDebugOtpCommand(String debugOtp) {
         super("showDebugOtp", OneExecutionStateStrategy.class);
         this.debugOtp = debugOtp;
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.showDebugOtp(this.debugOtp);
      }
   }

   public class ShowErrorOtpCommand extends ViewCommand<IChangePinOtpFragment> {
      ShowErrorOtpCommand() {
         super("showErrorOtp", OneExecutionStateStrategy.class);
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.showErrorOtp();
      }
   }

   /**
    * Unlike showErrorOtp, this error view is AddToEndSingle, so it persists and is redrawn after
    * the view re-attaches.
    */
   public class ShowOtpErrorViewCommand extends ViewCommand<IChangePinOtpFragment> {
      ShowOtpErrorViewCommand() {
         super("showOtpErrorView", AddToEndSingleStrategy.class);
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.showOtpErrorView();
      }
   }

   /**
    * Session end is delivered once per call and not replayed.
    */
   public class ShowSessionEndCommand extends ViewCommand<IChangePinOtpFragment> {
      ShowSessionEndCommand() {
         super("showSessionEnd", OneExecutionStateStrategy.class);
      }

      public void apply(IChangePinOtpFragment fragment) {
         fragment.showSessionEnd();
      }
   }
}
