/*
 * Gives a replenish sub-screen fragment the navigation callback of its host activity. The default
 * method delegates to the static helper in DefaultImpls. That helper returns the activity cast to
 * ITransferCreditCardReplenishNavigation, or null when the host does not implement it.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ITransferCreditCardReplenishSubscreen {
    default ITransferCreditCardReplenishNavigation getTransferCreditCardReplenishNavigation(Fragment fragment) {
        return DefaultImpls.getTransferCreditCardReplenishNavigation(this, fragment);
    }

    final class DefaultImpls {
        public static ITransferCreditCardReplenishNavigation getTransferCreditCardReplenishNavigation(ITransferCreditCardReplenishSubscreen subscreen, Fragment fragment) {
            FragmentActivity parentActivity = fragment.getActivity();

            // A fragment with no activity yields null from getActivity, and instanceof is false
            // for null, so it also gets null here.
            if (parentActivity instanceof ITransferCreditCardReplenishNavigation) {
                return (ITransferCreditCardReplenishNavigation) parentActivity;
            } else {
                return null;
            }
        }
    }
}
