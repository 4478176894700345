/*
 * Binds the second onboarding screen, a ConstraintLayout root holding a title, a description and a
 * Lottie view stored as lottieSilentCall. Either inflate R.layout.onboard_screen2 through inflate,
 * which ends in bind, or call bind on an existing tree. Both produce a binding only when all three
 * children exist; otherwise an exception names the first missing id.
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

public final class OnboardScreen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView lottieSilentCall;

  @NonNull
  public final TextView title;

  private OnboardScreen2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull LottieAnimationView lottieSilentCall, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.lottieSilentCall = lottieSilentCall;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.onboard_screen2, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardScreen2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      // If rootView is not a ViewGroup, findChildViewById finds nothing and bind fails at this
      // first lookup, reporting R.id.description.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lottieSilentCall;
      LottieAnimationView lottieSilentCall = ViewBindings.findChildViewById(rootView, id);
      if (lottieSilentCall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new OnboardScreen2Binding((ConstraintLayout) rootView, description, lottieSilentCall,
          title);
    }
    // Only the first missing id is reported: if description and title are both absent, the message
    // names description alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
