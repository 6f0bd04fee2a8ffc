/*
 * View contract for the coupon card screen, mirrored by ICouponCardFragment$$State. Methods marked
 * @OneExecution become one-shot commands, and the rest become latest-value commands replayed when
 * a view reattaches.
 */
package ru.drarerex.market.ui.coupon_card;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.Coupon;
import ru.drarerex.core.model.network.Information;
import ru.drarerex.core.model.network.NextStepCombination;
import ru.drarerex.core.model.network.NextStepConfirmation;

public interface ICouponCardFragment extends MvpView {

	/**
	 * This method is unannotated, so the view state queues it with AddToEndSingleStrategy, and a
	 * reattached view receives the latest state.
	 */
	void showActionLoadingState(LoadingState loadingState);

	void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

	/**
	 * Delivered once; if no view is attached, the error waits in the queue until one is.
	 */
	@OneExecution
	void showError(String message);

	@OneExecution
	void makeNavigationAction(MainNavigationAction action);

	@OneExecution
	void openDial(String phone);

	@OneExecution
	void openLinkInBrowser(String link);

	@OneExecution
	void openYooKassa(String confirmationUrl, ArrayList<String> successUrls, ArrayList<String> returnUrls);

	@OneExecution
	void openPdf(String url);

	@OneExecution
	void openPurchase(Long id, NextStepCombination combination, NextStepConfirmation confirmation, String paymentMethod,
	                  Long orderId, Information paymentResult, Long subscriptionPaymentId);

	@OneExecution
	void showDialog(DialogFragment dialogFragment);

	void showData(Coupon coupon);

	/**
	 * Takes boxed Integers, so callers may pass null for any part of the time.
	 */
	void bindTimer(Integer days, Integer hours, Integer min);
}
