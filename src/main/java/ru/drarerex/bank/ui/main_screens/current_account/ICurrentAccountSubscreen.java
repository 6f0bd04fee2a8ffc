/*
 * Gives a subscreen fragment access to its host activity's transfer navigation. The default method
 * delegates to a static helper that returns the activity only when it implements
 * ICurrentAccountNavigation.
 */
package ru.drarerex.bank.ui.main_screens.current_account;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ICurrentAccountSubscreen {

    default ICurrentAccountNavigation getCurrentAccountNavigation(Fragment tabFragment) {
        return DefaultImpls.getCurrentAccountNavigation(this, tabFragment);
    }

    final class DefaultImpls {
        public static ICurrentAccountNavigation getCurrentAccountNavigation(ICurrentAccountSubscreen currentAccountSubscreen, Fragment tabFragment) {
            FragmentActivity parent = tabFragment.getActivity();
            if (parent instanceof ICurrentAccountNavigation) {
                return ((ICurrentAccountNavigation) parent);
            }

            // Also reached when the fragment is not attached, since getActivity then returns null;
            // callers must handle a null result.
            return null;
        }
    }
}
