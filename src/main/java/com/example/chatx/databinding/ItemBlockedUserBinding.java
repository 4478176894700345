/*
 * Gives typed access to the four required views of the item_blocked_user layout, whose root must
 * be a LinearLayout. inflate builds the view tree and passes it to bind, which looks up each view
 * by id in order and throws NullPointerException naming the first missing one; otherwise it
 * returns a new binding holding the root and the four views.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

public final class ItemBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final Button unblockButton;

  /**
   * Private so that only bind, after its null checks, can create an instance; the two TextView
   * parameters are positional and must not be swapped.
   */
  private ItemBlockedUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView profilePhoto,
      @NonNull TextView textEmail, @NonNull TextView textName, @NonNull Button unblockButton) {
    this.rootView = rootView;
    this.profilePhoto = profilePhoto;
    this.textEmail = textEmail;
    this.textName = textName;
    this.unblockButton = unblockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the settings binding, attachToParent true needs a non-null parent, and the view is
    // added to it before bind checks anything.
    View root = inflater.inflate(R.layout.item_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Check order decides which id is reported: with both text_email and text_name absent, the
    // message names text_email.
    missingId: {
      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.unblock_button;
      Button unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // rather than the NullPointerException below.
      return new ItemBlockedUserBinding((LinearLayout) rootView, profilePhoto, textEmail, textName,
          unblockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
