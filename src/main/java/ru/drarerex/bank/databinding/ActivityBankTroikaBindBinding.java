/*
 * Keeps typed references to the nine child views that the Troika-bind layout requires under its
 * CoordinatorLayout root. Among them are a MaskedEditText, its surrounding LinearLayout, a
 * ScrollView, a StateView and a card ImageView. Inflation goes through bind, which resolves the
 * children by ID and returns an instance only when all nine are present; otherwise it throws
 * naming the first one missing. Each field is final and set once, so the binding reflects only the
 * view tree it was built from.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankTroikaBindBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView cardImageView;

  /**
   * Typed as the third-party MaskedEditText, so a layout that declares a plain EditText under this
   * ID fails with ClassCastException during the lookup in bind.
   */
  @NonNull
  public final MaskedEditText inputEditText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityBankTroikaBindBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StateView actionStateView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView cardImageView, @NonNull MaskedEditText inputEditText,
      @NonNull LinearLayout inputLayout, @NonNull ScrollView scrollView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.cardImageView = cardImageView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTroikaBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is detached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTroikaBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-parameter resolution only. Attaching separately keeps the
    // return value of inflate as the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_bank_troika_bind, parent, false);
    // A true attachToParent with a null parent throws, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTroikaBindBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first missing one.
    int id;
    // id lives outside the labelled block so that after a break it still holds the ID that failed.
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      MaskedEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The lookup searches the whole subtree below the root, so views nested inside this
      // ScrollView or inside inputLayout are found as well.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must actually be a CoordinatorLayout, or this cast throws ClassCastException
      // after all nine lookups have succeeded.
      return new ActivityBankTroikaBindBinding((CoordinatorLayout) rootView, actionStateView,
          appBarLayout, cardImageView, inputEditText, inputLayout, scrollView, subtitleTextView,
          titleTextView, toolbar);
    }
    // Lookups run alphabetically, from actionStateView to toolbar. If, for example, both
    // cardImageView and toolbar are absent, the loop breaks at cardImageView and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
