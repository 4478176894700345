/*
 * Binds the third onboarding screen: a ConstraintLayout root with title and description text views
 * and a Lottie view called lottieSettings. inflate creates the tree from R.layout.onboard_screen3
 * and forwards the root to bind. bind fetches each required child by id and either returns a
 * binding holding all three or throws naming the missing one.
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

public final class OnboardScreen3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView lottieSettings;

  @NonNull
  public final TextView title;

  private OnboardScreen3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull LottieAnimationView lottieSettings, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.lottieSettings = lottieSettings;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static OnboardScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout's own top view, while a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.onboard_screen3, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardScreen3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      // The search is scoped to rootView's descendants, so a view with this id elsewhere in the
      // window is not found.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lottieSettings;
      LottieAnimationView lottieSettings = ViewBindings.findChildViewById(rootView, id);
      if (lottieSettings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type would
      // be.
      return new OnboardScreen3Binding((ConstraintLayout) rootView, description, lottieSettings,
          title);
    }
    // Example: without lottieSettings, id holds R.id.lottieSettings and the exception text ends
    // with "id/lottieSettings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
