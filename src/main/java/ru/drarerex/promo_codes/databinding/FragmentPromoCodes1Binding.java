/*
 * Holds typed references to the views of the fragment_promo_codes_1 layout, whose root is a
 * FrameLayout. The layout has a code entry area with an EditText, title, subtitle, timer and
 * underline. It also has an error message panel and an unactivated-code panel, each with a title,
 * description, action text and close image. Callers get an instance from inflate, which inflates
 * the layout and delegates to bind, or from bind on an existing view tree. bind looks up nineteen
 * children in a fixed order and stops with a NullPointerException naming the first one missing.
 * Otherwise it passes all of them to the private constructor.
 */
package ru.drarerex.promo_codes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.promo_codes.R;

public final class FragmentPromoCodes1Binding implements ViewBinding {

  /**
   * The FrameLayout passed to bind and returned by getRoot. scrollView is a separate child found
   * by ID, not this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeErrorMessageImageView;

  @NonNull
  public final ImageView closeUnactivatedCodeImageView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ConstraintLayout codeInputLayout;

  @NonNull
  public final TextView codeSubtitleTextView;

  @NonNull
  public final TextView codeTimerTextView;

  @NonNull
  public final TextView codeTitleTextView;

  /**
   * Typed as plain View, so any view class that carries this ID in the layout is accepted. Only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View codeUnderlineImageView;

  @NonNull
  public final TextView errorMessageActionTextView;

  @NonNull
  public final TextView errorMessageDescriptionTextView;

  @NonNull
  public final ConstraintLayout errorMessageLayout;

  @NonNull
  public final TextView errorMessageTitleTextView;

  @NonNull
  public final ImageView promoActionImageView;

  @NonNull
  public final ImageView promoWarningImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView unactivatedCodeActionTextView;

  @NonNull
  public final TextView unactivatedCodeDescriptionTextView;

  @NonNull
  public final ConstraintLayout unactivatedCodeLayout;

  @NonNull
  public final TextView unactivatedCodeTitleTextView;

  /**
   * Private, so instances come only from bind. It stores the nineteen children and the root that
   * bind has already checked for null.
   */
  private FragmentPromoCodes1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeErrorMessageImageView,
      @NonNull ImageView closeUnactivatedCodeImageView, @NonNull EditText codeEditText,
      @NonNull ConstraintLayout codeInputLayout, @NonNull TextView codeSubtitleTextView,
      @NonNull TextView codeTimerTextView, @NonNull TextView codeTitleTextView,
      @NonNull View codeUnderlineImageView, @NonNull TextView errorMessageActionTextView,
      @NonNull TextView errorMessageDescriptionTextView,
      @NonNull ConstraintLayout errorMessageLayout, @NonNull TextView errorMessageTitleTextView,
      @NonNull ImageView promoActionImageView, @NonNull ImageView promoWarningImageView,
      @NonNull ScrollView scrollView, @NonNull TextView unactivatedCodeActionTextView,
      @NonNull TextView unactivatedCodeDescriptionTextView,
      @NonNull ConstraintLayout unactivatedCodeLayout,
      @NonNull TextView unactivatedCodeTitleTextView) {
    this.rootView = rootView;
    this.closeErrorMessageImageView = closeErrorMessageImageView;
    this.closeUnactivatedCodeImageView = closeUnactivatedCodeImageView;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.codeSubtitleTextView = codeSubtitleTextView;
    this.codeTimerTextView = codeTimerTextView;
    this.codeTitleTextView = codeTitleTextView;
    this.codeUnderlineImageView = codeUnderlineImageView;
    this.errorMessageActionTextView = errorMessageActionTextView;
    this.errorMessageDescriptionTextView = errorMessageDescriptionTextView;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageTitleTextView = errorMessageTitleTextView;
    this.promoActionImageView = promoActionImageView;
    this.promoWarningImageView = promoWarningImageView;
    this.scrollView = scrollView;
    this.unactivatedCodeActionTextView = unactivatedCodeActionTextView;
    this.unactivatedCodeDescriptionTextView = unactivatedCodeDescriptionTextView;
    this.unactivatedCodeLayout = unactivatedCodeLayout;
    this.unactivatedCodeTitleTextView = unactivatedCodeTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. It calls the
   * three-argument overload with null and false.
   */
  @NonNull
  public static FragmentPromoCodes1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodes1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_promo_codes_1, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException. The root
    // is added before bind runs, so a missing child is reported after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodes1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails and the block is left, id identifies
    // exactly that view.
    int id;
    // Every failed lookup breaks out of this labeled block. The only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.closeErrorMessageImageView;
      ImageView closeErrorMessageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeErrorMessageImageView == null) {
        break missingId;
      }

      id = R.id.closeUnactivatedCodeImageView;
      ImageView closeUnactivatedCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeUnactivatedCodeImageView == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      EditText codeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeInputLayout;
      ConstraintLayout codeInputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.codeSubtitleTextView;
      TextView codeSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.codeTimerTextView;
      TextView codeTimerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTimerTextView == null) {
        break missingId;
      }

      id = R.id.codeTitleTextView;
      TextView codeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTitleTextView == null) {
        break missingId;
      }

      id = R.id.codeUnderlineImageView;
      // No cast here, matching the View field type. Every other lookup casts, and a layout that
      // used a different class for one of those IDs would fail with ClassCastException.
      View codeUnderlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderlineImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageActionTextView;
      TextView errorMessageActionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageActionTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageDescriptionTextView;
      TextView errorMessageDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      ConstraintLayout errorMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTitleTextView;
      TextView errorMessageTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitleTextView == null) {
        break missingId;
      }

      id = R.id.promoActionImageView;
      ImageView promoActionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoActionImageView == null) {
        break missingId;
      }

      id = R.id.promoWarningImageView;
      ImageView promoWarningImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoWarningImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A child found by ID like the others. The root itself is cast to FrameLayout, not
      // ScrollView.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unactivatedCodeActionTextView;
      TextView unactivatedCodeActionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unactivatedCodeActionTextView == null) {
        break missingId;
      }

      id = R.id.unactivatedCodeDescriptionTextView;
      TextView unactivatedCodeDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unactivatedCodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.unactivatedCodeLayout;
      ConstraintLayout unactivatedCodeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unactivatedCodeLayout == null) {
        break missingId;
      }

      id = R.id.unactivatedCodeTitleTextView;
      TextView unactivatedCodeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unactivatedCodeTitleTextView == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen lookups succeed. A root that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-view exception.
      return new FragmentPromoCodes1Binding((FrameLayout) rootView, closeErrorMessageImageView,
          closeUnactivatedCodeImageView, codeEditText, codeInputLayout, codeSubtitleTextView,
          codeTimerTextView, codeTitleTextView, codeUnderlineImageView, errorMessageActionTextView,
          errorMessageDescriptionTextView, errorMessageLayout, errorMessageTitleTextView,
          promoActionImageView, promoWarningImageView, scrollView, unactivatedCodeActionTextView,
          unactivatedCodeDescriptionTextView, unactivatedCodeLayout, unactivatedCodeTitleTextView);
    }
    // Example: if errorMessageLayout is absent, the name is
    // "ru.drarerex.promo_codes:id/errorMessageLayout". Any earlier missing view would be reported
    // instead, since the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Only the
    // message text tells callers which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
