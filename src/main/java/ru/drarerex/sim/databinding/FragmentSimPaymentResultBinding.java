/*
 * Holds typed references to the views of the SIM payment result layout. An instance is built
 * either by inflate from R.layout.fragment_sim_payment_result or by bind on an existing view;
 * inflate always ends in bind. bind looks up eleven child views by id and takes the twelfth,
 * scrollView, as the root itself, then hands all of them to the private constructor. An instance
 * therefore exists only when every looked-up view is present and the root is a ConstraintLayout.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class FragmentSimPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView ckeckMarkImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView phoneNumberLabelTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultSubtitleTextView;

  @NonNull
  public final TextView resultTitleTextView;

  /**
   * The same object as rootView: bind does not search for it but casts the root. So getRoot() and
   * this field refer to one view, and this field can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind creates instances. Arguments map one to one onto the fields of the same
   * name, with rootView and scrollView receiving the same view.
   */
  private FragmentSimPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView ckeckMarkImageView,
      @NonNull ImageView closeImageView, @NonNull TextView phoneNumberLabelTextView,
      @NonNull TextView phoneNumberTextView, @NonNull ImageView resultImageView,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultSubtitleTextView,
      @NonNull TextView resultTitleTextView, @NonNull ConstraintLayout scrollView,
      @NonNull ConstraintLayout successLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.ckeckMarkImageView = ckeckMarkImageView;
    this.closeImageView = closeImageView;
    this.phoneNumberLabelTextView = phoneNumberLabelTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.resultImageView = resultImageView;
    this.resultLayout = resultLayout;
    this.resultSubtitleTextView = resultSubtitleTextView;
    this.resultTitleTextView = resultTitleTextView;
    this.scrollView = scrollView;
    this.successLayout = successLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the new root. It adds the root to
   * parent only when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static FragmentSimPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sim_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching the root's descendants, so the id is correct at a break.
   * For example, if successLayout is absent, id holds R.id.successLayout at the break, because the
   * scrollView step just before it sets no id. Only the first missing view is reported.
   */
  @NonNull
  public static FragmentSimPaymentResultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.ckeckMarkImageView;
      ImageView ckeckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (ckeckMarkImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabelTextView;
      TextView phoneNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultSubtitleTextView;
      TextView resultSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.resultTitleTextView;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly and id keeps its earlier value. A root
      // that is not a ConstraintLayout throws ClassCastException at this line, before
      // successLayout and titleTextView are searched.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = R.id.successLayout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The second cast of the same root always succeeds, since the cast at the scrollView step
      // already passed.
      return new FragmentSimPaymentResultBinding((ConstraintLayout) rootView, buttonsContainer,
          ckeckMarkImageView, closeImageView, phoneNumberLabelTextView, phoneNumberTextView,
          resultImageView, resultLayout, resultSubtitleTextView, resultTitleTextView, scrollView,
          successLayout, titleTextView);
    }
    // Turns the id of the failed lookup into its qualified package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout lacking a required view fails at bind time rather than on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
