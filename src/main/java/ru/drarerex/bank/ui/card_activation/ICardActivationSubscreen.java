/*
 * Lets a card-activation subscreen find its navigation handler. The default method delegates to a
 * static helper, which returns the fragment's host activity when it implements
 * ICardActivationNavigation and null otherwise.
 */
package ru.drarerex.bank.ui.card_activation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ICardActivationSubscreen {

    default ICardActivationNavigation getCardActivationNavigation(Fragment fragment) {
        return DefaultImpls.getCardActivationNavigation(this, fragment);
    }

    final class DefaultImpls {

        public static ICardActivationNavigation getCardActivationNavigation(ICardActivationSubscreen subscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            // Null covers two cases: a fragment with no activity, where instanceof on null is
            // false, and a host of another type. Callers must check for null before dispatching.
            return activity instanceof ICardActivationNavigation ? (ICardActivationNavigation) activity : null;
        }
    }
}
