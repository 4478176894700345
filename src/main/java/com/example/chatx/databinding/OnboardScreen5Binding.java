/*
 * Binds the fifth onboarding screen: a ConstraintLayout root with app title, tagline and sub text
 * views, a Lottie view named lottieStart and a Button named nextButton. inflate builds
 * R.layout.onboard_screen5, attaches the root on request and calls bind. bind resolves all five
 * children by id in a fixed order and either returns a binding with every field set or throws
 * naming the first absent id.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatx.R;

public final class OnboardScreen5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView tagline;

  private OnboardScreen5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull LottieAnimationView lottieStart, @NonNull Button nextButton,
      @NonNull TextView subText, @NonNull TextView tagline) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.lottieStart = lottieStart;
    this.nextButton = nextButton;
    this.subText = subText;
    this.tagline = tagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardScreen5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardScreen5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind requires;
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.onboard_screen5, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardScreen5Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.lottieStart;
      LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieStart == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // The generic lookup result is cast to Button at this assignment; a view with this id of
      // another type throws ClassCastException rather than breaking out.
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tagline;
      TextView tagline = ViewBindings.findChildViewById(rootView, id);
      if (tagline == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a ConstraintLayout for this cast.
      return new OnboardScreen5Binding((ConstraintLayout) rootView, appTitle, lottieStart,
          nextButton, subText, tagline);
    }
    // Example: a layout without tagline, the last lookup, passes the four earlier checks and then
    // reports "com.example.chatx:id/tagline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
