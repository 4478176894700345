/*
 * Binds the fourth onboarding screen, whose ConstraintLayout root contains attractiveTitle,
 * attractiveDescription and lottieAttractive. The flow is inflate, attach if requested, then bind.
 * bind checks the three ids in a fixed order and stops at the first absent one, throwing an
 * exception with that id's resource name, so a returned binding never holds a null view.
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

public final class OnboardScreen4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attractiveDescription;

  @NonNull
  public final TextView attractiveTitle;

  @NonNull
  public final LottieAnimationView lottieAttractive;

  private OnboardScreen4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attractiveDescription, @NonNull TextView attractiveTitle,
      @NonNull LottieAnimationView lottieAttractive) {
    this.rootView = rootView;
    this.attractiveDescription = attractiveDescription;
    this.attractiveTitle = attractiveTitle;
    this.lottieAttractive = lottieAttractive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload producing an unattached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; with true, LayoutInflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.onboard_screen4, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardScreen4Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attractiveDescription;
      // attractiveDescription is looked up before attractiveTitle, so a layout missing both
      // reports attractiveDescription.
      TextView attractiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (attractiveDescription == null) {
        break missingId;
      }

      id = R.id.attractiveTitle;
      TextView attractiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (attractiveTitle == null) {
        break missingId;
      }

      id = R.id.lottieAttractive;
      LottieAnimationView lottieAttractive = ViewBindings.findChildViewById(rootView, id);
      if (lottieAttractive == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException even
      // when all children are present.
      return new OnboardScreen4Binding((ConstraintLayout) rootView, attractiveDescription,
          attractiveTitle, lottieAttractive);
    }
    // getResourceName turns the int id into a readable "package:id/name" string, e.g.
    // "com.example.chatx:id/lottieAttractive" when the Lottie view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
