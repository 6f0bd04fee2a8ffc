/*
 * Flow collector that handles each emitted fake bank authentication data item. It starts the
 * redirect activity from the fragment's host activity and attaches the data under a fixed intent
 * extra key.
 */
package app.payment;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import spay.sdk.RedirectActivity;
import spay.sdk.domain.model.FakeBankAuthData;

public final class FakeBankAuthEmitter implements FlowCollector {

    public final BankAuthFragment fragment;

    public FakeBankAuthEmitter(BankAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FakeBankAuthData fakeBankAuthData = (FakeBankAuthData) obj;
        // requireActivity throws IllegalStateException if the fragment is not attached when a
        // value arrives.
        fragment.requireActivity()
                .startActivity(new Intent(fragment.getContext(), RedirectActivity.class)
                .putExtra("FAKE_BANK_AUTH_INTENT_KEY", fakeBankAuthData));
        return Unit.INSTANCE;
    }
}
