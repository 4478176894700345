/*
 * Wraps the item_chat layout, whose top view is a CardView, in an object with typed references to
 * its six named child views. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find. Once built, the root
 * and the fields never change.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatx.R;

public final class ItemChatBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. Bind casts the given view to CardView, so a root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This and every other public field is non-null, because bind only calls the constructor after
   * all six lookups succeed.
   */
  @NonNull
  public final TextView chatLastMessage;

  @NonNull
  public final LottieAnimationView chatLottie;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatPhoto;

  @NonNull
  public final TextView chatTimestamp;

  @NonNull
  public final TextView unreadCount;

  private ItemChatBinding(@NonNull CardView rootView, @NonNull TextView chatLastMessage,
      @NonNull LottieAnimationView chatLottie, @NonNull TextView chatName,
      @NonNull ImageView chatPhoto, @NonNull TextView chatTimestamp,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.chatLastMessage = chatLastMessage;
    this.chatLottie = chatLottie;
    this.chatName = chatName;
    this.chatPhoto = chatPhoto;
    this.chatTimestamp = chatTimestamp;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflate with true returns the
    // parent rather than the new root, and bind needs the root. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chatLastMessage;
      TextView chatLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatLastMessage == null) {
        break missingId;
      }

      id = R.id.chatLottie;
      LottieAnimationView chatLottie = ViewBindings.findChildViewById(rootView, id);
      if (chatLottie == null) {
        break missingId;
      }

      id = R.id.chatName;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chatPhoto;
      ImageView chatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoto == null) {
        break missingId;
      }

      id = R.id.chatTimestamp;
      TextView chatTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (chatTimestamp == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new ItemChatBinding((CardView) rootView, chatLastMessage, chatLottie, chatName,
          chatPhoto, chatTimestamp, unreadCount);
    }
    // For example, if only chatLottie is missing, id is R.id.chatLottie here, and the message ends
    // with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
