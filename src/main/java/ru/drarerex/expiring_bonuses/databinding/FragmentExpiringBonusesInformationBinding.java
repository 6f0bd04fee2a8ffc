/*
 * Holds typed references to the root FrameLayout of fragment_expiring_bonuses_information and ten
 * views inside it: a close image, successLayout and resultLayout, title, subtitle and agreement
 * texts, a result title, subtitle and image, and a buttons container. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up all ten ids in declaration order.
 * bind returns an instance only when each lookup finds a view. The first lookup that fails makes
 * it throw a NullPointerException naming that id, and the later ids are not looked up.
 */
package ru.drarerex.expiring_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.drarerex.expiring_bonuses.R;

/** Typed references to the views of fragment_expiring_bonuses_information, written from what its fragment looks up. */
public final class FragmentExpiringBonusesInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultTitleTextView;

  @NonNull
  public final TextView resultSubtitleTextView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Private, so a binding exists only after bind has found all ten views.
   */
  private FragmentExpiringBonusesInformationBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImageView, @NonNull LinearLayout successLayout, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull TextView agreementTextView, @NonNull LinearLayout resultLayout, @NonNull TextView resultTitleTextView, @NonNull TextView resultSubtitleTextView, @NonNull ImageView resultImageView, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.successLayout = successLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.agreementTextView = agreementTextView;
    this.resultLayout = resultLayout;
    this.resultTitleTextView = resultTitleTextView;
    this.resultSubtitleTextView = resultSubtitleTextView;
    this.resultImageView = resultImageView;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiringBonusesInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiringBonusesInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true, the next step adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_expiring_bonuses_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiringBonusesInformationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw, with id left at that lookup.
    missingId: {
      id = R.id.closeImageView;
      // The assignment casts to ImageView, so a view of another class under this id throws
      // ClassCastException, not the missing-id exception.
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }
      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      // Lookups run in declaration order, so the error names the earliest missing id: if both
      // agreementTextView and buttonsContainer are absent, it names agreementTextView.
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }
      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }
      id = R.id.resultTitleTextView;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }
      id = R.id.resultSubtitleTextView;
      TextView resultSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitleTextView == null) {
        break missingId;
      }
      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast fails.
      return new FragmentExpiringBonusesInformationBinding((FrameLayout) rootView, closeImageView, successLayout, titleTextView, subtitleTextView, agreementTextView, resultLayout, resultTitleTextView, resultSubtitleTextView, resultImageView, buttonsContainer);
    }
    // getResourceName turns the numeric id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
