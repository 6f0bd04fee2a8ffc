/*
 * Moxy view state for ICouponCardFragment: each interface call is wrapped in a command object and
 * offered to viewCommands.beforeApply. The call is then forwarded to every attached view and
 * finally passed to afterApply. The command's strategy decides what stays queued.
 * AddToEndSingleStrategy keeps only the newest command of its kind, so a view that attaches later
 * is restored to the latest timer, data and loading states. OneExecutionStateStrategy keeps a
 * command only until it has been applied once, so navigation, dialogs, links and errors are not
 * replayed.
 */
package ru.drarerex.market.ui.coupon_card;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICouponCardFragment$$State extends MvpViewState<ICouponCardFragment> implements ICouponCardFragment {

	/**
	 * The command is recorded before the view check, so a timer update sent while no fragment is
	 * attached is still queued and applied on the next attach.
	 */
	@Override
	public void bindTimer(Integer days, Integer hours, Integer min) {
		BindTimerCommand bindTimerCommand = new BindTimerCommand(days, hours, min);
		viewCommands.beforeApply(bindTimerCommand);
		// Returning here skips afterApply, which keeps a one-execution command queued until some
		// view receives it; every method below follows the same shape.
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.bindTimer(days, hours, min);
		}
		// Runs only after every attached view has taken the update; for this latest-wins command
		// the queued entry stays in place for replay.
		viewCommands.afterApply(bindTimerCommand);

	}

	@Override
	public void makeNavigationAction(ru.drarerex.core.model.entity.MainNavigationAction action) {
		// With no view attached, the navigation action waits in the queue, fires once on the next
		// attach, and is then dropped by afterApply.
		MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
		viewCommands.beforeApply(makeNavigationActionCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.makeNavigationAction(action);
		}
		viewCommands.afterApply(makeNavigationActionCommand);

	}

	@Override
	public void openDial(String phone) {
		// The phone string is passed through unchanged, including null; nothing here validates it.
		OpenDialCommand openDialCommand = new OpenDialCommand(phone);
		viewCommands.beforeApply(openDialCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.openDial(phone);
		}
		viewCommands.afterApply(openDialCommand);

	}

	@Override
	public void openLinkInBrowser(String link) {
		OpenLinkInBrowserCommand openLinkInBrowserCommand = new OpenLinkInBrowserCommand(link);
		viewCommands.beforeApply(openLinkInBrowserCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.openLinkInBrowser(link);
		}
		viewCommands.afterApply(openLinkInBrowserCommand);

	}

	@Override
	public void openPdf(String url) {
		OpenPdfCommand openPdfCommand = new OpenPdfCommand(url);
		viewCommands.beforeApply(openPdfCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.openPdf(url);
		}
		viewCommands.afterApply(openPdfCommand);

	}

	@Override
	public void openPurchase(Long id, ru.drarerex.core.model.network.NextStepCombination combination, ru.drarerex.core.model.network.NextStepConfirmation confirmation, String paymentMethod, Long orderId, ru.drarerex.core.model.network.Information paymentResult, Long subscriptionPaymentId) {
		// All seven arguments are captured in one command, so a deferred delivery replays them
		// exactly as given and in the interface's order.
		OpenPurchaseCommand openPurchaseCommand = new OpenPurchaseCommand(id, combination, confirmation, paymentMethod, orderId, paymentResult, subscriptionPaymentId);
		viewCommands.beforeApply(openPurchaseCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.openPurchase(id, combination, confirmation, paymentMethod, orderId, paymentResult, subscriptionPaymentId);
		}
		viewCommands.afterApply(openPurchaseCommand);

	}

	@Override
	public void openYooKassa(String confirmationUrl, ArrayList<String> successUrls, ArrayList<String> returnUrls) {
		// The two lists are stored by reference in the command, so changes a caller makes to them
		// before a deferred delivery are seen by the view.
		OpenYooKassaCommand openYooKassaCommand = new OpenYooKassaCommand(confirmationUrl, successUrls, returnUrls);
		viewCommands.beforeApply(openYooKassaCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.openYooKassa(confirmationUrl, successUrls, returnUrls);
		}
		viewCommands.afterApply(openYooKassaCommand);

	}

	@Override
	public void showActionLoadingState(ru.drarerex.core.model.entity.LoadingState loadingState) {
		// Action and metadata loading states use separate command classes, so each keeps its own
		// latest value in the queue.
		ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(loadingState);
		viewCommands.beforeApply(showActionLoadingStateCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.showActionLoadingState(loadingState);
		}
		viewCommands.afterApply(showActionLoadingStateCommand);

	}

	@Override
	public void showData(ru.drarerex.core.model.network.Coupon coupon) {
		// Replaces any earlier queued ShowDataCommand, so a view that attaches later is shown only
		// the most recent coupon.
		ShowDataCommand showDataCommand = new ShowDataCommand(coupon);
		viewCommands.beforeApply(showDataCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.showData(coupon);
		}
		viewCommands.afterApply(showDataCommand);

	}

	@Override
	public void showDialog(DialogFragment dialogFragment) {
		// The DialogFragment instance itself travels in the command and goes to each attached
		// view, or to the next one if none is attached.
		ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
		viewCommands.beforeApply(showDialogCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.showDialog(dialogFragment);
		}
		viewCommands.afterApply(showDialogCommand);

	}

	@Override
	public void showError(String message) {
		// Errors are one-shot: an error raised while detached appears once on reattach rather than
		// on every later attach.
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
		viewCommands.beforeApply(showErrorCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.showError(message);
		}
		viewCommands.afterApply(showErrorCommand);

	}

	@Override
	public void showMetadataLoadingState(ru.drarerex.core.model.entity.LoadingState loadingState, String errorMessage) {
		// The loading state and its error message travel together, so a restored view never pairs
		// a new state with a stale message.
		ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
		viewCommands.beforeApply(showMetadataLoadingStateCommand);
		if(hasNotView()) {
			return;
		}
		for(ICouponCardFragment view : views) {
			view.showMetadataLoadingState(loadingState, errorMessage);
		}
		viewCommands.afterApply(showMetadataLoadingStateCommand);

	}

	/**
	 * Carries the remaining time as boxed Integers, which may be null. The string is the command's
	 * tag, and the strategy class makes each new timer command replace the earlier one.
	 */
	public class BindTimerCommand extends ViewCommand<ICouponCardFragment> {
		public final Integer days;
		public final Integer hours;
		public final Integer min;

		/**
		 * Replays the stored timer values to a single view when the queue is restored.
		 */
		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.bindTimer(days, hours, min);
		}

		BindTimerCommand(Integer days, Integer hours, Integer min) {
			super("bindTimer", AddToEndSingleStrategy.class);
			this.days = days;
			this.hours = hours;
			this.min = min;
		}
	}

	/**
	 * One-execution command for navigation; the action object is delivered as is.
	 */
	public class MakeNavigationActionCommand extends ViewCommand<ICouponCardFragment> {
		public final ru.drarerex.core.model.entity.MainNavigationAction action;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.makeNavigationAction(action);
		}

		MakeNavigationActionCommand(ru.drarerex.core.model.entity.MainNavigationAction action) {
			super("makeNavigationAction", OneExecutionStateStrategy.class);
			this.action = action;
		}
	}

	public class OpenDialCommand extends ViewCommand<ICouponCardFragment> {
		public final String phone;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.openDial(phone);
		}

		OpenDialCommand(String phone) {
			super("openDial", OneExecutionStateStrategy.class);
			this.phone = phone;
		}
	}

	public class OpenLinkInBrowserCommand extends ViewCommand<ICouponCardFragment> {
		public final String link;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.openLinkInBrowser(link);
		}

		OpenLinkInBrowserCommand(String link) {
			super("openLinkInBrowser", OneExecutionStateStrategy.class);
			this.link = link;
		}
	}

	public class OpenPdfCommand extends ViewCommand<ICouponCardFragment> {
		public final String url;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.openPdf(url);
		}

		OpenPdfCommand(String url) {
			super("openPdf", OneExecutionStateStrategy.class);
			this.url = url;
		}
	}

	/**
	 * Holds every purchase argument as a public final field; the boxed Long ids and the other
	 * references may each be null and are passed through unchecked.
	 */
	public class OpenPurchaseCommand extends ViewCommand<ICouponCardFragment> {
		public final Long id;
		public final ru.drarerex.core.model.network.NextStepCombination combination;
		public final ru.drarerex.core.model.network.NextStepConfirmation confirmation;
		public final String paymentMethod;
		public final Long orderId;
		public final ru.drarerex.core.model.network.Information paymentResult;
		public final Long subscriptionPaymentId;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.openPurchase(id, combination, confirmation, paymentMethod, orderId, paymentResult, subscriptionPaymentId);
		}

		OpenPurchaseCommand(Long id, ru.drarerex.core.model.network.NextStepCombination combination, ru.drarerex.core.model.network.NextStepConfirmation confirmation, String paymentMethod, Long orderId, ru.drarerex.core.model.network.Information paymentResult, Long subscriptionPaymentId) {
			// A one-execution strategy means a purchase screen is not reopened when the fragment
			// is recreated.
			super("openPurchase", OneExecutionStateStrategy.class);
			this.id = id;
			this.combination = combination;
			this.confirmation = confirmation;
			this.paymentMethod = paymentMethod;
			this.orderId = orderId;
			this.paymentResult = paymentResult;
			this.subscriptionPaymentId = subscriptionPaymentId;
		}
	}

	/**
	 * One-execution command carrying the confirmation URL plus the success and return URL lists.
	 */
	public class OpenYooKassaCommand extends ViewCommand<ICouponCardFragment> {
		public final String confirmationUrl;
		public final ArrayList<String> successUrls;
		public final ArrayList<String> returnUrls;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.openYooKassa(confirmationUrl, successUrls, returnUrls);
		}

		OpenYooKassaCommand(String confirmationUrl, ArrayList<String> successUrls, ArrayList<String> returnUrls) {
			super("openYooKassa", OneExecutionStateStrategy.class);
			this.confirmationUrl = confirmationUrl;
			this.successUrls = successUrls;
			this.returnUrls = returnUrls;
		}
	}

	/**
	 * Keeps only the latest action loading state queued, apart from the metadata loading state.
	 */
	public class ShowActionLoadingStateCommand extends ViewCommand<ICouponCardFragment> {
		public final ru.drarerex.core.model.entity.LoadingState loadingState;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.showActionLoadingState(loadingState);
		}

		ShowActionLoadingStateCommand(ru.drarerex.core.model.entity.LoadingState loadingState) {
			super("showActionLoadingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
		}
	}

	/**
	 * Latest-wins command that keeps the coupon reference it was given.
	 */
	public class ShowDataCommand extends ViewCommand<ICouponCardFragment> {
		public final ru.drarerex.core.model.network.Coupon coupon;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.showData(coupon);
		}

		ShowDataCommand(ru.drarerex.core.model.network.Coupon coupon) {
			super("showData", AddToEndSingleStrategy.class);
			this.coupon = coupon;
		}
	}

	public class ShowDialogCommand extends ViewCommand<ICouponCardFragment> {
		public final DialogFragment dialogFragment;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.showDialog(dialogFragment);
		}

		ShowDialogCommand(DialogFragment dialogFragment) {
			super("showDialog", OneExecutionStateStrategy.class);
			this.dialogFragment = dialogFragment;
		}
	}

	/**
	 * One-execution error message; a null message passes through unchanged.
	 */
	public class ShowErrorCommand extends ViewCommand<ICouponCardFragment> {
		public final String message;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.showError(message);
		}

		ShowErrorCommand(String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.message = message;
		}
	}

	/**
	 * Latest-wins command pairing a loading state with an optional error message.
	 */
	public class ShowMetadataLoadingStateCommand extends ViewCommand<ICouponCardFragment> {
		public final ru.drarerex.core.model.entity.LoadingState loadingState;
		public final String errorMessage;

		@Override
		public void apply(ICouponCardFragment mvpView) {
			mvpView.showMetadataLoadingState(loadingState, errorMessage);
		}

		ShowMetadataLoadingStateCommand(ru.drarerex.core.model.entity.LoadingState loadingState, String errorMessage) {
			super("showMetadataLoadingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
			this.errorMessage = errorMessage;
		}
	}

}
