/*
 * List adapter that creates view holders for graph-section rows. Each row is built by inflating
 * the row layout and binding its single image view, and both are wrapped in a
 * GraphSectionViewHolder. Item comparison is left to the CardDiffCallback passed to the parent
 * adapter.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;

public final class BnplGraphSectionAdapter extends ClickableListAdapter {

    public BnplGraphSectionAdapter(CardDiffCallback diffCallback) {
        // Only the diff callback is supplied; the parent receives null for its first argument.
        super(null, diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spay_rv_item_bnpl_graph_section, parent, false);

        int id = R.id.spay_sribgs_section;
        AppCompatImageView section = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (section != null) {
            return new GraphSectionViewHolder(new RootViewBinding2((FrameLayout) root, section));
        }

        // Reached only when the inflated layout lacks the image view; the message gives that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


}
