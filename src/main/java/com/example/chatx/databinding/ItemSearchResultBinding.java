/*
 * Binds the item_search_result layout, rooted at a LinearLayout, to eight typed child views:
 * layouts, a button, images and text views such as the user's name, photo, status and a blocked
 * message. Both inflate overloads produce a view and send it to bind. Bind checks each child in
 * turn and builds the binding only when all eight are present. The first missing child stops the
 * checks, and its id's resource name goes into a NullPointerException.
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

public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from R.id.a under the root. Like every other public field, it is non-null after bind
   * succeeds.
   */
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView blockedMessage;

  @NonNull
  public final Button btnStartChat;

  @NonNull
  public final ImageView ivClearUser;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final TextView youLabel;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout a,
      @NonNull TextView blockedMessage, @NonNull Button btnStartChat,
      @NonNull ImageView ivClearUser, @NonNull TextView userName, @NonNull ImageView userPhoto,
      @NonNull TextView userStatus, @NonNull TextView youLabel) {
    this.rootView = rootView;
    this.a = a;
    this.blockedMessage = blockedMessage;
    this.btnStartChat = btnStartChat;
    this.ivClearUser = ivClearUser;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.userStatus = userStatus;
    this.youLabel = youLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach stays false so that bind gets the new
    // root rather than the parent, and attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This is the first lookup; if this view is absent, no other child is checked and the
      // message names the resource of R.id.a.
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.blockedMessage;
      TextView blockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (blockedMessage == null) {
        break missingId;
      }

      id = R.id.btnStartChat;
      Button btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.ivClearUser;
      ImageView ivClearUser = ViewBindings.findChildViewById(rootView, id);
      if (ivClearUser == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.userStatus;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.youLabel;
      TextView youLabel = ViewBindings.findChildViewById(rootView, id);
      if (youLabel == null) {
        break missingId;
      }

      // The constructor receives the views in the same order the lookups ran, which is also the
      // order of the fields.
      return new ItemSearchResultBinding((LinearLayout) rootView, a, blockedMessage, btnStartChat,
          ivClearUser, userName, userPhoto, userStatus, youLabel);
    }
    // For example, when userPhoto is missing after userName was found, id is R.id.userPhoto and
    // the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
