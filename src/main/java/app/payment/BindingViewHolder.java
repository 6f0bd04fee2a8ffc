package app.payment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a view binding as a RecyclerView holder whose item view is the binding's root, and keeps
 * the binding for later access.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final androidx.viewbinding.ViewBinding binding;

    public BindingViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
