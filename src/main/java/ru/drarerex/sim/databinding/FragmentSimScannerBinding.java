/*
 * Holds typed references to the views of the SIM scanner layout. Its children include a camera
 * preview and a graphic overlay from the core_ui barcode detection package. inflate builds
 * R.layout.fragment_sim_scanner and passes the result to bind, and bind can also be called on a
 * view inflated elsewhere. bind resolves eight child views by id, in field order, and gives them
 * with the root to the private constructor, so every public field is non-null once an instance
 * exists.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.ui.barcode_detection.camera.CameraSourcePreview;
import ru.drarerex.core_ui.ui.barcode_detection.camera.GraphicOverlay;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class FragmentSimScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bottomTooltipTextView;

  /**
   * Found by its own id lookup. bind only checks that it exists and does not relate it to
   * cameraPreview.
   */
  @NonNull
  public final GraphicOverlay cameraGraphicOverlay;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final ImageButton lightningButton;

  @NonNull
  public final ImageView scannerAreaImageView;

  @NonNull
  public final TextView scannerAreaTextView;

  /**
   * Private, so instances come only from bind. Each argument is stored in the field of the same
   * name.
   */
  private FragmentSimScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateView actionStateView, @NonNull ImageButton backButton,
      @NonNull TextView bottomTooltipTextView, @NonNull GraphicOverlay cameraGraphicOverlay,
      @NonNull CameraSourcePreview cameraPreview, @NonNull ImageButton lightningButton,
      @NonNull ImageView scannerAreaImageView, @NonNull TextView scannerAreaTextView) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.backButton = backButton;
    this.bottomTooltipTextView = bottomTooltipTextView;
    this.cameraGraphicOverlay = cameraGraphicOverlay;
    this.cameraPreview = cameraPreview;
    this.lightningButton = lightningButton;
    this.scannerAreaImageView = scannerAreaImageView;
    this.scannerAreaTextView = scannerAreaTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation and attaches the root by hand when
   * attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static FragmentSimScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sim_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id, then searches the root's descendants, and breaks on null, so id
   * names the failing view. For example, if lightningButton is missing, the first five lookups
   * succeed and the message names R.id.lightningButton.
   */
  @NonNull
  public static FragmentSimScannerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Falling out of this block is the failure path; the only success exit is the return below.
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomTooltipTextView;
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
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.lightningButton;
      ImageButton lightningButton = ViewBindings.findChildViewById(rootView, id);
      if (lightningButton == null) {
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

      // Casts the root to ConstraintLayout only after all eight lookups pass, so a root of the
      // wrong type throws ClassCastException here.
      return new FragmentSimScannerBinding((ConstraintLayout) rootView, actionStateView, backButton,
          bottomTooltipTextView, cameraGraphicOverlay, cameraPreview, lightningButton,
          scannerAreaImageView, scannerAreaTextView);
    }
    // Resolves the numeric id to its qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the caller sees the failure at bind time without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
