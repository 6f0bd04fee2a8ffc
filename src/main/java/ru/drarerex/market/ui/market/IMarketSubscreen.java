/*
 * Lets a nested screen find the navigation handler in its parent fragment; the default lookup
 * returns the parent only when that parent implements the navigation interface.
 */
package ru.drarerex.market.ui.market;

import androidx.fragment.app.Fragment;

public interface IMarketSubscreen {

    IMarketNavigation getMarketNavigation(Fragment fragment);

    final class DefaultImpls {
        public static IMarketNavigation getMarketNavigation(IMarketSubscreen subscreen, Fragment fragment) {
            Fragment parentFragment = fragment.getParentFragment();
            // instanceof is false for null, so a fragment with no parent also yields null, and
            // callers must handle a null handler.
            if (parentFragment instanceof IMarketNavigation) {
                return (IMarketNavigation) parentFragment;
            } else {
                return null;
            }
        }
    }
}
