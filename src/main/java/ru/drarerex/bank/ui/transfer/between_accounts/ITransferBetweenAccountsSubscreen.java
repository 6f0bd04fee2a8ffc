/*
 * Gives a fragment a way to reach the host activity's navigation handler by checking the
 * activity's type.
 */
package ru.drarerex.bank.ui.transfer.between_accounts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ITransferBetweenAccountsSubscreen {
    default ITransferBetweenAccountsNavigation getTransferBetweenAccountsNavigation(Fragment fragment) {
        return DefaultImpls.getTransferBetweenAccountsNavigation(this, fragment);
    }

    final class DefaultImpls {
        public static ITransferBetweenAccountsNavigation getTransferBetweenAccountsNavigation(ITransferBetweenAccountsSubscreen iTransferBetweenAccountsSubscreen, Fragment fragment) {
            // Null when the fragment is not attached, which the instanceof check below turns into
            // a null result.
            FragmentActivity activity = fragment.getActivity();
            // Also returns null when the host activity does not implement the navigation
            // interface, so callers must check the result.
            return activity instanceof ITransferBetweenAccountsNavigation
                    ? (ITransferBetweenAccountsNavigation) activity
                    : null;
        }
    }
}
