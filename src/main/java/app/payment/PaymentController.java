/*
 * Returns the payment session to its starting state through its single reset method. It disables
 * the BNPL feature, clears the order screen state, selected outcome, card flags, SDK session and
 * token, retry count and the analytics and navigation statics, and can also restore the base pay
 * strategy. The constructor only stores its collaborators; the config source is not kept. Much of
 * the reset writes static fields, so it affects every user of those classes, not just this
 * controller.
 */
package app.payment;

import spay.sdk.SdkInstance;
import spay.sdk.domain.model.PayStrategy;
import spay.sdk.view.BnplButtonCompositeView;

public final class PaymentController {
    public final PaymentState session;
    public final PaymentResult2 viewModel;
    public final FeatureFlags store;
    public final CardRepository settings;
    public final AnalyticsTracker3 resultHolder;
    public final Analytics analytics;
    public final NavigationHost navigator;

    public PaymentController(PaymentState session, PaymentResult2 viewModel, FeatureFlags store,
            CardRepository settings, AnalyticsTracker3 resultHolder, Analytics analytics,
            NavigationHost navigator, ConfigSource configSource) {
        this.session = session;
        this.viewModel = viewModel;
        this.store = store;
        this.settings = settings;
        this.resultHolder = resultHolder;
        this.analytics = analytics;
        this.navigator = navigator;
    }

    public final void reset(boolean z) {
        FeatureFlags store = this.store;
        FeatureKey key = FeatureKey.BNPL;
        store.getClass();
        FeatureHandler handler = (FeatureHandler) store.featureFlags.get(key);
        if (handler != null) {
            // The same disable event is sent again further down, after the session and outcome are
            // cleared.
            handler.handle(new EnabledEvent(false));
        }
        PaymentState session = this.session;
        SdkDataKey all = SdkDataKey.ALL;
        ((OrderScreenViewModel) session).resetByStep(all);
        ToolSelectionState viewModel = (ToolSelectionState) this.viewModel;
        viewModel.getClass();
        viewModel.setOutcome(new Outcome(NoneTool.INSTANCE, null, false));
        FeatureFlags store1 = this.store;
        store1.getClass();
        FeatureHandler handler1 = (FeatureHandler) store1.featureFlags.get(key);
        if (handler1 != null) {
            handler1.handle(new EnabledEvent(false));
        }
        CardRepositoryImpl settings = (CardRepositoryImpl) this.settings;
        settings.getClass();
        AuthType authType = AuthType.ALL;
        settings.cardsEnabled = false;
        settings.cardsLoaded = false;
        settings.cardsError = false;
        SdkInstance instance;
        // The current instance is read under SdkState.LOCK, and getClass() then throws if none is
        // set, before any SDK statics are cleared.
        synchronized (SdkState.LOCK) {
            instance = SdkInstance.instanceHolder.get();
        }
        instance.getClass();
        SdkState.sdkSession = null;
        SdkState.sdkToken = null;
        SdkInstance.currentInstance = null;
        OrderScreenViewModel session1 = (OrderScreenViewModel) this.session;
        session1.getClass();
        session1.retryCount = 0;
        ((OrderScreenViewModel) this.session).moreCardsFlow.setValue(Boolean.TRUE);
        BnplButtonCompositeView.isShowing = false;
        // Only when z is true is the pay strategy set back to BasePay; otherwise the current
        // strategy is kept.
        if (z) {
            PaymentState session2 = this.session;
            PayStrategy.BasePay pay = PayStrategy.BasePay.INSTANCE;
            OrderScreenViewModel session3 = (OrderScreenViewModel) session2;
            session3.getClass();
            session3.payStrategyFlow.setValue(pay);
        }
        FeatureFlags2.authEnabled = true;
        FeatureFlags2.biometricEnabled = true;
        AnalyticsTracker3 tracker = this.resultHolder;
        tracker.currentTag = null;
        tracker.currentSource = "";
        analytics.getClass();
        Analytics.lastEvent = null;
        navigator.getClass();
        NavigationHost.currentHost = null;
        NavigationHost.isActive = false;
    }
}
