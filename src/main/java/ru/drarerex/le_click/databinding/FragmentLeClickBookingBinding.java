/*
 * Wraps the view tree of the booking layout and exposes each required child view as a typed final
 * field, so callers can reach the views without repeated lookups. Both inflate overloads inflate
 * the layout and hand its root to bind. bind resolves every required id below that root in a fixed
 * order and casts each match to its declared type. Once all are found, bind passes them to the
 * private constructor, which only stores them. If any id has no match, bind throws instead of
 * returning a partly filled object, so a returned instance has no null field.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class FragmentLeClickBookingBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot. It is the same object as
   * constraintLayout, because bind casts the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final ConstraintLayout appBarConstraint;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * This field is not looked up by id. bind fills it by casting the root itself, so it is the root
   * view under a second name and can never be reported missing. A root that is not a
   * CoordinatorLayout fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout constraintLayout;

  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView gradientImageView;

  @NonNull
  public final TextInputEditText guestsCountEditText;

  @NonNull
  public final TextInputLayout guestsCountInputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final TextInputEditText requirementsEditText;

  @NonNull
  public final TextInputLayout requirementsInputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText timeEditText;

  @NonNull
  public final TextInputLayout timeInputLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Kept as a plain View with no cast, like view below, so any widget type the layout uses for
   * this id is accepted.
   */
  @NonNull
  public final View topOfCardView;

  @NonNull
  public final View view;

  /**
   * Only stores references; all checking happens in bind, its only caller. Arguments are
   * positional and many share a type: six are TextInputEditText and six are TextInputLayout.
   * Reordering them in bind's call would therefore swap fields without any compile or runtime
   * error.
   */
  private FragmentLeClickBookingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull TextView addressTextView,
      @NonNull LinearLayout agreementContainer, @NonNull ConstraintLayout appBarConstraint,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull CoordinatorLayout constraintLayout, @NonNull TextInputEditText dateEditText,
      @NonNull TextInputLayout dateInputLayout, @NonNull LinearLayout frameLayout,
      @NonNull ImageView gradientImageView, @NonNull TextInputEditText guestsCountEditText,
      @NonNull TextInputLayout guestsCountInputLayout, @NonNull ImageView imageView,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextView requiredFieldTextView, @NonNull TextInputEditText requirementsEditText,
      @NonNull TextInputLayout requirementsInputLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText timeEditText, @NonNull TextInputLayout timeInputLayout,
      @NonNull TextView titleTextView, @NonNull View topOfCardView, @NonNull View view) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addressTextView = addressTextView;
    this.agreementContainer = agreementContainer;
    this.appBarConstraint = appBarConstraint;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.dateEditText = dateEditText;
    this.dateInputLayout = dateInputLayout;
    this.frameLayout = frameLayout;
    this.gradientImageView = gradientImageView;
    this.guestsCountEditText = guestsCountEditText;
    this.guestsCountInputLayout = guestsCountInputLayout;
    this.imageView = imageView;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.requiredFieldTextView = requiredFieldTextView;
    this.requirementsEditText = requirementsEditText;
    this.requirementsInputLayout = requirementsInputLayout;
    this.scrollView = scrollView;
    this.timeEditText = timeEditText;
    this.timeInputLayout = timeInputLayout;
    this.titleTextView = titleTextView;
    this.topOfCardView = topOfCardView;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeClickBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout parameters for the root. attachToParent is
    // false because there is nothing to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeClickBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind would search
    // the wrong view. The parent is still passed so that LayoutInflater can build layout
    // parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_le_click_booking, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeClickBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on break it still holds the id that was just not
    // found. The checks run in this fixed order, so when several views are absent only the first
    // is reported. For example, if both dateEditText and timeEditText are missing, the error names
    // dateEditText's id.
    missingId: {
      id = R.id.actionButton;
      // The cast throws ClassCastException if a view with this id exists but is not a Button. That
      // is a different failure from the missing-view NullPointerException at the end.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.agreementContainer;
      LinearLayout agreementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.appBarConstraint;
      ConstraintLayout appBarConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarConstraint == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Placed between the lookups without touching id, so a later break still reports the id of
      // the view that was actually missing, not a stale one.
      CoordinatorLayout constraintLayout = (CoordinatorLayout) rootView;

      id = R.id.dateEditText;
      TextInputEditText dateEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateInputLayout;
      TextInputLayout dateInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.guestsCountEditText;
      TextInputEditText guestsCountEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (guestsCountEditText == null) {
        break missingId;
      }

      id = R.id.guestsCountInputLayout;
      TextInputLayout guestsCountInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (guestsCountInputLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.requirementsEditText;
      TextInputEditText requirementsEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (requirementsEditText == null) {
        break missingId;
      }

      id = R.id.requirementsInputLayout;
      TextInputLayout requirementsInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (requirementsInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      TextInputEditText timeEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.timeInputLayout;
      TextInputLayout timeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topOfCardView;
      // Unlike most lookups here there is no cast, so only the absence of the id can fail.
      View topOfCardView = ViewBindings.findChildViewById(rootView, id);
      if (topOfCardView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // parameter, so the constructor receives the same object twice.
      return new FragmentLeClickBookingBinding((CoordinatorLayout) rootView, actionButton,
          addressTextView, agreementContainer, appBarConstraint, appBarLayout, backButton,
          constraintLayout, dateEditText, dateInputLayout, frameLayout, gradientImageView,
          guestsCountEditText, guestsCountInputLayout, imageView, nameEditText, nameInputLayout,
          phoneEditText, phoneInputLayout, requiredFieldTextView, requirementsEditText,
          requirementsInputLayout, scrollView, timeEditText, timeInputLayout, titleTextView,
          topOfCardView, view);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view as written in the layout rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract. A caller whose layout
    // lacks any one required view gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
