/*
 * Inflates the merchant-logo layout, a FrameLayout with a skeleton placeholder image, a shimmer
 * layout and a ShapeableImageView for the logo, and binds them. inflate passes the unattached root
 * to bind. bind looks up the three children in order and throws with the name of the first missing
 * ID.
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
import com.google.android.material.imageview.ShapeableImageView;

import modern.payments.ecomandroid.R;

public final class MerchantLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoSkeleton;

  @NonNull
  public final ShimmerFrameLayout logoShimmer;

  @NonNull
  public final ShapeableImageView logoImage;

  /**
   * Holds the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  private MerchantLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoSkeleton,
      @NonNull ShimmerFrameLayout logoShimmer, @NonNull ShapeableImageView logoImage,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.logoSkeleton = logoSkeleton;
    this.logoShimmer = logoShimmer;
    this.logoImage = logoImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate is offered. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ecom_composite_layout_merchant_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantLogoBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // If the skeleton and shimmer are found but the logo image is not, id is left at
    // R.id.ecom_eclml_siv_merchant_logo, and that name appears in the exception.
    missingId: {
      id = R.id.ecom_eclml_iv_merchant_logo_skeleton;
      ImageView logoSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (logoSkeleton == null) {
        break missingId;
      }

      id = R.id.ecom_eclml_shimmer_fl_merchant_logo;
      ShimmerFrameLayout logoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (logoShimmer == null) {
        break missingId;
      }

      id = R.id.ecom_eclml_siv_merchant_logo;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Unlike the card-logo binding, this root cast happens after the lookups. A layout that both
      // lacks a child and has a root other than a FrameLayout therefore reports the missing ID
      // rather than a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new MerchantLogoBinding((FrameLayout) rootView, logoSkeleton, logoShimmer, logoImage,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
