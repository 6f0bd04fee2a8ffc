/*
 * Suspending use case that starts SDK authorisation. It first posts a show-loading event, then
 * runs an SdkAuthBlock, given this handler and the parameters, on the supplied dispatcher.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StateHandler2 extends SuspendUseCase {

    public final SessionRepository session;

    public final EventChannel client;

    public final CardRepository store;

    public final ParamExtractor logger;

    public StateHandler2(SessionRepository cardRepository, EventChannel cardStorage, CardRepository settingsRepository, ParamExtractor log) {
        this.session = cardRepository;
        this.client = cardStorage;
        this.store = settingsRepository;
        this.logger = log;
    }

    @Override
    public final Object execute(Object obj, CoroutineDispatcher dispatcher, Continuation continuation) {
        // The post happens before the switch to the dispatcher, so the loading event goes out on
        // the caller's context. The cast requires the channel to be an EventChannelImpl.
        SdkAuthRequestParams params = (SdkAuthRequestParams) obj;

        ((EventChannelImpl) client).post(new ShowLoadingScreen(new LoadingScreenState()));

        Object result = BuildersKt.withContext(dispatcher, new SdkAuthBlock(this, params, dispatcher, null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
