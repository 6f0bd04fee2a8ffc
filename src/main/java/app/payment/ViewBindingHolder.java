package app.payment;

/**
 * View binding for a layout whose root is a ConstraintLayout holding one MaterialButton. getRoot
 * returns that root, which lets holders such as BindingViewHolder attach the layout.
 */
public final class ViewBindingHolder implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.button.MaterialButton button;

    public ViewBindingHolder(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.google.android.material.button.MaterialButton materialButton) {
        this.root = constraintLayout;
        this.button = materialButton;
    }

    @Override
    public final android.view.View getRoot() {
        return this.root;
    }
}
