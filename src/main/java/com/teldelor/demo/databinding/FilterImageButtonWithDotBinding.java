/*
 * View-binding wrapper for filter_image_button_with_dot, giving typed access to its FrameLayout
 * root, the filter ImageButton and a marker View. inflate always inflates detached, adds the root
 * to the parent itself when asked, then hands the root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldelor.demo.R;

public final class FilterImageButtonWithDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton filterBtn;

  @NonNull
  public final View marker;

  private FilterImageButtonWithDotBinding(@NonNull FrameLayout rootView, @NonNull ImageButton filterBtn, @NonNull View marker) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.marker = marker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterImageButtonWithDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterImageButtonWithDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.filter_image_button_with_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterImageButtonWithDotBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.filter_btn;
      ImageButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a FrameLayout.
      return new FilterImageButtonWithDotBinding((FrameLayout) rootView, filterBtn, marker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
