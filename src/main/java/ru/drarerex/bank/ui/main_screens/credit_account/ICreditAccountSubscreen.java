/*
 * Lets a subscreen fragment reach credit account navigation through the activity hosting it. The
 * default method delegates to DefaultImpls, which returns that activity when it implements
 * ICreditAccountNavigation and null otherwise.
 */
package ru.drarerex.bank.ui.main_screens.credit_account;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ICreditAccountSubscreen {
    /**
     * Callers must handle a null result, because the host may not offer navigation.
     */
    default ICreditAccountNavigation getCreditAccountNavigation(Fragment subscreenFragment) {
        return DefaultImpls.getCreditAccountNavigation(this, subscreenFragment);
    }

    final class DefaultImpls {
        // The hosting activity provides navigation only when it implements ICreditAccountNavigation
        public static ICreditAccountNavigation getCreditAccountNavigation(ICreditAccountSubscreen subscreen,
                Fragment subscreenFragment) {
            // getActivity returns null while the fragment is not attached, and instanceof on null
            // is false, so the method returns null then too.
            FragmentActivity activity = subscreenFragment.getActivity();
            return activity instanceof ICreditAccountNavigation ? (ICreditAccountNavigation) activity : null;
        }
    }
}
