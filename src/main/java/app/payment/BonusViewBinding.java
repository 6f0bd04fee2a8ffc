/*
 * Holds a ConstraintLayout root and a SpayBonusCompositeView for one bonus layout, and hands the
 * root back through ViewBinding so callers can attach it.
 */
package app.payment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import spay.sdk.view.SpayBonusCompositeView;

public final class BonusViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SpayBonusCompositeView bonusView;

    public BonusViewBinding(ConstraintLayout root, SpayBonusCompositeView bonusView) {
        this.root = root;
        this.bonusView = bonusView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
