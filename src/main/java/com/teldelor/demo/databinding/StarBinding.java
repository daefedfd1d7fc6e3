/*
 * Gives typed access to the progress bar and star icon of the star layout, whose root is a
 * FrameLayout. inflate creates the view tree detached and passes it to bind. bind finds
 * progressBar and then star_icon by id, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;

public final class StarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView starIcon;

  private StarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own view for bind. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is stored before its lookup, so when star_icon is missing the thrown message names
    // star_icon, not progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new StarBinding((FrameLayout) rootView, progressBar, starIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
