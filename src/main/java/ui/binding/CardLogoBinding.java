/*
 * Inflates the card-logo layout, a FrameLayout holding the card icon image, its skeleton
 * placeholder image and a shimmer layout, and binds them to public fields. inflate always hands
 * the unattached root to bind. bind looks up the three children by ID and throws, naming the first
 * one that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import modern.payments.ecomandroid.R;

public final class CardLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView iconSkeleton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout container;

  private CardLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView iconSkeleton, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconSkeleton = iconSkeleton;
    this.shimmerLayout = shimmerLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers must state the parent and whether to
    // attach. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ecom_composite_layout_card_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLogoBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root itself, so container and getRoot() refer to the same FrameLayout.
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing ID is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ecom_iv_card_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ecom_iv_card_icon_skeleton;
      ImageView iconSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (iconSkeleton == null) {
        break missingId;
      }

      id = R.id.ecom_shimmer_fl_card_icon;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new CardLogoBinding((FrameLayout) rootView, iconImage, iconSkeleton, shimmerLayout, container);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
