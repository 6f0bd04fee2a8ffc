/*
 * Holds typed references to the views of the dialog_promo layout, whose root is a
 * NestedScrollView. Callers get an instance from either static inflate method or from bind. Both
 * inflate overloads end in bind, which finds each required child by ID and passes them to the
 * private constructor. An instance therefore exists only when every listed view was found. All
 * fields are final, and getRoot returns the same view that bind received.
 */
package ru.drarerex.promo_codes.databinding;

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

import ru.drarerex.promo_codes.R;

public final class DialogPromoBinding implements ViewBinding {

  /**
   * The view passed to bind and returned by getRoot. It is the same object as nestedScrollView,
   * because bind casts rootView itself for that field instead of searching for a child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final RelativeLayout bonusLayout;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final RelativeLayout boosterLayout;

  @NonNull
  public final TextView boosterTextView;

  @NonNull
  public final TextView boosterTimerTextView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView durationNameTextView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Not a separate child. bind fills this with the root view, so it and getRoot always refer to
   * one object.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusNameTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView visibleView;

  /**
   * Private, so bind is the only way to build an instance. It just stores references that bind has
   * already checked for null.
   */
  private DialogPromoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView bodyTextView,
      @NonNull RelativeLayout bonusLayout, @NonNull TextView bonusTextView,
      @NonNull RelativeLayout boosterLayout, @NonNull TextView boosterTextView,
      @NonNull TextView boosterTimerTextView, @NonNull TextView buttonTextView,
      @NonNull LinearLayout durationLayout, @NonNull TextView durationNameTextView,
      @NonNull LinearLayout footerLayout, @NonNull ImageView logoImageView,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusNameTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView visibleView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.bodyTextView = bodyTextView;
    this.bonusLayout = bonusLayout;
    this.bonusTextView = bonusTextView;
    this.boosterLayout = boosterLayout;
    this.boosterTextView = boosterTextView;
    this.boosterTimerTextView = boosterTimerTextView;
    this.buttonTextView = buttonTextView;
    this.durationLayout = durationLayout;
    this.durationNameTextView = durationNameTextView;
    this.footerLayout = footerLayout;
    this.logoImageView = logoImageView;
    this.nestedScrollView = nestedScrollView;
    this.statusLayout = statusLayout;
    this.statusNameTextView = statusNameTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.visibleView = visibleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. It delegates to
   * the three-argument overload with null and false.
   */
  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attachToRoot stays false. The inflater can then build
    // layout params for the root from parent without attaching it; the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_promo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first null result from findChildViewById ends the
   * lookup, and that view's resource name goes into the exception. rootView must be a
   * NestedScrollView, or a cast throws ClassCastException.
   */
  @NonNull
  public static DialogPromoBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code after it. Only the
    // return at the end leaves the block normally.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.bonusLayout;
      RelativeLayout bonusLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.boosterLayout;
      RelativeLayout boosterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boosterLayout == null) {
        break missingId;
      }

      id = R.id.boosterTextView;
      TextView boosterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boosterTextView == null) {
        break missingId;
      }

      id = R.id.boosterTimerTextView;
      TextView boosterTimerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boosterTimerTextView == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.durationNameTextView;
      TextView durationNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationNameTextView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another type fails here only after the first
      // twelve lookups have succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.statusLayout;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusNameTextView;
      TextView statusNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusNameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.visibleView;
      ImageView visibleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (visibleView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. rootView goes in twice: once as
      // the root and once as nestedScrollView.
      return new DialogPromoBinding((NestedScrollView) rootView, actionContainer, bodyTextView,
          bonusLayout, bonusTextView, boosterLayout, boosterTextView, boosterTimerTextView,
          buttonTextView, durationLayout, durationNameTextView, footerLayout, logoImageView,
          nestedScrollView, statusLayout, statusNameTextView, subtitleTextView, titleTextView,
          visibleView);
    }
    // getResourceName gives the full name, for example "ru.drarerex.promo_codes:id/bodyTextView"
    // when bodyTextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Only the
    // message tells which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
