/*
 * Wraps the item_message_sender layout, a LinearLayout with a profile image and text views for
 * message text, time and sender name, in typed fields. The inflate overloads create the views and
 * pass the root to bind. Bind resolves the four children and constructs the binding only when
 * every one exists. Otherwise it throws a NullPointerException carrying the missing id's resource
 * name.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

public final class ItemMessageSenderBinding implements ViewBinding {
  /**
   * Returned by getRoot; a view passed to bind that is not a LinearLayout fails at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProfileSender;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView textNameSender;

  private ItemMessageSenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageProfileSender, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull TextView textNameSender) {
    this.rootView = rootView;
    this.imageProfileSender = imageProfileSender;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.textNameSender = textNameSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent there are no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that the inflated root is what bind receives. When attachToParent is
    // true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_message_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageProfileSender;
      ImageView imageProfileSender = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileSender == null) {
        break missingId;
      }

      // The same ids, R.id.messageText and R.id.messageTime, are looked up by the receiver
      // layout's binding too. The lookups stay separate because each one searches only under the
      // root it is given.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.textNameSender;
      TextView textNameSender = ViewBindings.findChildViewById(rootView, id);
      if (textNameSender == null) {
        break missingId;
      }

      return new ItemMessageSenderBinding((LinearLayout) rootView, imageProfileSender, messageText,
          messageTime, textNameSender);
    }
    // For example, with textNameSender missing, the earlier three lookups succeed, id ends as
    // R.id.textNameSender, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
