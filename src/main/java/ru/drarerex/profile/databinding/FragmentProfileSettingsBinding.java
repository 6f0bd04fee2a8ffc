/*
 * Gives typed, non-null access to 53 views of the fragment_profile_settings layout, so callers
 * read fields instead of calling findViewById. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each id beneath the root one at a time in a
 * fixed order, and builds the object only when every lookup succeeds. The first id that is not
 * found stops the lookup and becomes a NullPointerException naming that resource. All fields are
 * final, so an instance always refers to the tree it was bound from.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.profile.R;
import ru.drarerex.profile.ui.settings.GenderView;

/**
 * Instances come only from bind, because the constructor is private; each public field is one
 * looked-up view, and the root is reached through getRoot.
 */
public final class FragmentProfileSettingsBinding {
  /**
   * The same View that was passed to bind, cast to CoordinatorLayout, so the layout's top element
   * has to be a CoordinatorLayout for binding to succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow the same alphabetical order of ids.
   * Constructor arguments are positional and many share a type such as TextView or ImageView, so
   * two swapped arguments would still compile; keeping the three lists aligned makes a mismatch
   * easy to spot.
   */
  @NonNull
  public final Button actionButton;

  /**
   * One of two StateView fields, the other being metadataStateView; both use the custom type from
   * the core_ui widgets package rather than a platform view.
   */
  @NonNull
  public final StateView actionStateView;

  /**
   * Bound like every other field even though it may only be needed for layout, so removing this id
   * from the XML would make bind throw unless this field and its lookup are removed too.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Birthday, email, name, patronymic and surname each come as a trio: the TextInputEditText, its
   * TextInputLayout and a TextView of its own for error text.
   */
  @NonNull
  public final TextInputEditText birthdayEditText;

  @NonNull
  public final TextView birthdayErrorTextView;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final ImageView chatDelimiterImageView;

  /**
   * Chat, email and sms notifications each bind a ConstraintLayout row, a title, a subtitle, a
   * SwitchButton from the kyleduo switchbutton library and a delimiter ImageView; the push group
   * binds the same set without a subtitle.
   */
  @NonNull
  public final ConstraintLayout chatNotificationsLayout;

  @NonNull
  public final TextView chatNotificationsSubtitleTextView;

  @NonNull
  public final SwitchButton chatNotificationsSwitchButton;

  @NonNull
  public final TextView chatNotificationsTitleTextView;

  /**
   * Unlike the trio fields, the contact center password has only an edit text and its layout, with
   * no separate error TextView.
   */
  @NonNull
  public final TextInputEditText contactCenterPasswordEditText;

  @NonNull
  public final TextInputLayout contactCenterPasswordInputLayout;

  /**
   * A second Button besides actionButton; both are looked up by id in the same way, with no extra
   * checks.
   */
  @NonNull
  public final Button deleteAccountButton;

  /**
   * The email group has this TextView in addition to emailErrorTextView, so code that shows email
   * messages has two separate text views to choose from.
   */
  @NonNull
  public final TextView emailConfirmationTextView;

  @NonNull
  public final ImageView emailDelimiterImageView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ConstraintLayout emailNotificationsLayout;

  @NonNull
  public final TextView emailNotificationsSubtitleTextView;

  @NonNull
  public final SwitchButton emailNotificationsSwitchButton;

  @NonNull
  public final TextView emailNotificationsTitleTextView;

  @NonNull
  public final TextView genderTitleTextView;

  /**
   * A custom view from the profile settings package, paired with genderTitleTextView as its
   * heading text.
   */
  @NonNull
  public final GenderView genderView;

  /**
   * The second StateView; it is a separate instance from actionStateView, so changes to one do not
   * show in the other.
   */
  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextView nameErrorTextView;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * A single title TextView shared by the four notification groups; none of them has a header of
   * its own.
   */
  @NonNull
  public final TextView notificationsTitleTextView;

  @NonNull
  public final TextInputEditText patronymicEditText;

  @NonNull
  public final TextView patronymicErrorTextView;

  @NonNull
  public final TextInputLayout patronymicInputLayout;

  /**
   * Phone has no error TextView; phoneWarningTextView below is the only extra text bound for it.
   */
  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView phoneWarningTextView;

  @NonNull
  public final ImageView pushDelimiterImageView;

  @NonNull
  public final ConstraintLayout pushNotificationsLayout;

