/*
 * Binds the message options menu layout, rooted in a CardView, to typed references for its five
 * option rows: copy, delete, info, reply and star. inflate builds the tree from
 * R.layout.message_setting_menu, attaches it only on request and passes the root to bind, which
 * can also be used alone on a tree inflated elsewhere. Every row is required: bind checks each id
 * in turn and throws, naming the first missing one, before any binding exists.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

public final class MessageSettingMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout optionCopy;

  @NonNull
  public final LinearLayout optionDelete;

  @NonNull
  public final LinearLayout optionInfo;

  @NonNull
  public final LinearLayout optionReply;

  @NonNull
  public final LinearLayout optionStar;

  private MessageSettingMenuBinding(@NonNull CardView rootView,
      @NonNull LinearLayout optionCopy, @NonNull LinearLayout optionDelete,
      @NonNull LinearLayout optionInfo, @NonNull LinearLayout optionReply,
      @NonNull LinearLayout optionStar) {
    this.rootView = rootView;
    this.optionCopy = optionCopy;
    this.optionDelete = optionDelete;
    this.optionInfo = optionInfo;
    this.optionReply = optionReply;
    this.optionStar = optionStar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attaching happens in
    // one place below.
    View root = inflater.inflate(R.layout.message_setting_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSettingMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.optionCopy;
      // findChildViewById searches below rootView, not rootView itself; if rootView is not a
      // ViewGroup every lookup finds nothing and bind fails here, reporting optionCopy.
      LinearLayout optionCopy = ViewBindings.findChildViewById(rootView, id);
      if (optionCopy == null) {
        break missingId;
      }

      id = R.id.optionDelete;
      LinearLayout optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionInfo;
      LinearLayout optionInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionInfo == null) {
        break missingId;
      }

      id = R.id.optionReply;
      LinearLayout optionReply = ViewBindings.findChildViewById(rootView, id);
      if (optionReply == null) {
        break missingId;
      }

      id = R.id.optionStar;
      LinearLayout optionStar = ViewBindings.findChildViewById(rootView, id);
      if (optionStar == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a non-CardView root that has all five rows fails with
      // ClassCastException rather than the missing-view error.
      return new MessageSettingMenuBinding((CardView) rootView, optionCopy, optionDelete, optionInfo,
          optionReply, optionStar);
    }
    // Example: if optionInfo is absent, id is R.id.optionInfo at the break and the message ends
    // with "com.example.chatx:id/optionInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
