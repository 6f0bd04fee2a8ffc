/*
 * Inflates the 3DS method screen, rooted in a ConstraintLayout, and binds its WebView, a loading
 * text and a dots loader view. Both inflate overloads end in bind. bind finds the three children
 * in order and builds the holder, or throws naming the first absent ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomDotsLoaderView;
import modern.payments.ecomandroid.R;

public final class ThreeDsMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ecomInvisibleWvContent; this class only locates the WebView and configures
   * nothing on it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final EcomDotsLoaderView progressView;

  private ThreeDsMethodBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull AppCompatTextView loadingText, @NonNull EcomDotsLoaderView progressView) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingText = loadingText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDsMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root standalone and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDsMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ecom_fragment_3ds_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDsMethodBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // If the WebView and loading text exist but the progress view does not, the block exits with
    // id at R.id.ecomInvisibleWvProgress, and the exception names it.
    missingId: {
      id = R.id.ecomInvisibleWvContent;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.ecomInvisibleWvLoadingText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.ecomInvisibleWvProgress;
      EcomDotsLoaderView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new ThreeDsMethodBinding((ConstraintLayout) rootView, webView, loadingText,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
