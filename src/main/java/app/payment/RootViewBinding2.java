/*
 * View binding for a layout whose root is a FrameLayout holding one AppCompatImageView. Both views
 * are passed in ready-made rather than looked up, and getRoot returns the FrameLayout.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class RootViewBinding2 implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatImageView imageView;

    public RootViewBinding2(FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        this.rootLayout = frameLayout;
        this.imageView = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
