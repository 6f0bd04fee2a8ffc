/*
 * Gives typed access to the views of the view_home_old_header layout, including photo, name,
 * level, progress, bonus and jetton views, plus a tooltip group and a notification image. The two
 * inflate overloads build the layout and pass its root to bind. bind looks up each required
 * descendant by ID in a fixed sequence and builds the binding only when all are found; otherwise
 * it throws, naming the first missing ID. The root is stored twice, as the private rootView
 * returned by getRoot and as the public mainContainer, so both fields refer to the same
 * ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ViewHomeOldHeaderBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ConstraintLayout, so a layout whose root is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final ImageButton closeTooltipButton;

  @NonNull
  public final ImageView delimiter1;

  @NonNull
  public final ImageView delimiter2;

  @NonNull
  public final ImageView homeHeaderNotification;

  @NonNull
  public final LinearLayout jettonContainer;

  @NonNull
  public final TextView jettonTextView;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final TextView levelSubtitleTextView;

  @NonNull
  public final TextView levelTextView;

  /**
   * Not a separate child: bind assigns the root view here, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView tooltipArrowImageView;

  @NonNull
  public final ImageView tooltipBackgroundImageView;

  @NonNull
  public final ImageView tooltipImageView;

  @NonNull
  public final TextView tooltipTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ViewHomeOldHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusTextView, @NonNull LinearLayout bonusesContainer,
      @NonNull ImageButton closeTooltipButton, @NonNull ImageView delimiter1,
      @NonNull ImageView delimiter2, @NonNull ImageView homeHeaderNotification,
      @NonNull LinearLayout jettonContainer, @NonNull TextView jettonTextView,
      @NonNull LinearLayout levelContainer, @NonNull TextView levelSubtitleTextView,
      @NonNull TextView levelTextView, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayout nameContainer, @NonNull TextView nameTextView,
      @NonNull ImageView photoImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTextView, @NonNull ImageView shadow,
      @NonNull ImageView tooltipArrowImageView, @NonNull ImageView tooltipBackgroundImageView,
      @NonNull ImageView tooltipImageView, @NonNull TextView tooltipTextView) {
    this.rootView = rootView;
    this.bonusTextView = bonusTextView;
    this.bonusesContainer = bonusesContainer;
    this.closeTooltipButton = closeTooltipButton;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.homeHeaderNotification = homeHeaderNotification;
    this.jettonContainer = jettonContainer;
    this.jettonTextView = jettonTextView;
    this.levelContainer = levelContainer;
    this.levelSubtitleTextView = levelSubtitleTextView;
    this.levelTextView = levelTextView;
    this.mainContainer = mainContainer;
    this.nameContainer = nameContainer;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.shadow = shadow;
    this.tooltipArrowImageView = tooltipArrowImageView;
    this.tooltipBackgroundImageView = tooltipBackgroundImageView;
    this.tooltipImageView = tooltipImageView;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, not any parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ViewHomeOldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeOldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for parent
    // but return the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.view_home_old_header, parent, false);
    // Attaching only after inflation means a caller passing false can add the root later, for
    // example after further setup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this instead of inflate when the layout was already inflated elsewhere; rootView must be
   * the layout's own root, since every ID is searched for below it.
   */
  @NonNull
  public static ViewHomeOldHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block, which skips the constructor and falls
    // through to the throw; id always holds the ID of the lookup that failed. When several views
    // are missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.bonusTextView;
      // The generic result is cast on assignment, so a view with this ID but of a different class
      // throws ClassCastException instead of being reported as missing.
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.closeTooltipButton;
      // ImageButton is a subclass of ImageView, but the field type here is ImageButton, so a plain
      // ImageView with this ID would fail the cast.
      ImageButton closeTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTooltipButton == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      ImageView delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      ImageView delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.homeHeaderNotification;
      ImageView homeHeaderNotification = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderNotification == null) {
        break missingId;
      }

      id = R.id.jettonContainer;
      LinearLayout jettonContainer = ViewBindings.findChildViewById(rootView, id);
      if (jettonContainer == null) {
        break missingId;
      }

      id = R.id.jettonTextView;
      TextView jettonTextView = ViewBindings.findChildViewById(rootView, id);
      if (jettonTextView == null) {
        break missingId;
      }

      id = R.id.levelContainer;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.levelSubtitleTextView;
      TextView levelSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken directly here
      // with no ID lookup and no missing check.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tooltipArrowImageView;
      ImageView tooltipArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowImageView == null) {
        break missingId;
      }

      id = R.id.tooltipBackgroundImageView;
      ImageView tooltipBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.tooltipImageView;
      ImageView tooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView == null) {
        break missingId;
      }

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      // Reached only when all lookups above found a view; mainContainer and the first argument are
      // the same root object.
      return new ViewHomeOldHeaderBinding((ConstraintLayout) rootView, bonusTextView,
          bonusesContainer, closeTooltipButton, delimiter1, delimiter2, homeHeaderNotification,
          jettonContainer, jettonTextView, levelContainer, levelSubtitleTextView, levelTextView,
          mainContainer, nameContainer, nameTextView, photoImageView, progressBar, progressTextView,
          shadow, tooltipArrowImageView, tooltipBackgroundImageView, tooltipImageView,
          tooltipTextView);
    }
    // getResourceName maps the failing numeric ID back to its resource name, so the exception
    // shows which view the layout lacks, for example the tooltip text view if only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
