/*
 * Gives typed access to the item_message_receiver layout: a LinearLayout root holding a profile
 * image and text views for the message, its time and a name. Callers inflate through either
 * overload or bind an existing view. Bind checks all four children and only then builds the
 * object, so a caller never holds a partly filled binding. A missing child produces a
 * NullPointerException naming its id.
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

public final class ItemMessageReceiverBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Bind casts to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public fields are final and non-null once construction succeeds.
   */
  @NonNull
  public final ImageView imageProfileReceiver;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView textNameReceiver;

  private ItemMessageReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageProfileReceiver, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull TextView textNameReceiver) {
    this.rootView = rootView;
    this.imageProfileReceiver = imageProfileReceiver;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.textNameReceiver = textNameReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflate with true would return the parent; layout params still
    // come from parent when one is given. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_message_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both messageText and messageTime are missing, the
      // exception names messageText.
      id = R.id.imageProfileReceiver;
      ImageView imageProfileReceiver = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileReceiver == null) {
        break missingId;
      }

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

      id = R.id.textNameReceiver;
      TextView textNameReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textNameReceiver == null) {
        break missingId;
      }

      return new ItemMessageReceiverBinding((LinearLayout) rootView, imageProfileReceiver,
          messageText, messageTime, textNameReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
