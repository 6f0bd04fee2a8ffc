/*
 * Binds the partner footer layout view_offers_partner_footer, whose root is a RelativeLayout. It
 * holds eight children, among them two background images, four text views, a linear container and
 * a NestedScrollView. A caller either inflates the layout through this type or passes an existing
 * root to bind. bind looks up each identifier in turn and fails with an exception naming the first
 * absent one. When bind returns, every field refers to a view found under that root.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ViewOffersPartnerFooterBinding implements ViewBinding {

  /**
   * Typed as RelativeLayout to match the layout's root; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ImageView bonusBackgroundImageView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView footerBottomTextView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView footerTitleTextView;

  /**
   * The linear container found in the tree; this binding only holds it and does not add or remove
   * its children.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * The scrolling view found in the tree; this binding only holds the reference and does not set
   * up scrolling.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Private, with nine parameters in lookup order; only bind calls it, once every child has been
   * found.
   */
  private ViewOffersPartnerFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImageView, @NonNull ImageView bonusBackgroundImageView,
      @NonNull TextView bonusTextView, @NonNull TextView footerBottomTextView,
      @NonNull TextView footerTextView, @NonNull TextView footerTitleTextView,
      @NonNull LinearLayout layoutContainer, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.bonusBackgroundImageView = bonusBackgroundImageView;
    this.bonusTextView = bonusTextView;
    this.footerBottomTextView = footerBottomTextView;
    this.footerTextView = footerTextView;
    this.footerTitleTextView = footerTitleTextView;
    this.layoutContainer = layoutContainer;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersPartnerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and its layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersPartnerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the footer root itself. The
    // root is then added to parent only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_offers_partner_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersPartnerFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // On a break, id holds the identifier that was just checked. For example, with bgImageView and
    // bonusBackgroundImageView present but bonusTextView absent, the exception names a resource of
    // the form package:id/bonusTextView, and the last five views are never checked.
    missingId: {
      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bonusBackgroundImageView;
      ImageView bonusBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.footerBottomTextView;
      TextView footerBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerBottomTextView == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.footerTitleTextView;
      TextView footerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleTextView == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even though
      // all eight children were found.
      return new ViewOffersPartnerFooterBinding((RelativeLayout) rootView, bgImageView,
          bonusBackgroundImageView, bonusTextView, footerBottomTextView, footerTextView,
          footerTitleTextView, layoutContainer, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
