/*
 * Holds view calls for the credit card replenish confirmation screen so they can reach views that
 * attach later. Each overridden method wraps its arguments in a command, hands it to the command
 * queue through beforeApply, forwards the call to every attached view and then calls afterApply.
 * The command's strategy decides what is kept for replay. Repeating states such as loading, errors
 * and details keep only their latest value, while navigation and session end run once and are then
 * dropped.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;
import ru.drarerex.bank.model.TransferP2PDetails;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * Methods and nested command classes come in pairs. Each command's apply repeats the same view
 * call for a view that attaches after the original call.
 */
public class ITransferCreditCardReplenishConfirmFragment$$State extends MvpViewState<ITransferCreditCardReplenishConfirmFragment> implements ITransferCreditCardReplenishConfirmFragment {
   @Override
   public void makeNavigationAction(TransferCreditCardReplenishNavigation navigation) {
      MakeNavigationActionCommand command = new MakeNavigationActionCommand(navigation);
      // The command is queued before any view check, so a call made while no view is attached is
      // still kept and can be replayed later.
      this.viewCommands.beforeApply(command);
      // Returning here also skips afterApply, so a one-execution command stays queued until a view
      // attaches and receives it.
      if (this.hasNotView()) {
         return;
      }
      for (ITransferCreditCardReplenishConfirmFragment view : this.views) {
         view.makeNavigationAction(navigation);
      }
      // afterApply lets the strategy clean up after delivery. Under OneExecutionStateStrategy this
      // removes the navigation command, so it is not repeated when the view attaches again.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showActionLoadingState(LoadingState state) {
      // If this is called twice while detached, for example first with a loading state and then
      // with a finished one, the queue keeps only the second, and a new view sees just that one.
      ShowActionLoadingStateCommand command = new ShowActionLoadingStateCommand(state);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      for (ITransferCreditCardReplenishConfirmFragment view : this.views) {
         view.showActionLoadingState(state);
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showSessionEnd() {
      // Session end is handled the same way as navigation, one execution only, so a reattached
      // view does not show it again.
      ShowSessionEndCommand command = new ShowSessionEndCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      for (ITransferCreditCardReplenishConfirmFragment view : this.views) {
         view.showSessionEnd();
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showTransferAntifraudError() {
      // The antifraud error and the plain transfer error use separate tags. Each keeps its own
      // latest entry in the queue.
      ShowTransferAntifraudErrorCommand command = new ShowTransferAntifraudErrorCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      for (ITransferCreditCardReplenishConfirmFragment view : this.views) {
         view.showTransferAntifraudError();
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showTransferDetails(TransferP2PDetails details) {
      ShowTransferDetailsCommand command = new ShowTransferDetailsCommand(details);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      for (ITransferCreditCardReplenishConfirmFragment view : this.views) {
         view.showTransferDetails(details);
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showTransferError() {
      ShowTransferErrorCommand command = new ShowTransferErrorCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      for (ITransferCreditCardReplenishConfirmFragment view : this.views) {
         view.showTransferError();
      }
      this.viewCommands.afterApply(command);
   }

   /**
    * The tag passed to super is the method name. AddToEndSingleStrategy matches earlier commands
    * to replace by this command's type.
    */
   public class MakeNavigationActionCommand extends ViewCommand<ITransferCreditCardReplenishConfirmFragment> {
      public final TransferCreditCardReplenishNavigation action;

      MakeNavigationActionCommand(TransferCreditCardReplenishNavigation action) {
         // With OneExecutionStateStrategy the navigation action reaches a view at most once and is
         // then dropped from the queue.
         super("makeNavigationAction", OneExecutionStateStrategy.class);
         this.action = action;
      }

      @Override
      public void apply(ITransferCreditCardReplenishConfirmFragment view) {
         view.makeNavigationAction(this.action);
      }
   }

   public class ShowActionLoadingStateCommand extends ViewCommand<ITransferCreditCardReplenishConfirmFragment> {
      public final LoadingState loadingState;

      ShowActionLoadingStateCommand(LoadingState loadingState) {
         // AddToEndSingleStrategy removes any earlier loading state command before adding this one
         // to the end of the queue.
         super("showActionLoadingState", AddToEndSingleStrategy.class);
         this.loadingState = loadingState;
      }

      @Override
      public void apply(ITransferCreditCardReplenishConfirmFragment view) {
         view.showActionLoadingState(this.loadingState);
      }
   }

   public class ShowSessionEndCommand extends ViewCommand<ITransferCreditCardReplenishConfirmFragment> {
      ShowSessionEndCommand() {
         super("showSessionEnd", OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(ITransferCreditCardReplenishConfirmFragment view) {
         view.showSessionEnd();
      }
   }

   public class ShowTransferAntifraudErrorCommand extends ViewCommand<ITransferCreditCardReplenishConfirmFragment> {
      ShowTransferAntifraudErrorCommand() {
         super("showTransferAntifraudError", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(ITransferCreditCardReplenishConfirmFragment view) {
         view.showTransferAntifraudError();
      }
   }

   public class ShowTransferDetailsCommand extends ViewCommand<ITransferCreditCardReplenishConfirmFragment> {
      public final TransferP2PDetails details;

      ShowTransferDetailsCommand(TransferP2PDetails details) {
         // Only the latest details object is kept, so a recreated view redraws the most recent
         // transfer details.
         super("showTransferDetails", AddToEndSingleStrategy.class);
         this.details = details;
      }

      @Override
      public void apply(ITransferCreditCardReplenishConfirmFragment view) {
         view.showTransferDetails(this.details);
      }
   }

   public class ShowTransferErrorCommand extends ViewCommand<ITransferCreditCardReplenishConfirmFragment> {
      ShowTransferErrorCommand() {
         // Kept until a newer command of the same type replaces it, so the error is shown again to
         // a view that reattaches.
         super("showTransferError", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(ITransferCreditCardReplenishConfirmFragment view) {
         view.showTransferError();
      }
   }
}
