/*
 * Holds typed references to the profile photo, remove button and two text views of the
 * item_favourite_user layout, whose root is a CardView. Either inflate overload creates the view
 * tree and hands it to bind. Bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first one absent. The returned object keeps these references for
 * its lifetime.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

public final class ItemFavouriteUserBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the supplied view to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  private ItemFavouriteUserBinding(@NonNull CardView rootView, @NonNull ImageView profilePhoto,
      @NonNull Button removeButton, @NonNull TextView textEmail, @NonNull TextView textName) {
    this.rootView = rootView;
    this.profilePhoto = profilePhoto;
    this.removeButton = removeButton;
    this.textEmail = textEmail;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving the root detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the root view, not the parent, comes back for
    // bind. A true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favourite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ids here use underscores while the fields are camel-cased; for example,
      // R.id.text_email fills textEmail.
      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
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

      return new ItemFavouriteUserBinding((CardView) rootView, profilePhoto, removeButton,
          textEmail, textName);
    }
    // The id left by the block is turned into its full resource name, so a missing remove_button
    // shows up by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
