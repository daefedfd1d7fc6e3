/*
 * Gives typed access to the views of fragment_expofp_route_info, which shows arrival, distance and
 * time, each as a title and a value inside a container. It uses plain view binding without
 * variables: inflate builds the view tree, and bind then looks up each required child by ID and
 * wraps them all. A missing child fails at once instead of producing a partial binding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class FragmentExpofpRouteInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivalContainer;

  @NonNull
  public final DefiniteTextView arrivalTitle;

  @NonNull
  public final DefiniteTextView arrivalValue;

  @NonNull
  public final FrameLayout distanceContainer;

  @NonNull
  public final DefiniteTextView distanceTitle;

  @NonNull
  public final DefiniteTextView distanceValue;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final DefiniteTextView timeTitle;

  @NonNull
  public final DefiniteTextView timeValue;

  private FragmentExpofpRouteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivalContainer, @NonNull DefiniteTextView arrivalTitle,
      @NonNull DefiniteTextView arrivalValue, @NonNull FrameLayout distanceContainer,
      @NonNull DefiniteTextView distanceTitle, @NonNull DefiniteTextView distanceValue,
      @NonNull LinearLayout timeContainer, @NonNull DefiniteTextView timeTitle,
      @NonNull DefiniteTextView timeValue) {
    this.rootView = rootView;
    this.arrivalContainer = arrivalContainer;
    this.arrivalTitle = arrivalTitle;
    this.arrivalValue = arrivalValue;
    this.distanceContainer = distanceContainer;
    this.distanceTitle = distanceTitle;
    this.distanceValue = distanceValue;
    this.timeContainer = timeContainer;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpofpRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpofpRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so parent only supplies layout params and the
    // returned view is the layout's own root rather than parent, which bind needs; the root is
    // then added by hand. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_expofp_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpofpRouteInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a view is missing, the code after the block knows
    // which ID failed.
    int id;
    // Labeled block: any missing view breaks out to the exception below, and reaching the return
    // means all nine children were found.
    missingId: {
      id = R.id.arrival_container;
      // Returns null when no view with this ID exists under rootView; the target type comes from
      // the variable, so a view of another class fails here with a ClassCastException.
      LinearLayout arrivalContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrivalContainer == null) {
        break missingId;
      }

      id = R.id.arrival_title;
      DefiniteTextView arrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTitle == null) {
        break missingId;
      }

      id = R.id.arrival_value;
      DefiniteTextView arrivalValue = ViewBindings.findChildViewById(rootView, id);
      if (arrivalValue == null) {
        break missingId;
      }

      id = R.id.distance_container;
      FrameLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distance_title;
      DefiniteTextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distance_value;
      DefiniteTextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_title;
      DefiniteTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_value;
      DefiniteTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a view of that class or a subclass.
      return new FragmentExpofpRouteInfoBinding((LinearLayout) rootView, arrivalContainer,
          arrivalTitle, arrivalValue, distanceContainer, distanceTitle, distanceValue,
          timeContainer, timeTitle, timeValue);
    }
    // Turns the failing ID into its full resource name, in the form package:id/entry, for example
    // ending in id/time_value, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
