/*
 * ViewBinding whose root is a single FragmentContainerView.
 */
package app.payment;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentContainerBinding(FragmentContainerView fragmentContainerView) {
        this.container = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
