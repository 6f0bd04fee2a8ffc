/*
 * Ties R.layout.fragment_goods_scanner to typed references: 26 public child-view fields plus its
 * CoordinatorLayout root. Callers can use either inflate overload, which both end in bind, or call
 * bind directly on a view tree they already hold. bind looks up every required view in a fixed
 * order. It builds the object through the private constructor only when all of them are found, so
 * a constructed instance never holds a null view. All fields are final, and the root is reachable
 * only through getRoot.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.ui.barcode_detection.camera.CameraSourcePreview;
import ru.drarerex.core_ui.ui.barcode_detection.camera.GraphicOverlay;
import ru.drarerex.goods.R;

public final class FragmentGoodsScannerBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot. bind casts the view it receives to
   * CoordinatorLayout before it is stored here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bottomTooltipTextView;

  @NonNull
  public final GraphicOverlay cameraGraphicOverlay;

  /**
   * Declared as CameraSourcePreview. If the view under this id is some other View class, bind
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final TextView helpActionTextView;

  /**
   * Declared as AppCompatTextView, while the other text fields here are plain TextView. The view
   * under this id must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView helpBodyTextView;

  @NonNull
  public final ScrollView helpLayout;

  @NonNull
  public final TextView helpTitleTextView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView historyTooltipArrowImageView;

  @NonNull
  public final ImageButton historyTooltipCloseButton;

  @NonNull
  public final ConstraintLayout historyTooltipLayout;

  @NonNull
  public final TextView historyTooltipTextView;

  @NonNull
  public final ConstraintLayout interfaceLayout;

  @NonNull
  public final ImageButton lightningButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView permissionActionTextView;

  @NonNull
  public final ImageView permissionIconImageView;

  @NonNull
  public final FrameLayout permissionLayout;

  @NonNull
  public final TextView permissionSubtitleTextView;

  @NonNull
  public final TextView permissionTitleTextView;

  @NonNull
  public final ImageView scannerAreaImageView;

  @NonNull
  public final TextView scannerAreaTextView;

  @NonNull
  public final ImageView topTooltipArrowImageView;

  @NonNull
  public final ImageButton topTooltipCloseButton;

  @NonNull
  public final ConstraintLayout topTooltipLayout;

  @NonNull
  public final TextView topTooltipTextView;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind to have rejected nulls first.
   */
  private FragmentGoodsScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bottomTooltipTextView, @NonNull GraphicOverlay cameraGraphicOverlay,
      @NonNull CameraSourcePreview cameraPreview, @NonNull TextView helpActionTextView,
      @NonNull AppCompatTextView helpBodyTextView, @NonNull ScrollView helpLayout,
      @NonNull TextView helpTitleTextView, @NonNull RecyclerView historyRecyclerView,
      @NonNull ImageView historyTooltipArrowImageView,
      @NonNull ImageButton historyTooltipCloseButton,
      @NonNull ConstraintLayout historyTooltipLayout,
      @NonNull TextView historyTooltipTextView, @NonNull ConstraintLayout interfaceLayout,
      @NonNull ImageButton lightningButton, @NonNull ImageButton moreButton,
      @NonNull TextView permissionActionTextView, @NonNull ImageView permissionIconImageView,
      @NonNull FrameLayout permissionLayout, @NonNull TextView permissionSubtitleTextView,
      @NonNull TextView permissionTitleTextView, @NonNull ImageView scannerAreaImageView,
      @NonNull TextView scannerAreaTextView, @NonNull ImageView topTooltipArrowImageView,
      @NonNull ImageButton topTooltipCloseButton, @NonNull ConstraintLayout topTooltipLayout,
      @NonNull TextView topTooltipTextView) {
    // Assignments are positional, and many parameters share a type such as TextView or
    // ImageButton. A swapped argument in bind would still compile and would bind the wrong view to
    // a field.
    this.rootView = rootView;
    this.bottomTooltipTextView = bottomTooltipTextView;
    this.cameraGraphicOverlay = cameraGraphicOverlay;
    this.cameraPreview = cameraPreview;
    this.helpActionTextView = helpActionTextView;
    this.helpBodyTextView = helpBodyTextView;
    this.helpLayout = helpLayout;
    this.helpTitleTextView = helpTitleTextView;
    this.historyRecyclerView = historyRecyclerView;
    this.historyTooltipArrowImageView = historyTooltipArrowImageView;
    this.historyTooltipCloseButton = historyTooltipCloseButton;
    this.historyTooltipLayout = historyTooltipLayout;
    this.historyTooltipTextView = historyTooltipTextView;
    this.interfaceLayout = interfaceLayout;
    this.lightningButton = lightningButton;
    this.moreButton = moreButton;
    this.permissionActionTextView = permissionActionTextView;
    this.permissionIconImageView = permissionIconImageView;
    this.permissionLayout = permissionLayout;
    this.permissionSubtitleTextView = permissionSubtitleTextView;
    this.permissionTitleTextView = permissionTitleTextView;
    this.scannerAreaImageView = scannerAreaImageView;
    this.scannerAreaTextView = scannerAreaTextView;
    this.topTooltipArrowImageView = topTooltipArrowImageView;
    this.topTooltipCloseButton = topTooltipCloseButton;
    this.topTooltipLayout = topTooltipLayout;
    this.topTooltipTextView = topTooltipTextView;
  }

  /**
   * Returns the object bind received, cast to CoordinatorLayout. Every public field is a view
   * looked up beneath it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentGoodsScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then attaches by hand. This
   * way the binding always wraps the layout's own root, not the parent, while parent still lets
   * the inflater build layout params for that root.
   */
  @NonNull
  public static FragmentGoodsScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_scanner, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent makes addView throw
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // A required view missing from the layout makes bind throw here. By then the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Fetches each required view by id with ViewBindings.findChildViewById, in field order. The
   * first null leaves the labeled block, skips the constructor call and reaches the throw below.
   * Only the first missing id is reported, since no lookups run after the break.
   */
  @NonNull
  public static FragmentGoodsScannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so that after a break id names the view that was
      // not found.
      id = R.id.bottomTooltipTextView;
      // The lookup's result type is inferred from the variable. A view that exists under this id
      // but has an incompatible class therefore throws ClassCastException, instead of taking the
      // missing-id path.
      TextView bottomTooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTooltipTextView == null) {
        break missingId;
      }

      id = R.id.cameraGraphicOverlay;
      GraphicOverlay cameraGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks cameraPreview, the first two lookups succeed and id becomes
      // R.id.cameraPreview. This check then breaks out, and the message ends in that id's resource
      // name, in package:id/cameraPreview form.
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.helpActionTextView;
      TextView helpActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpActionTextView == null) {
        break missingId;
      }

      id = R.id.helpBodyTextView;
      AppCompatTextView helpBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpBodyTextView == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      ScrollView helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.helpTitleTextView;
      TextView helpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTextView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyTooltipArrowImageView;
      ImageView historyTooltipArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (historyTooltipArrowImageView == null) {
        break missingId;
      }

      id = R.id.historyTooltipCloseButton;
      ImageButton historyTooltipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (historyTooltipCloseButton == null) {
        break missingId;
      }

      id = R.id.historyTooltipLayout;
      ConstraintLayout historyTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTooltipLayout == null) {
        break missingId;
      }

      id = R.id.historyTooltipTextView;
      TextView historyTooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTooltipTextView == null) {
        break missingId;
      }

      id = R.id.interfaceLayout;
      ConstraintLayout interfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (interfaceLayout == null) {
        break missingId;
      }

      id = R.id.lightningButton;
      ImageButton lightningButton = ViewBindings.findChildViewById(rootView, id);
      if (lightningButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.permissionActionTextView;
      TextView permissionActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionActionTextView == null) {
        break missingId;
      }

      id = R.id.permissionIconImageView;
      ImageView permissionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionIconImageView == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      FrameLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.permissionSubtitleTextView;
      TextView permissionSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.permissionTitleTextView;
      TextView permissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTextView == null) {
        break missingId;
      }

      id = R.id.scannerAreaImageView;
      ImageView scannerAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (scannerAreaImageView == null) {
        break missingId;
      }

      id = R.id.scannerAreaTextView;
      TextView scannerAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannerAreaTextView == null) {
        break missingId;
      }

      id = R.id.topTooltipArrowImageView;
      ImageView topTooltipArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (topTooltipArrowImageView == null) {
        break missingId;
      }

      id = R.id.topTooltipCloseButton;
      ImageButton topTooltipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (topTooltipCloseButton == null) {
        break missingId;
      }

      id = R.id.topTooltipLayout;
      ConstraintLayout topTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTooltipLayout == null) {
        break missingId;
      }

      id = R.id.topTooltipTextView;
      TextView topTooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTooltipTextView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast of rootView to
      // CoordinatorLayout comes last, so a root of another type fails with ClassCastException only
      // after every child was found.
      return new FragmentGoodsScannerBinding((CoordinatorLayout) rootView, bottomTooltipTextView,
          cameraGraphicOverlay, cameraPreview, helpActionTextView, helpBodyTextView, helpLayout,
          helpTitleTextView, historyRecyclerView, historyTooltipArrowImageView,
          historyTooltipCloseButton, historyTooltipLayout, historyTooltipTextView, interfaceLayout,
          lightningButton, moreButton, permissionActionTextView, permissionIconImageView,
          permissionLayout, permissionSubtitleTextView, permissionTitleTextView,
          scannerAreaImageView, scannerAreaTextView, topTooltipArrowImageView, topTooltipCloseButton,
          topTooltipLayout, topTooltipTextView);
    }
    // Turns the numeric id into its package:type/entry name for a readable message. It runs only
    // on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers are not forced to catch it. The message is the
    // fixed prefix joined to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
