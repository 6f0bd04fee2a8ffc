/*
 * Gives a replenish subscreen its navigation. DefaultImpls holds the default body as a static
 * method that receives the interface instance explicitly.
 */
package ru.drarerex.troika_replenish.ui.replenish;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IReplenishSubscreen {
    IReplenishNavigation getReplenishNavigation(Fragment fragment);

    final class DefaultImpls {
        public static IReplenishNavigation getReplenishNavigation(IReplenishSubscreen iReplenishSubscreen, Fragment fragment) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof IReplenishNavigation){
                return (IReplenishNavigation) activity;
            }else {
                // null also results when the fragment is not attached, because getActivity then
                // returns null and instanceof is false.
                return null;
            }
        }
    }
}
