/*
 * Wraps the fragment_troika_replenish_information layout, whose root is a FrameLayout holding nine
 * views that the code uses: a close icon, two layouts each with a title and subtitle, a result
 * image and a buttons container. The inflate overloads inflate the layout detached, attach it only
 * on request, and hand the root to bind. bind resolves each id in turn and throws if any is
 * absent, so a binding always has all nine views.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.troika_replenish.R;

/** Holds the views of the fragment_troika_replenish_information layout that the code reads. */
public final class FragmentTroikaReplenishInformationBinding implements ViewBinding {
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
  public final LinearLayout resultLayout;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final TextView resultTitleTextView;

  @NonNull
  public final TextView resultSubtitleTextView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private FragmentTroikaReplenishInformationBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImageView, @NonNull LinearLayout successLayout, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearLayout resultLayout, @NonNull ImageView resultImageView, @NonNull TextView resultTitleTextView, @NonNull TextView resultSubtitleTextView, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.successLayout = successLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.resultLayout = resultLayout;
    this.resultImageView = resultImageView;
    this.resultTitleTextView = resultTitleTextView;
    this.resultSubtitleTextView = resultSubtitleTextView;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroikaReplenishInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroikaReplenishInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so bind receives the layout's own root.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_troika_replenish_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroikaReplenishInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; after a break it still names the view that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // successLayout and resultLayout are both required, so the layout must contain both,
      // whichever one the caller shows.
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

      // The result group's image and two texts are checked next, each by its own id.
      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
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

      // buttonsContainer is the last lookup; if only this view is absent, all eight lookups before
      // it succeed and the exception names the buttonsContainer id.
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view exception.
      return new FragmentTroikaReplenishInformationBinding((FrameLayout) rootView, closeImageView, successLayout, titleTextView, subtitleTextView, resultLayout, resultImageView, resultTitleTextView, resultSubtitleTextView, buttonsContainer);
    }
    // Turns the failed id into its full resource name, package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
