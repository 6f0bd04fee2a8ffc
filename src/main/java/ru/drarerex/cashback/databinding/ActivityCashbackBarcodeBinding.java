/*
 * Typed holder for the views of the activity_cashback_barcode layout. inflate creates the layout
 * and hands its root to bind, which looks up each required child by id and builds the holder only
 * when all are found; otherwise it throws NullPointerException naming the first missing id. The
 * root RelativeLayout is stored twice, as the private root and as topLayout.
 */
package ru.drarerex.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.cashback.R;
import ru.drarerex.core_ui.ui.barcode_detection.camera.CameraSourcePreview;
import ru.drarerex.core_ui.ui.barcode_detection.camera.GraphicOverlay;

public final class ActivityCashbackBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicOverlay cameraGraphicOverlay;

  @NonNull
  public final CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button enterManuallyButton;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ActivityCashbackBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay cameraGraphicOverlay,
      @NonNull CameraSourcePreview cameraSourcePreview, @NonNull ImageButton closeButton,
      @NonNull Button enterManuallyButton, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.cameraGraphicOverlay = cameraGraphicOverlay;
    this.cameraSourcePreview = cameraSourcePreview;
    this.closeButton = closeButton;
    this.enterManuallyButton = enterManuallyButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashbackBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashbackBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params built for that parent;
    // adding it is done separately below.
    View root = inflater.inflate(R.layout.activity_cashback_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashbackBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id holding the first missing
    // view in the order checked.
    missingId: {
      id = R.id.cameraGraphicOverlay;
      GraphicOverlay cameraGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.cameraSourcePreview;
      CameraSourcePreview cameraSourcePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.enterManuallyButton;
      Button enterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManuallyButton == null) {
        break missingId;
      }

      // topLayout is the root view itself, cast instead of searched; a root of another type fails
      // with ClassCastException.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new ActivityCashbackBarcodeBinding((RelativeLayout) rootView, cameraGraphicOverlay,
          cameraSourcePreview, closeButton, enterManuallyButton, topLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
