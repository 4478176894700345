/*
 * Binds the item_encryption_banner layout, rooted at a LinearLayout, to typed references for its
 * two text views. Both inflate overloads delegate to bind, which needs both views present and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

public final class ItemEncryptionBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the supplied view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView learnMoreText;

  private ItemEncryptionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerText, @NonNull TextView learnMoreText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEncryptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEncryptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view the inflated root while
    // still taking layout params from parent. Attaching then happens by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_encryption_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEncryptionBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.learnMoreText;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      return new ItemEncryptionBannerBinding((LinearLayout) rootView, bannerText, learnMoreText);
    }
    // If bannerText is found but learnMoreText is not, id still holds R.id.learnMoreText, and that
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
