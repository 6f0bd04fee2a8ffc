/*
 * View binding that holds a constraint layout root and an image icon; getRoot returns the layout
 * as the top-level view of this binding.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView icon;

    public RootViewBinding(ConstraintLayout root,
                                                AppCompatImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
