/*
 * Lets a subscreen fragment find its navigation handler by checking whether the fragment's host
 * activity implements ICurrentInstallmentNavigation.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ICurrentInstallmentSubscreen {

    /**
     * Delegates to DefaultImpls; callers must handle a null result.
     */
    default ICurrentInstallmentNavigation getCurrentInstallmentNavigation(Fragment sourceFragment) {
        return DefaultImpls.getCurrentInstallmentNavigation(this, sourceFragment);
    }

    final class DefaultImpls {
        // Resolves the navigation handler from the hosting activity, if it provides one
        public static ICurrentInstallmentNavigation getCurrentInstallmentNavigation(ICurrentInstallmentSubscreen subscreen,
                Fragment sourceFragment) {
            FragmentActivity containerActivity = sourceFragment.getActivity();
            // A detached fragment has no activity, and instanceof on null is false, so that case
            // also returns null.
            if (containerActivity instanceof ICurrentInstallmentNavigation) {
                return ((ICurrentInstallmentNavigation) containerActivity);
            } else {
                return null;
            }
        }
    }
}
