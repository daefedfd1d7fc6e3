/*
 * Holds typed references to the four child views of the star_big layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes it to bind. bind looks each child up by id
 * in a fixed order and throws on the first one it cannot find, naming that id. Apart from these
 * final view references the binding keeps no state.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.IconTextView;
import com.google.android.material.card.MaterialCardView;

public final class StarBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView favAnimation;

  @NonNull
  public final IconTextView starIcon;

  @NonNull
  public final MaterialCardView starIconView;

  @NonNull
  public final ProgressBar starProgressBar;

  private StarBigBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView favAnimation,
      @NonNull IconTextView starIcon, @NonNull MaterialCardView starIconView,
      @NonNull ProgressBar starProgressBar) {
    this.rootView = rootView;
    this.favAnimation = favAnimation;
    this.starIcon = starIcon;
    this.starIconView = starIconView;
    this.starProgressBar = starProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned root is the layout's own
    // FrameLayout, which bind casts. Attaching happens by hand afterwards. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.star_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if only starIcon is absent, id is R.id.starIcon when control reaches the throw.
    missingId: {
      id = R.id.fav_animation;
      LottieAnimationView favAnimation = ViewBindings.findChildViewById(rootView, id);
      if (favAnimation == null) {
        break missingId;
      }

      id = R.id.starIcon;
      IconTextView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.starIconView;
      MaterialCardView starIconView = ViewBindings.findChildViewById(rootView, id);
      if (starIconView == null) {
        break missingId;
      }

      id = R.id.starProgressBar;
      ProgressBar starProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (starProgressBar == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new StarBigBinding((FrameLayout) rootView, favAnimation, starIcon, starIconView,
          starProgressBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
