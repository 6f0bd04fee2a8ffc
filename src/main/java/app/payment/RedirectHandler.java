/*
 * canHandle tells whether this handler applies to a redirect activity; handle then processes a
 * payload as a suspending call.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import spay.sdk.RedirectActivity;

public interface RedirectHandler {

    boolean canHandle(RedirectActivity redirectActivity);

    Object handle(RedirectActivity redirectActivity, RedirectPayload payload, Continuation continuation);
}
