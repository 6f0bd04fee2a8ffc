/*
 * Contract for change-PIN subscreens, which report back presses and reach navigation through their
 * host activity.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IChangePinSubscreen {
    default IChangePinNavigation getChangePinNavigation(Fragment fragment) {
        return DefaultImpls.getChangePinNavigation(this, fragment);
    }

    boolean onBackPressed();

    final class DefaultImpls {
        public static IChangePinNavigation getChangePinNavigation(IChangePinSubscreen subscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            // Yields null when the fragment has no activity or the activity does not implement
            // IChangePinNavigation.
            return activity instanceof IChangePinNavigation ? (IChangePinNavigation) activity : null;
        }

        /**
         * Static fallback that always reports false.
         */
        public static boolean onBackPressed(IChangePinSubscreen subscreen) {
            return false;
        }
    }
}
