/*
 * Implements the core router interface by returning a new OtherFragment, built through its
 * companion factory, each time one is requested.
 */
package ru.drarerex.other.routers;

import androidx.fragment.app.Fragment;

import ru.drarerex.core.routers.IOtherRouter;
import ru.drarerex.other.ui.other.OtherFragment;

public final class OtherRouter implements IOtherRouter {

    @Override
    public Fragment getOtherFragment() {
        OtherFragment.Companion companion = OtherFragment.Companion;
        return companion.newInstance();
    }
}
