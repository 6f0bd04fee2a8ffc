/*
 * Binds the item_raffles_info layout, a ConstraintLayout root with nine required children. They
 * include a TimerView from core_ui, three LinearLayouts, a FrameLayout, a CardView and an
 * ImageView. bind tries the nine ids in a fixed order, and the labelled block leaves id set to
 * whichever lookup failed so the thrown message can name it. Snake_case ids such as winners_icon
 * map to camelCase fields, which are final and set once.
 */
package ru.drarerex.raffles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.TimerView;
import ru.drarerex.raffles.R;

public final class ItemRafflesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final FrameLayout flTimerBack;

  @NonNull
  public final LinearLayout howToRaffleLayout;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView winnersIcon;

  @NonNull
  public final ImageView winnersIconMain;

  @NonNull
  public final LinearLayout winnersLayout;

  @NonNull
  public final TextView winnersTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * null check has passed.
   */
  private ItemRafflesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull FrameLayout flTimerBack,
      @NonNull LinearLayout howToRaffleLayout, @NonNull TimerView timerView,
      @NonNull TextView title, @NonNull CardView winnersIcon,
      @NonNull ImageView winnersIconMain, @NonNull LinearLayout winnersLayout,
      @NonNull TextView winnersTitle) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.flTimerBack = flTimerBack;
    this.howToRaffleLayout = howToRaffleLayout;
    this.timerView = timerView;
    this.title = title;
    this.winnersIcon = winnersIcon;
    this.winnersIconMain = winnersIconMain;
    this.winnersLayout = winnersLayout;
    this.winnersTitle = winnersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRafflesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRafflesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns this layout's root; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_raffles_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRafflesInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup; reaching the return means all nine views were
    // found.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.flTimerBack;
      FrameLayout flTimerBack = ViewBindings.findChildViewById(rootView, id);
      if (flTimerBack == null) {
        break missingId;
      }

      id = R.id.howToRaffleLayout;
      LinearLayout howToRaffleLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToRaffleLayout == null) {
        break missingId;
      }

      id = R.id.timerView;
      // The generic result is cast to TimerView on assignment, so a view of another class under
      // this id throws ClassCastException instead of a missing-view error.
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // R.id.title is shared with other layouts, but the search is scoped to rootView, so it only
      // matches this item's view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // winners_icon and winners_icon_main are distinct ids, so the CardView and the ImageView are
      // matched and checked separately.
      id = R.id.winners_icon;
      CardView winnersIcon = ViewBindings.findChildViewById(rootView, id);
      if (winnersIcon == null) {
        break missingId;
      }

      id = R.id.winners_icon_main;
      ImageView winnersIconMain = ViewBindings.findChildViewById(rootView, id);
      if (winnersIconMain == null) {
        break missingId;
      }

      id = R.id.winnersLayout;
      LinearLayout winnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (winnersLayout == null) {
        break missingId;
      }

      id = R.id.winners_title;
      TextView winnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnersTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemRafflesInfoBinding((ConstraintLayout) rootView, buttonsLayout, flTimerBack,
          howToRaffleLayout, timerView, title, winnersIcon, winnersIconMain, winnersLayout,
          winnersTitle);
    }
    // Example: a layout lacking both flTimerBack and winners_title reports flTimerBack, the second
    // check, and winners_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
