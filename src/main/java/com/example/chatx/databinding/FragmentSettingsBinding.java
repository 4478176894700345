/*
 * Gives typed access to the forty-eight required views of the fragment_settings layout, whose root
 * must be a FrameLayout. The two inflate overloads build the view tree and pass its root to bind,
 * which is the only code that creates an instance. bind looks up every view by id in a fixed order
 * and throws at the first missing one, so any instance it returns holds a non-null reference in
 * every field. Each call to inflate or bind builds a new binding object, and all its references
 * point at the live views rather than at copies.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

/**
 * Immutable once built: every field is final and is assigned exactly once in the private
 * constructor, so callers can read fields without null checks.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root that bind received, already cast to FrameLayout; getRoot returns this same object on
   * every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView arrowIcon2;

  @NonNull
  public final ImageView arrowIcon3;

  @NonNull
  public final ImageView arrowIconFeedback;

  @NonNull
  public final ImageView arrowIconHelp;

  @NonNull
  public final ImageView arrowIconSecurity;

  @NonNull
  public final ImageView arrowiconcontact;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final LinearLayout contactExpandable;

  @NonNull
  public final TextView contactInsta;

  @NonNull
  public final LinearLayout contactSection;

  @NonNull
  public final ImageView copyUpiBtn;

  @NonNull
  public final ImageView devImage;

  @NonNull
  public final LinearLayout devInfoLayout;

  @NonNull
  public final LinearLayout donate;

  @NonNull
  public final LinearLayout donateContent;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout feature1Layout;

  @NonNull
  public final LinearLayout feature2Layout;

  @NonNull
  public final LinearLayout feedbackContent;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass, otherwise
   * bind fails while assigning it.
   */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final LinearLayout feedbackSection;

  @NonNull
  public final LinearLayout helpContent;

  @NonNull
  public final LinearLayout helpHeader;

  @NonNull
  public final TextView helpMoreLink;

  @NonNull
  public final LinearLayout howToUse;

  @NonNull
  public final LinearLayout howToUseContent;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout knowAbtDev;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSettingsOptions;

  @NonNull
  public final LinearLayout llSettingsOptions2;

  @NonNull
  public final LinearLayout llSettingsOptions3;

  @NonNull
  public final LinearLayout llSettingsOptions4;

  @NonNull
  public final LinearLayout llSettingsOptions5;

  @NonNull
  public final ImageView qrimage;

  @NonNull
  public final TextView reportConcern;

  @NonNull
  public final LinearLayout securityContent;

  @NonNull
  public final LinearLayout securityHeader;

  @NonNull
  public final Button sendFeedbackBtn;

  /**
   * Declared as the framework android.widget.Switch, so the view with this id must be that class
   * or a subclass of it, or bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final Switch switchNightMode;

  @NonNull
  public final Switch switchNotifications;

  @NonNull
  public final Switch switchPrivateAccount;

  @NonNull
  public final TextView upiIdText;

  @NonNull
  public final TextView viewPrivacyPolicy;

  @NonNull
  public final TextView visitWebsite;

  @NonNull
  public final TextView visitWebsite2;

  /**
   * Private so that only bind can build an instance, after it has rejected any missing view.
   * Arguments are positional and many share a type, so swapping two LinearLayout or TextView
   * arguments still compiles but wires fields to the wrong views; bind's call must keep this exact
   * order.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout a,
      @NonNull ImageView arrowIcon, @NonNull ImageView arrowIcon2, @NonNull ImageView arrowIcon3,
      @NonNull ImageView arrowIconFeedback, @NonNull ImageView arrowIconHelp,
      @NonNull ImageView arrowIconSecurity, @NonNull ImageView arrowiconcontact,
      @NonNull TextView contactEmail, @NonNull LinearLayout contactExpandable,
      @NonNull TextView contactInsta, @NonNull LinearLayout contactSection,
      @NonNull ImageView copyUpiBtn, @NonNull ImageView devImage,
      @NonNull LinearLayout devInfoLayout, @NonNull LinearLayout donate,
      @NonNull LinearLayout donateContent, @NonNull TextView emailText,
      @NonNull LinearLayout feature1Layout, @NonNull LinearLayout feature2Layout,
      @NonNull LinearLayout feedbackContent, @NonNull EditText feedbackInput,
      @NonNull LinearLayout feedbackSection, @NonNull LinearLayout helpContent,
      @NonNull LinearLayout helpHeader, @NonNull TextView helpMoreLink,
      @NonNull LinearLayout howToUse, @NonNull LinearLayout howToUseContent,
      @NonNull ImageView ivProfileAvatar, @NonNull LinearLayout knowAbtDev,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llSettingsOptions,
      @NonNull LinearLayout llSettingsOptions2, @NonNull LinearLayout llSettingsOptions3,
      @NonNull LinearLayout llSettingsOptions4, @NonNull LinearLayout llSettingsOptions5,
      @NonNull ImageView qrimage, @NonNull TextView reportConcern,
      @NonNull LinearLayout securityContent, @NonNull LinearLayout securityHeader,
      @NonNull Button sendFeedbackBtn, @NonNull Switch switchNightMode,
      @NonNull Switch switchNotifications, @NonNull Switch switchPrivateAccount,
      @NonNull TextView upiIdText, @NonNull TextView viewPrivacyPolicy,
      @NonNull TextView visitWebsite, @NonNull TextView visitWebsite2) {
    // Plain reference assignment with no checks, so the fields alias views in the hierarchy and
    // changes made through them show on screen.
    this.rootView = rootView;
    this.a = a;
    this.arrowIcon = arrowIcon;
    this.arrowIcon2 = arrowIcon2;
    this.arrowIcon3 = arrowIcon3;
    this.arrowIconFeedback = arrowIconFeedback;
    this.arrowIconHelp = arrowIconHelp;
    this.arrowIconSecurity = arrowIconSecurity;
    this.arrowiconcontact = arrowiconcontact;
    this.contactEmail = contactEmail;
    this.contactExpandable = contactExpandable;
    this.contactInsta = contactInsta;
    this.contactSection = contactSection;
    this.copyUpiBtn = copyUpiBtn;
    this.devImage = devImage;
    this.devInfoLayout = devInfoLayout;
    this.donate = donate;
    this.donateContent = donateContent;
    this.emailText = emailText;
    this.feature1Layout = feature1Layout;
    this.feature2Layout = feature2Layout;
    this.feedbackContent = feedbackContent;
    this.feedbackInput = feedbackInput;
    this.feedbackSection = feedbackSection;
    this.helpContent = helpContent;
    this.helpHeader = helpHeader;
    this.helpMoreLink = helpMoreLink;
    this.howToUse = howToUse;
    this.howToUseContent = howToUseContent;
    this.ivProfileAvatar = ivProfileAvatar;
    this.knowAbtDev = knowAbtDev;
    this.llProfile = llProfile;
    this.llSettingsOptions = llSettingsOptions;
    this.llSettingsOptions2 = llSettingsOptions2;
    this.llSettingsOptions3 = llSettingsOptions3;
    this.llSettingsOptions4 = llSettingsOptions4;
    this.llSettingsOptions5 = llSettingsOptions5;
    this.qrimage = qrimage;
    this.reportConcern = reportConcern;
    this.securityContent = securityContent;
    this.securityHeader = securityHeader;
    this.sendFeedbackBtn = sendFeedbackBtn;
    this.switchNightMode = switchNightMode;
    this.switchNotifications = switchNotifications;
    this.switchPrivateAccount = switchPrivateAccount;
    this.upiIdText = upiIdText;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.visitWebsite = visitWebsite;
    this.visitWebsite2 = visitWebsite2;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout and returns the stored root, never a new
   * view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root element are not turned into layout
   * params, and the view is left unattached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, so its type can shape the root's
   * layout params while the view stays detached; attaching is then done by hand with addView. If
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching happens before bind, so if bind then throws, the inflated root is already a child
    // of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only within the inflated subtree, not the wider parent hierarchy.
    return bind(root);
  }

  /**
   * Works on any view whose subtree has these ids, not only one made by inflate, but the root
   * itself must be a FrameLayout because of the cast in the return. The labeled block's only
   * normal exit is that return, so control reaching the lines after the block means a lookup came
   * back null.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and falls through to the throw. The label shares
    // its name with the string local declared after the block, which Java allows because labels
    // and variables live in separate namespaces.
    missingId: {
      id = R.id.a;
      // The generic lookup returns whatever type the receiving variable declares, so a view of the
      // wrong class under this id makes the assignment throw ClassCastException instead of taking
      // the null path.
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Worked case: if arrow_icon2 and arrow_icon3 are both absent, this break leaves id equal to
      // R.id.arrow_icon2 and the later lookups never run, so only arrow_icon2 is named in the
      // exception.
      id = R.id.arrow_icon2;
      ImageView arrowIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon2 == null) {
        break missingId;
      }

      id = R.id.arrow_icon3;
      ImageView arrowIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon3 == null) {
        break missingId;
      }

      id = R.id.arrow_icon_feedback;
      ImageView arrowIconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconFeedback == null) {
        break missingId;
      }

      id = R.id.arrow_icon_help;
      ImageView arrowIconHelp = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconHelp == null) {
        break missingId;
      }

      id = R.id.arrow_icon_security;
      ImageView arrowIconSecurity = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconSecurity == null) {
        break missingId;
      }

      id = R.id.arrowiconcontact;
      ImageView arrowiconcontact = ViewBindings.findChildViewById(rootView, id);
      if (arrowiconcontact == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_expandable;
      LinearLayout contactExpandable = ViewBindings.findChildViewById(rootView, id);
      if (contactExpandable == null) {
        break missingId;
      }

      id = R.id.contact_insta;
      TextView contactInsta = ViewBindings.findChildViewById(rootView, id);
      if (contactInsta == null) {
        break missingId;
      }

      id = R.id.contact_section;
      LinearLayout contactSection = ViewBindings.findChildViewById(rootView, id);
      if (contactSection == null) {
        break missingId;
      }

      id = R.id.copy_upi_btn;
      ImageView copyUpiBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyUpiBtn == null) {
        break missingId;
      }

      id = R.id.devImage;
      ImageView devImage = ViewBindings.findChildViewById(rootView, id);
      if (devImage == null) {
        break missingId;
      }

      id = R.id.dev_info_layout;
      LinearLayout devInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (devInfoLayout == null) {
        break missingId;
      }

      id = R.id.donate;
      LinearLayout donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.donate_content;
      LinearLayout donateContent = ViewBindings.findChildViewById(rootView, id);
      if (donateContent == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.feature1_layout;
      LinearLayout feature1Layout = ViewBindings.findChildViewById(rootView, id);
      if (feature1Layout == null) {
        break missingId;
      }

      id = R.id.feature2_layout;
      LinearLayout feature2Layout = ViewBindings.findChildViewById(rootView, id);
      if (feature2Layout == null) {
        break missingId;
      }

      id = R.id.feedbackContent;
      LinearLayout feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      // Like every lookup here, a null result ends the search immediately; no partial binding is
      // ever built or returned.
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedbackSection;
      LinearLayout feedbackSection = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSection == null) {
        break missingId;
      }

      id = R.id.helpContent;
      LinearLayout helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.helpHeader;
      LinearLayout helpHeader = ViewBindings.findChildViewById(rootView, id);
      if (helpHeader == null) {
        break missingId;
      }

      id = R.id.help_more_link;
      TextView helpMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (helpMoreLink == null) {
        break missingId;
      }

      id = R.id.how_to_use;
      LinearLayout howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.how_to_use_content;
      LinearLayout howToUseContent = ViewBindings.findChildViewById(rootView, id);
      if (howToUseContent == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.know_abt_dev;
      LinearLayout knowAbtDev = ViewBindings.findChildViewById(rootView, id);
      if (knowAbtDev == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_settings_options;
      LinearLayout llSettingsOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsOptions == null) {
        break missingId;
      }

      id = R.id.ll_settings_options2;
      LinearLayout llSettingsOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsOptions2 == null) {
        break missingId;
      }

      id = R.id.ll_settings_options3;
      LinearLayout llSettingsOptions3 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsOptions3 == null) {
        break missingId;
      }

      id = R.id.ll_settings_options4;
      LinearLayout llSettingsOptions4 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsOptions4 == null) {
        break missingId;
      }

      id = R.id.ll_settings_options5;
      LinearLayout llSettingsOptions5 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsOptions5 == null) {
        break missingId;
      }

      // Order of these checks matters only for which id gets reported when several views are
      // missing; a complete layout passes all of them whatever the order.
      id = R.id.qrimage;
      ImageView qrimage = ViewBindings.findChildViewById(rootView, id);
      if (qrimage == null) {
        break missingId;
      }

      id = R.id.report_concern;
      TextView reportConcern = ViewBindings.findChildViewById(rootView, id);
      if (reportConcern == null) {
        break missingId;
      }

      id = R.id.securityContent;
      LinearLayout securityContent = ViewBindings.findChildViewById(rootView, id);
      if (securityContent == null) {
        break missingId;
      }

      id = R.id.securityHeader;
      LinearLayout securityHeader = ViewBindings.findChildViewById(rootView, id);
      if (securityHeader == null) {
        break missingId;
      }

      id = R.id.sendFeedbackBtn;
      Button sendFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      Switch switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      Switch switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switch_private_account;
      Switch switchPrivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateAccount == null) {
        break missingId;
      }

      id = R.id.upiIdText;
      TextView upiIdText = ViewBindings.findChildViewById(rootView, id);
      if (upiIdText == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      TextView viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.visit_website;
      TextView visitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (visitWebsite == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null, so the constructor below cannot
      // receive a null.
      id = R.id.visit_website2;
      TextView visitWebsite2 = ViewBindings.findChildViewById(rootView, id);
      if (visitWebsite2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, when the root is
      // some other view type; the argument order must match the constructor's parameter list one
      // for one.
      return new FragmentSettingsBinding((FrameLayout) rootView, a, arrowIcon, arrowIcon2,
          arrowIcon3, arrowIconFeedback, arrowIconHelp, arrowIconSecurity, arrowiconcontact,
          contactEmail, contactExpandable, contactInsta, contactSection, copyUpiBtn, devImage,
          devInfoLayout, donate, donateContent, emailText, feature1Layout, feature2Layout,
          feedbackContent, feedbackInput, feedbackSection, helpContent, helpHeader, helpMoreLink,
          howToUse, howToUseContent, ivProfileAvatar, knowAbtDev, llProfile, llSettingsOptions,
          llSettingsOptions2, llSettingsOptions3, llSettingsOptions4, llSettingsOptions5, qrimage,
          reportConcern, securityContent, securityHeader, sendFeedbackBtn, switchNightMode,
          switchNotifications, switchPrivateAccount, upiIdText, viewPrivacyPolicy, visitWebsite,
          visitWebsite2);
    }
    // getResourceName gives the qualified name in package:type/entry form, for example
    // com.example.chatx:id/arrow_icon2, so the message names the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces to callers as this NullPointerException; nothing
    // here retries or falls back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
