/*
 * Lets a fragment in the phone transfer flow find its navigation handler. The default method hands
 * off to a static helper, which returns the fragment's host activity when that activity implements
 * ITransferWithPhoneNavigation.
 */
package ru.drarerex.bank.ui.transfer.with_phone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ITransferWithPhoneSubscreen {
    default ITransferWithPhoneNavigation getTransferWithPhoneNavigation(Fragment fragment) {
        return DefaultImpls.getTransferWithPhoneNavigation(this, fragment);
    }

    public final static class DefaultImpls {
        public static ITransferWithPhoneNavigation getTransferWithPhoneNavigation(ITransferWithPhoneSubscreen iTransferWithPhoneSubscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            // Returns null when the activity does not implement the interface, and also when the
            // fragment has no activity, because instanceof is false for null.
            return activity instanceof ITransferWithPhoneNavigation ? (ITransferWithPhoneNavigation) activity : null;
        }
    }
}
