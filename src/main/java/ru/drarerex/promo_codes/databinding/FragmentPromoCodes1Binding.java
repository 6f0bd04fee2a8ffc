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

import l9.a_2;
import l9.b_2;

import ru.drarerex.promo_codes.R;

/**
 * Holds the nineteen children of fragment_promo_codes_1 under a FrameLayout root. Fields are
 * assigned once and never reassigned.
 */
public final class FragmentPromoCodes1Binding implements a_2 {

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
   * This is typed as View rather than ImageView, despite its name. Whatever view class sits under
   * this id is accepted.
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
   * The parameters are positional, and many share TextView, ImageView or ConstraintLayout types.
   * The argument order in bind must follow this list, or views end up in the wrong fields without
   * any compile error.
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

  @NonNull
  public static FragmentPromoCodes1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodes1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_promo_codes_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null result stops them. The exception message names
   * only that first missing view, even if later ones are missing too.
   */
  @NonNull
  public static FragmentPromoCodes1Binding bind(@NonNull View rootView) {
    // After a break, this holds the id that failed, which is then turned into a resource name for
    // the message.
    int id;
    missingId: {
      id = R.ViewIds.closeErrorMessageImageView;
      ImageView closeErrorMessageImageView = (ImageView) b_2.a(rootView, id);
      if (closeErrorMessageImageView == null) {
        break missingId;
      }

      id = R.ViewIds.closeUnactivatedCodeImageView;
      ImageView closeUnactivatedCodeImageView = (ImageView) b_2.a(rootView, id);
      if (closeUnactivatedCodeImageView == null) {
        break missingId;
      }

      id = R.ViewIds.codeEditText;
      EditText codeEditText = (EditText) b_2.a(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.ViewIds.codeInputLayout;
      ConstraintLayout codeInputLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.codeSubtitleTextView;
      TextView codeSubtitleTextView = (TextView) b_2.a(rootView, id);
      if (codeSubtitleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.codeTimerTextView;
      TextView codeTimerTextView = (TextView) b_2.a(rootView, id);
      if (codeTimerTextView == null) {
        break missingId;
      }

      id = R.ViewIds.codeTitleTextView;
      TextView codeTitleTextView = (TextView) b_2.a(rootView, id);
      if (codeTitleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.codeUnderlineImageView;
      // There is no cast on this result, so this step fails only on a missing id and never with
      // ClassCastException.
      View codeUnderlineImageView = b_2.a(rootView, id);
      if (codeUnderlineImageView == null) {
        break missingId;
      }

      id = R.ViewIds.errorMessageActionTextView;
      TextView errorMessageActionTextView = (TextView) b_2.a(rootView, id);
      if (errorMessageActionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.errorMessageDescriptionTextView;
      TextView errorMessageDescriptionTextView = (TextView) b_2.a(rootView, id);
      if (errorMessageDescriptionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.errorMessageLayout;
      ConstraintLayout errorMessageLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.ViewIds.errorMessageTitleTextView;
      TextView errorMessageTitleTextView = (TextView) b_2.a(rootView, id);
      if (errorMessageTitleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.promoActionImageView;
      ImageView promoActionImageView = (ImageView) b_2.a(rootView, id);
      if (promoActionImageView == null) {
        break missingId;
      }

      id = R.ViewIds.promoWarningImageView;
      ImageView promoWarningImageView = (ImageView) b_2.a(rootView, id);
      if (promoWarningImageView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.unactivatedCodeActionTextView;
      TextView unactivatedCodeActionTextView = (TextView) b_2.a(rootView, id);
      if (unactivatedCodeActionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.unactivatedCodeDescriptionTextView;
      TextView unactivatedCodeDescriptionTextView = (TextView) b_2.a(rootView, id);
      if (unactivatedCodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.unactivatedCodeLayout;
      ConstraintLayout unactivatedCodeLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (unactivatedCodeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.unactivatedCodeTitleTextView;
      TextView unactivatedCodeTitleTextView = (TextView) b_2.a(rootView, id);
      if (unactivatedCodeTitleTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child was found. So a wrong root
      // type surfaces as ClassCastException, not as a missing-view message.
      return new FragmentPromoCodes1Binding((FrameLayout) rootView, closeErrorMessageImageView,
          closeUnactivatedCodeImageView, codeEditText, codeInputLayout, codeSubtitleTextView,
          codeTimerTextView, codeTitleTextView, codeUnderlineImageView, errorMessageActionTextView,
          errorMessageDescriptionTextView, errorMessageLayout, errorMessageTitleTextView,
          promoActionImageView, promoWarningImageView, scrollView, unactivatedCodeActionTextView,
          unactivatedCodeDescriptionTextView, unactivatedCodeLayout, unactivatedCodeTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
