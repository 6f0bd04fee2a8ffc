/*
 * ViewBinding whose root is a single LinearLayoutCompat. getRoot returns that layout itself, so
 * root and layout are the same view.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat layout;

    public LinearLayoutBinding(LinearLayoutCompat linearLayoutCompat) {
        this.layout = linearLayoutCompat;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }
}
