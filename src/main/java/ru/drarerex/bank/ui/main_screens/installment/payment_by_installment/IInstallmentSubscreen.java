/*
 * Lets an installment screen find its navigation host by checking whether the fragment's activity
 * implements IInstallmentNavigation.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract interface IInstallmentSubscreen {
    default IInstallmentNavigation getInstallmentNavigation(Fragment fragment) {
        return DefaultImpls.getInstallmentNavigation(this, fragment);
    }

    public static final class DefaultImpls {
        public static IInstallmentNavigation getInstallmentNavigation(IInstallmentSubscreen iInstallmentSubscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            // Returns null when getActivity gives null or the activity lacks the interface, so
            // callers must check for null.
            return activity instanceof IInstallmentNavigation ? (IInstallmentNavigation) activity : null;
        }
    }
}
