/*
 * Lets a credit card subscreen fragment reach transfer navigation by checking whether its hosting
 * activity implements ICreditCardNavigation.
 */
package ru.drarerex.bank.ui.main_screens.credit_card;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ICreditCardSubscreen {

    default ICreditCardNavigation getCreditCardNavigation(Fragment fragment) {
        return DefaultImpls.getCreditCardNavigation(this, fragment);
    }

    final class DefaultImpls {
        public static ICreditCardNavigation getCreditCardNavigation(ICreditCardSubscreen subscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            // Returns null when the fragment is detached, because getActivity() then gives null
            // and instanceof is false. It also returns null when the activity doesn't implement
            // the interface, so callers must check for null.
            return activity instanceof ICreditCardNavigation
                    ? (ICreditCardNavigation) activity
                    : null;
        }
    }
}
