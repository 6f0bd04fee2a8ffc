/*
 * Inflates or wraps the activity_onboarding_quiz layout and keeps typed references to its
 * FrameLayout root and thirteen descendant views, from closeFrameLayout to testTitleTextView. Both
 * inflate overloads end in bind. bind looks each view up by id in the order the fields are
 * declared and stops at the first absent one. A binding is therefore either complete or never
 * built, since bind throws a NullPointerException naming the missing id.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.onboarding.R;

/** Holds the views of the activity_onboarding_quiz layout that the code reads. */
public final class ActivityOnboardingQuizBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; getRoot returns this reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields are public final, so the references are fixed for the binding's life, though the
   * views themselves stay mutable.
   */
  @NonNull
  public final FrameLayout closeFrameLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button testButton;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final LinearLayout metaLayout;
  @NonNull
  public final LinearLayout quizLayout;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView bodyTextView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final Button btnMeta;
  @NonNull
  public final ImageView topImageView;
  @NonNull
  public final TextView testTitleTextView;

  /**
   * Private, so instances come only from bind, which passes the views in the same order it looks
   * them up.
   */
  private ActivityOnboardingQuizBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeFrameLayout, @NonNull RecyclerView recyclerView, @NonNull Button testButton, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progress, @NonNull LinearLayout metaLayout, @NonNull LinearLayout quizLayout, @NonNull TextView titleTextView, @NonNull TextView bodyTextView, @NonNull ImageView image, @NonNull Button btnMeta, @NonNull ImageView topImageView, @NonNull TextView testTitleTextView) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.recyclerView = recyclerView;
    this.testButton = testButton;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.metaLayout = metaLayout;
    this.quizLayout = quizLayout;
    this.titleTextView = titleTextView;
    this.bodyTextView = bodyTextView;
    this.image = image;
    this.btnMeta = btnMeta;
    this.topImageView = topImageView;
    this.testTitleTextView = testTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes yield no LayoutParams until the root is
   * added to a container.
   */
  @NonNull
  public static ActivityOnboardingQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies LayoutParams only. With attachToParent true and a null parent, addView below
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboarding_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingQuizBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Example: if closeFrameLayout through metaLayout are found but quizLayout is not, id is
      // R.id.quizLayout at the break. The message then ends in package:id/quizLayout.
      id = R.id.closeFrameLayout;
      // Searches only rootView's descendants. If the root is not a ViewGroup, every lookup returns
      // null, so bind fails on closeFrameLayout first.
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.metaLayout;
      LinearLayout metaLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaLayout == null) {
        break missingId;
      }
      id = R.id.quizLayout;
      LinearLayout quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }
      id = R.id.image;
      // If duplicate ids exist in the tree, the first match found in child order is returned.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.btnMeta;
      Button btnMeta = ViewBindings.findChildViewById(rootView, id);
      if (btnMeta == null) {
        break missingId;
      }
      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }
      id = R.id.testTitleTextView;
      TextView testTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (testTitleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; throws ClassCastException if rootView is
      // not a FrameLayout.
      return new ActivityOnboardingQuizBinding((FrameLayout) rootView, closeFrameLayout, recyclerView, testButton, nestedScrollView, progress, metaLayout, quizLayout, titleTextView, bodyTextView, image, btnMeta, topImageView, testTitleTextView);
    }
    // getResourceName gives the full package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