  @NonNull
  public final SwitchButton pushNotificationsSwitchButton;

  @NonNull
  public final TextView pushNotificationsTitleTextView;

  /**
   * Region pairs its input with this ImageView and, like phone and the contact center password,
   * has no error TextView.
   */
  @NonNull
  public final ImageView regionArrowImageView;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final TextInputLayout regionInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView smsDelimiterImageView;

  @NonNull
  public final ConstraintLayout smsNotificationsLayout;

  @NonNull
  public final TextView smsNotificationsSubtitleTextView;

  @NonNull
  public final SwitchButton smsNotificationsSwitchButton;

  @NonNull
  public final TextView smsNotificationsTitleTextView;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextView surnameErrorTextView;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  /**
   * Last in alphabetical order, so it is also the last lookup in bind: a missing toolbar is
   * reported only after the 52 other views were found.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores references and runs no checks; the non-null guarantee on every field comes from
   * bind, which calls this only after every lookup returned a view.
   */
  private FragmentProfileSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText birthdayEditText,
      @NonNull TextView birthdayErrorTextView, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull ImageView chatDelimiterImageView,
      @NonNull ConstraintLayout chatNotificationsLayout,
      @NonNull TextView chatNotificationsSubtitleTextView,
      @NonNull SwitchButton chatNotificationsSwitchButton,
      @NonNull TextView chatNotificationsTitleTextView,
      @NonNull TextInputEditText contactCenterPasswordEditText,
      @NonNull TextInputLayout contactCenterPasswordInputLayout,
      @NonNull Button deleteAccountButton, @NonNull TextView emailConfirmationTextView,
      @NonNull ImageView emailDelimiterImageView, @NonNull TextInputEditText emailEditText,
      @NonNull TextView emailErrorTextView, @NonNull TextInputLayout emailInputLayout,
      @NonNull ConstraintLayout emailNotificationsLayout,
      @NonNull TextView emailNotificationsSubtitleTextView,
      @NonNull SwitchButton emailNotificationsSwitchButton,
      @NonNull TextView emailNotificationsTitleTextView, @NonNull TextView genderTitleTextView,
      @NonNull GenderView genderView, @NonNull StateView metadataStateView,
      @NonNull TextInputEditText nameEditText, @NonNull TextView nameErrorTextView,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextView notificationsTitleTextView,
      @NonNull TextInputEditText patronymicEditText, @NonNull TextView patronymicErrorTextView,
      @NonNull TextInputLayout patronymicInputLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull TextView phoneWarningTextView,
      @NonNull ImageView pushDelimiterImageView,
      @NonNull ConstraintLayout pushNotificationsLayout,
      @NonNull SwitchButton pushNotificationsSwitchButton,
      @NonNull TextView pushNotificationsTitleTextView,
      @NonNull ImageView regionArrowImageView, @NonNull TextInputEditText regionEditText,
      @NonNull TextInputLayout regionInputLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView smsDelimiterImageView,
      @NonNull ConstraintLayout smsNotificationsLayout,
      @NonNull TextView smsNotificationsSubtitleTextView,
      @NonNull SwitchButton smsNotificationsSwitchButton,
      @NonNull TextView smsNotificationsTitleTextView,
      @NonNull TextInputEditText surnameEditText, @NonNull TextView surnameErrorTextView,
      @NonNull TextInputLayout surnameInputLayout, @NonNull MaterialToolbar toolbar) {
    // Stored unchanged, so getRoot returns this exact instance and not a copy.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.birthdayEditText = birthdayEditText;
    this.birthdayErrorTextView = birthdayErrorTextView;
    this.birthdayInputLayout = birthdayInputLayout;
    this.chatDelimiterImageView = chatDelimiterImageView;
    this.chatNotificationsLayout = chatNotificationsLayout;
    this.chatNotificationsSubtitleTextView = chatNotificationsSubtitleTextView;
    this.chatNotificationsSwitchButton = chatNotificationsSwitchButton;
    this.chatNotificationsTitleTextView = chatNotificationsTitleTextView;
    this.contactCenterPasswordEditText = contactCenterPasswordEditText;
    this.contactCenterPasswordInputLayout = contactCenterPasswordInputLayout;
    this.deleteAccountButton = deleteAccountButton;
    this.emailConfirmationTextView = emailConfirmationTextView;
    this.emailDelimiterImageView = emailDelimiterImageView;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailInputLayout = emailInputLayout;
    this.emailNotificationsLayout = emailNotificationsLayout;
    this.emailNotificationsSubtitleTextView = emailNotificationsSubtitleTextView;
    this.emailNotificationsSwitchButton = emailNotificationsSwitchButton;
    this.emailNotificationsTitleTextView = emailNotificationsTitleTextView;
    this.genderTitleTextView = genderTitleTextView;
    this.genderView = genderView;
    this.metadataStateView = metadataStateView;
    this.nameEditText = nameEditText;
    this.nameErrorTextView = nameErrorTextView;
    this.nameInputLayout = nameInputLayout;
    this.notificationsTitleTextView = notificationsTitleTextView;
    this.patronymicEditText = patronymicEditText;
    this.patronymicErrorTextView = patronymicErrorTextView;
    this.patronymicInputLayout = patronymicInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneWarningTextView = phoneWarningTextView;
    this.pushDelimiterImageView = pushDelimiterImageView;
    this.pushNotificationsLayout = pushNotificationsLayout;
    this.pushNotificationsSwitchButton = pushNotificationsSwitchButton;
    this.pushNotificationsTitleTextView = pushNotificationsTitleTextView;
    this.regionArrowImageView = regionArrowImageView;
    this.regionEditText = regionEditText;
    this.regionInputLayout = regionInputLayout;
    this.scrollView = scrollView;
    this.smsDelimiterImageView = smsDelimiterImageView;
    this.smsNotificationsLayout = smsNotificationsLayout;
    this.smsNotificationsSubtitleTextView = smsNotificationsSubtitleTextView;
    this.smsNotificationsSwitchButton = smsNotificationsSwitchButton;
    this.smsNotificationsTitleTextView = smsNotificationsTitleTextView;
    this.surnameEditText = surnameEditText;
    this.surnameErrorTextView = surnameErrorTextView;
    this.surnameInputLayout = surnameInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout passed to bind; when the object came from inflate, that is the
   * root created from the layout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no ViewGroup to build
   * layout params from, so the root's own layout attributes are not turned into params.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params for the root even though it
   * is not attached during inflation.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs in order to cast it to CoordinatorLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. The root is
    // added before bind runs, so if bind then throws, the new root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required id is absent from the tree that was just inflated.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; rootView must be a CoordinatorLayout with all 53 ids
   * somewhere beneath it, or this throws.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block with its id for the error message.
    int id;
    // break missingId skips the return at the end of the block and continues at the error code
    // after it, with id still set to the lookup that failed. Only the first missing id in this
    // order is reported: if both emailEditText and toolbar are absent, the message names
    // emailEditText.
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the view that was
      // just tried.
      id = R.id.actionButton;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // result type comes from the local variable, so a view of another type under this id fails
      // with ClassCastException here instead of taking the break.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      id = R.id.birthdayEditText;
      TextInputEditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthdayErrorTextView;
      TextView birthdayErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayErrorTextView == null) {
        break missingId;
      }

      id = R.id.birthdayInputLayout;
      TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.chatDelimiterImageView;
      ImageView chatDelimiterImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatDelimiterImageView == null) {
        break missingId;
      }

      id = R.id.chatNotificationsLayout;
      ConstraintLayout chatNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.chatNotificationsSubtitleTextView;
      TextView chatNotificationsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.chatNotificationsSwitchButton;
      SwitchButton chatNotificationsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationsSwitchButton == null) {
        break missingId;
      }

      id = R.id.chatNotificationsTitleTextView;
      TextView chatNotificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationsTitleTextView == null) {
        break missingId;
      }

      id = R.id.contactCenterPasswordEditText;
      TextInputEditText contactCenterPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactCenterPasswordEditText == null) {
        break missingId;
      }

      id = R.id.contactCenterPasswordInputLayout;
      TextInputLayout contactCenterPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCenterPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.emailConfirmationTextView;
      TextView emailConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.emailDelimiterImageView;
      ImageView emailDelimiterImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailDelimiterImageView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorTextView;
      TextView emailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailNotificationsLayout;
      ConstraintLayout emailNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.emailNotificationsSubtitleTextView;
      TextView emailNotificationsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.emailNotificationsSwitchButton;
      SwitchButton emailNotificationsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsSwitchButton == null) {
        break missingId;
      }

      id = R.id.emailNotificationsTitleTextView;
      TextView emailNotificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsTitleTextView == null) {
        break missingId;
      }

      id = R.id.genderTitleTextView;
      TextView genderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTitleTextView == null) {
        break missingId;
      }

      id = R.id.genderView;
      // Looked up the same way as the platform views; an element of another type under this id
      // would fail at this assignment rather than at the null check.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameErrorTextView;
      TextView nameErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorTextView == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.notificationsTitleTextView;
      TextView notificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitleTextView == null) {
        break missingId;
      }

      id = R.id.patronymicEditText;
      TextInputEditText patronymicEditText = ViewBindings.findChildViewById(rootView, id);
      if (patronymicEditText == null) {
        break missingId;
      }

      id = R.id.patronymicErrorTextView;
      TextView patronymicErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (patronymicErrorTextView == null) {
        break missingId;
      }

      id = R.id.patronymicInputLayout;
      TextInputLayout patronymicInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (patronymicInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneWarningTextView;
      TextView phoneWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneWarningTextView == null) {
        break missingId;
      }

      id = R.id.pushDelimiterImageView;
      ImageView pushDelimiterImageView = ViewBindings.findChildViewById(rootView, id);
      if (pushDelimiterImageView == null) {
        break missingId;
      }

      id = R.id.pushNotificationsLayout;
      ConstraintLayout pushNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.pushNotificationsSwitchButton;
      SwitchButton pushNotificationsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsSwitchButton == null) {
        break missingId;
      }

      id = R.id.pushNotificationsTitleTextView;
      TextView pushNotificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTitleTextView == null) {
        break missingId;
      }

      id = R.id.regionArrowImageView;
      ImageView regionArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (regionArrowImageView == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.regionInputLayout;
      TextInputLayout regionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionInputLayout == null) {
        break missingId;
      }

      // Its order among the lookups comes from the alphabetical order of the names, not from where
      // the ScrollView sits in the tree.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smsDelimiterImageView;
      ImageView smsDelimiterImageView = ViewBindings.findChildViewById(rootView, id);
      if (smsDelimiterImageView == null) {
        break missingId;
      }

      id = R.id.smsNotificationsLayout;
      ConstraintLayout smsNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.smsNotificationsSubtitleTextView;
      TextView smsNotificationsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.smsNotificationsSwitchButton;
      SwitchButton smsNotificationsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationsSwitchButton == null) {
        break missingId;
      }

      id = R.id.smsNotificationsTitleTextView;
      TextView smsNotificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationsTitleTextView == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameErrorTextView;
      TextView surnameErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (surnameErrorTextView == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 53 views were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup passed, so a root of another type throws
      // ClassCastException here rather than the missing-view error. The arguments have to follow
      // the constructor's parameter order exactly.
      return new FragmentProfileSettingsBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, birthdayEditText, birthdayErrorTextView, birthdayInputLayout,
          chatDelimiterImageView, chatNotificationsLayout, chatNotificationsSubtitleTextView,
          chatNotificationsSwitchButton, chatNotificationsTitleTextView,
          contactCenterPasswordEditText, contactCenterPasswordInputLayout, deleteAccountButton,
          emailConfirmationTextView, emailDelimiterImageView, emailEditText, emailErrorTextView,
          emailInputLayout, emailNotificationsLayout, emailNotificationsSubtitleTextView,
          emailNotificationsSwitchButton, emailNotificationsTitleTextView, genderTitleTextView,
          genderView, metadataStateView, nameEditText, nameErrorTextView, nameInputLayout,
          notificationsTitleTextView, patronymicEditText, patronymicErrorTextView,
          patronymicInputLayout, phoneEditText, phoneInputLayout, phoneWarningTextView,
          pushDelimiterImageView, pushNotificationsLayout, pushNotificationsSwitchButton,
          pushNotificationsTitleTextView, regionArrowImageView, regionEditText, regionInputLayout,
          scrollView, smsDelimiterImageView, smsNotificationsLayout,
          smsNotificationsSubtitleTextView, smsNotificationsSwitchButton,
          smsNotificationsTitleTextView, surnameEditText, surnameErrorTextView, surnameInputLayout,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry; a missing toolbar, for example, gives a name ending in :id/toolbar. If
    // rootView's resources do not know the id, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers who want to handle a missing view have to catch NullPointerException; the message is
    // the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
