/*
 * Holds typed references to the views of the fragment_settings layout, so callers use fields
 * instead of looking views up again. Both inflate overloads inflate that layout and hand the root
 * to bind. bind looks up every required child by id, wraps the included toolbar in a
 * ViewToolbarTitleBinding, and passes everything to the private constructor. An instance therefore
 * exists only once every view has been found; otherwise bind throws, naming the first id that was
 * absent.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.kyleduo.switchbutton.SwitchButton;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

/**
 * Only bind calls the private constructor, and only after all of its lookups succeed, so no public
 * field of an instance is ever null.
 */
@SuppressWarnings("all")
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind passes the root view cast to CoordinatorLayout
   * for both; getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwitchButton chatsPushSwitch;

  @NonNull
  public final TextView chatsPushTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emailConfirmationView;

  @NonNull
  public final SwitchButton emailSwitch;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextInputEditText profileBirthday;

  @NonNull
  public final TextInputEditText profileEmail;

  @NonNull
  public final RadioGroup profileGender;

  @NonNull
  public final RadioButton profileMan;

  @NonNull
  public final TextInputEditText profileName;

  @NonNull
  public final TextInputEditText profilePatronymic;

  @NonNull
  public final TextInputEditText profilePhone;

  @NonNull
  public final TextInputEditText profileSurname;

  @NonNull
  public final RadioButton profileWoman;

  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final SwitchButton smsSwitch;

  @NonNull
  public final TextView smsTitle;

  /**
   * Holds a binding of the included toolbar layout rather than a plain view, so the toolbar's
   * inner views are reached through that object.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Only stores its arguments; all checking happens in bind before this is called.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SwitchButton chatsPushSwitch,
      @NonNull TextView chatsPushTitle, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView emailConfirmationView, @NonNull SwitchButton emailSwitch,
      @NonNull TextView emailTitle, @NonNull TextView infoMessage,
      @NonNull TextInputEditText profileBirthday, @NonNull TextInputEditText profileEmail,
      @NonNull RadioGroup profileGender, @NonNull RadioButton profileMan,
      @NonNull TextInputEditText profileName, @NonNull TextInputEditText profilePatronymic,
      @NonNull TextInputEditText profilePhone, @NonNull TextInputEditText profileSurname,
      @NonNull RadioButton profileWoman, @NonNull SwitchButton pushSwitch,
      @NonNull TextInputEditText regionEditText, @NonNull AppCompatButton saveButton,
      @NonNull SwitchButton smsSwitch, @NonNull TextView smsTitle,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatsPushSwitch = chatsPushSwitch;
    this.chatsPushTitle = chatsPushTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.emailConfirmationView = emailConfirmationView;
    this.emailSwitch = emailSwitch;
    this.emailTitle = emailTitle;
    this.infoMessage = infoMessage;
    this.profileBirthday = profileBirthday;
    this.profileEmail = profileEmail;
    this.profileGender = profileGender;
    this.profileMan = profileMan;
    this.profileName = profileName;
    this.profilePatronymic = profilePatronymic;
    this.profilePhone = profilePhone;
    this.profileSurname = profileSurname;
    this.profileWoman = profileWoman;
    this.pushSwitch = pushSwitch;
    this.regionEditText = regionEditText;
    this.saveButton = saveButton;
    this.smsSwitch = smsSwitch;
    this.smsTitle = smsTitle;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the layout's outermost view, which is the view a caller adds to a hierarchy or uses as
   * a fragment's content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout parameters for the root that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view fails the same way
    // on both paths.
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated here or elsewhere, but the root must be a
   * CoordinatorLayout; a root of any other type ends in a ClassCastException at the cast inside
   * the block.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block otherwise
    // ends only by returning, so the code after it runs only when a view is missing.
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and skips rootView itself, which is why the root
      // is cast further down instead of being looked up.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatsPushSwitch;
      SwitchButton chatsPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatsPushSwitch == null) {
        break missingId;
      }

      id = R.id.chatsPushTitle;
      TextView chatsPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatsPushTitle == null) {
        break missingId;
      }

      // The root doubles as the coordinatorLayout field; a root of another type fails at this
      // cast, after the three lookups above have already run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emailConfirmationView;
      TextView emailConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationView == null) {
        break missingId;
      }

      id = R.id.emailSwitch;
      SwitchButton emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.profileBirthday;
      TextInputEditText profileBirthday = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthday == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextInputEditText profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileGender;
      RadioGroup profileGender = ViewBindings.findChildViewById(rootView, id);
      if (profileGender == null) {
        break missingId;
      }

      id = R.id.profileMan;
      RadioButton profileMan = ViewBindings.findChildViewById(rootView, id);
      if (profileMan == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextInputEditText profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePatronymic;
      TextInputEditText profilePatronymic = ViewBindings.findChildViewById(rootView, id);
      if (profilePatronymic == null) {
        break missingId;
      }

      id = R.id.profilePhone;
      TextInputEditText profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profileSurname;
      TextInputEditText profileSurname = ViewBindings.findChildViewById(rootView, id);
      if (profileSurname == null) {
        break missingId;
      }

      id = R.id.profileWoman;
      RadioButton profileWoman = ViewBindings.findChildViewById(rootView, id);
      if (profileWoman == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      SwitchButton pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.smsSwitch;
      SwitchButton smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.smsTitle;
      TextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      // The included toolbar is first found as a plain View and must be present before its binding
      // is built.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding object, and that object is what the
      // toolbarLayout field stores.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // Reached only when every lookup above returned non-null; the root is cast again here, which
      // cannot fail because the same cast already succeeded.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBarLayout, chatsPushSwitch,
          chatsPushTitle, coordinatorLayout, emailConfirmationView, emailSwitch,
          emailTitle, infoMessage, profileBirthday, profileEmail, profileGender, profileMan,
          profileName, profilePatronymic, profilePhone, profileSurname, profileWoman, pushSwitch,
          regionEditText, saveButton, smsSwitch, smsTitle, binding_toolbarLayout);
    }
    // Turns the numeric id left over from the failed lookup into its resource name; for example,
    // if emailSwitch is absent, id still equals R.id.emailSwitch and the name has the form
    // package:id/emailSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so a layout that lacks a required view fails at bind time
    // with the missing id in the message, before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
