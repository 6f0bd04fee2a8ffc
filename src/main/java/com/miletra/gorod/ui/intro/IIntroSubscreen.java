/*
 * Gives an intro fragment access to its host activity's navigation. DefaultImpls holds the shared
 * body, and callers pass the implementing instance into it.
 */
package com.miletra.gorod.ui.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IIntroSubscreen {
    IIntroNavigation getIntroNavigation(Fragment fragment);

    final class DefaultImpls {
        public static IIntroNavigation getIntroNavigation(IIntroSubscreen iIntroSubscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            // instanceof is false for null, so a detached fragment with no activity also yields
            // null, and callers must handle that.
            if (!(activity instanceof IIntroNavigation)) {
                return null;
            }
            return (IIntroNavigation) activity;
        }
    }
}
