/*
 * Holds typed references to the views of the dialog_market_moneta_order layout, whose root is a
 * NestedScrollView. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up seventeen required child views in field declaration order: fourteen TextViews, two
 * ImageViews and one LinearLayout. It then passes them with the cast root to the private
 * constructor. Nothing here sets text or visibility; callers fill the views after binding. If any
 * id cannot be found, bind stops at that id and throws a NullPointerException that names it.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketMonetaOrderBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView, so getRoot can return the concrete scroll container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView invoiceTextView;

  @NonNull
  public final TextView invoiceTitleTextView;

  @NonNull
  public final TextView payInMaskTextView;

  @NonNull
  public final TextView payInTextView;

  @NonNull
  public final TextView payInTitleTextView;

  @NonNull
  public final TextView payOutTextView;

  @NonNull
  public final TextView payOutTitleTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView phoneTitleTextView;

  @NonNull
  public final ImageView pullOverImageView;

  @NonNull
  public final TextView purchasedAtTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusNameTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView warningTextView;

  /**
   * Only bind calls this. With fourteen TextView parameters in a row, the order of arguments in
   * bind must match this list exactly; swapping any two compiles without error but would bind one
   * text view's field to another's view.
   */
  private DialogMarketMonetaOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView invoiceTextView, @NonNull TextView invoiceTitleTextView,
      @NonNull TextView payInMaskTextView, @NonNull TextView payInTextView,
      @NonNull TextView payInTitleTextView, @NonNull TextView payOutTextView,
      @NonNull TextView payOutTitleTextView, @NonNull TextView phoneTextView,
      @NonNull TextView phoneTitleTextView, @NonNull ImageView pullOverImageView,
      @NonNull TextView purchasedAtTextView, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusNameTextView, @NonNull TextView subtitleTextView,
      @NonNull ImageView titleImageView, @NonNull TextView titleTextView,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.invoiceTextView = invoiceTextView;
    this.invoiceTitleTextView = invoiceTitleTextView;
    this.payInMaskTextView = payInMaskTextView;
    this.payInTextView = payInTextView;
    this.payInTitleTextView = payInTitleTextView;
    this.payOutTextView = payOutTextView;
    this.payOutTitleTextView = payOutTitleTextView;
    this.phoneTextView = phoneTextView;
    this.phoneTitleTextView = phoneTitleTextView;
    this.pullOverImageView = pullOverImageView;
    this.purchasedAtTextView = purchasedAtTextView;
    this.statusLayout = statusLayout;
    this.statusNameTextView = statusNameTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogMarketMonetaOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketMonetaOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not parent; bind depends on
    // getting that root.
    View root = inflater.inflate(R.layout.dialog_market_moneta_order, parent, false);
    // Attaching is done separately and only when requested; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketMonetaOrderBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so a break carries the missing view's id to the
    // error path.
    int id;
    // The first null lookup breaks out of this labelled block and skips the remaining ones, so at
    // most one missing id is reported even if several views are absent.
    missingId: {
      id = R.id.invoiceTextView;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches.
      TextView invoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTextView == null) {
        break missingId;
      }

      id = R.id.invoiceTitleTextView;
      TextView invoiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTextView == null) {
        break missingId;
      }

      id = R.id.payInMaskTextView;
      TextView payInMaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (payInMaskTextView == null) {
        break missingId;
      }

      id = R.id.payInTextView;
      TextView payInTextView = ViewBindings.findChildViewById(rootView, id);
      if (payInTextView == null) {
        break missingId;
      }

      id = R.id.payInTitleTextView;
      TextView payInTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payInTitleTextView == null) {
        break missingId;
      }

      id = R.id.payOutTextView;
      TextView payOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (payOutTextView == null) {
        break missingId;
      }

      id = R.id.payOutTitleTextView;
      TextView payOutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payOutTitleTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.phoneTitleTextView;
      TextView phoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.pullOverImageView;
      ImageView pullOverImageView = ViewBindings.findChildViewById(rootView, id);
      if (pullOverImageView == null) {
        break missingId;
      }

      id = R.id.purchasedAtTextView;
      TextView purchasedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedAtTextView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusNameTextView;
      TextView statusNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The root cast throws
      // ClassCastException if the layout's top view is not a NestedScrollView.
      return new DialogMarketMonetaOrderBinding((NestedScrollView) rootView, invoiceTextView,
          invoiceTitleTextView, payInMaskTextView, payInTextView, payInTitleTextView, payOutTextView,
          payOutTitleTextView, phoneTextView, phoneTitleTextView, pullOverImageView,
          purchasedAtTextView, statusLayout, statusNameTextView, subtitleTextView, titleImageView,
          titleTextView, warningTextView);
    }
    // Turns the numeric id back into its resource name, for example the entry for
    // R.id.payOutTextView if that view was the first missing one, and puts it in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
