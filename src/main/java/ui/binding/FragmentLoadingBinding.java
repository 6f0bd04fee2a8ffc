/*
 * Binds the loading layout's dots loader, title and message so the loading screen updates them
 * through fields. inflate hands a parentless layout to bind. bind looks up the loader, then the
 * message, then the title, and throws a NullPointerException naming the first id it can't find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomDotsLoaderView;
import modern.payments.ecomandroid.R;

/**
 * Binding for the payment loading screen: its dots loader, title and message.
 */
public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EcomDotsLoaderView loaderView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private FragmentLoadingBinding(@NonNull LinearLayout rootView, @NonNull EcomDotsLoaderView loaderView, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params come from whatever container the root is later added
    // to.
    return bind(inflater.inflate(R.layout.ecom_layout_loading, null, false));
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a break leaves the block, id is the id of the view
    // that was null, and getResourceName turns it into a readable name.
    int id;
    missingId: {
      id = R.id.ecom_ell_dots_loader;
      EcomDotsLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.ecom_ell_tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ecom_ell_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This line is reached with all three views found, and the root is cast to LinearLayout.
      return new FragmentLoadingBinding((LinearLayout) rootView, loaderView, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
