/*
 * Wraps the inflated verifying popup layout, a CardView root, and hands out typed references to
 * its five child views. Callers get an instance either from inflate, which builds the tree from
 * R.layout.layout_verifying and then delegates to bind, or from bind directly on a tree inflated
 * elsewhere. bind looks up every required child by id and throws, naming the first absent one,
 * before any object is built, so a returned binding never holds a null view.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatx.R;

public final class LayoutVerifyingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final LottieAnimationView lottieVerifying;

  @NonNull
  public final LinearLayout popupResult;

  @NonNull
  public final TextView tvPopupMessage;

  private LayoutVerifyingBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout ivClose, @NonNull LottieAnimationView lottieVerifying,
      @NonNull LinearLayout popupResult, @NonNull TextView tvPopupMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.lottieVerifying = lottieVerifying;
    this.popupResult = popupResult;
    this.tvPopupMessage = tvPopupMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params,
    // since no container exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the layout root itself; with true,
    // LayoutInflater would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_verifying, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      LinearLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieVerifying;
      LottieAnimationView lottieVerifying = ViewBindings.findChildViewById(rootView, id);
      if (lottieVerifying == null) {
        break missingId;
      }

      id = R.id.popupResult;
      LinearLayout popupResult = ViewBindings.findChildViewById(rootView, id);
      if (popupResult == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      TextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; the cast assumes the layout root is a
      // CardView and throws ClassCastException otherwise.
      return new LayoutVerifyingBinding((CardView) rootView, btnCancel, ivClose, lottieVerifying,
          popupResult, tvPopupMessage);
    }
    // id still holds the value set just before the break, so if ivClose is absent the message
    // names it, e.g. "com.example.chatx:id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
