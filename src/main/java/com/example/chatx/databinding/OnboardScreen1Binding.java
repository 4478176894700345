/*
 * Binds the first onboarding screen layout, rooted in a ConstraintLayout, to its title text,
 * description text and Lottie animation view. inflate reads R.layout.onboard_screen1, attaches the
 * root only if asked, and hands it to bind. bind resolves all three children or throws an
 * exception naming the first missing id.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatx.R;

public final class OnboardScreen1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView titleText;

  private OnboardScreen1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.lottieAnimationView = lottieAnimationView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so bind receives the layout root rather than the parent
    // LayoutInflater returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.onboard_screen1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardScreen1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run descText, lottieAnimationView, titleText; that order decides which id the
      // error reports when several are missing.
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast succeeds only if the layout root is one; it runs after all three
      // views are found.
      return new OnboardScreen1Binding((ConstraintLayout) rootView, descText, lottieAnimationView,
          titleText);
    }
    // For example, a layout lacking titleText yields "Missing required view with ID:
    // com.example.chatx:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
