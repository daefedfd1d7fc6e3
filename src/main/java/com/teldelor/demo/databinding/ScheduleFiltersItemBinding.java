/*
 * Gives typed access to the schedule_filters_item layout: a FrameLayout root holding an ImageView,
 * a FrameLayout, a MaterialCardView and a DefiniteTextView. The inflate overloads inflate
 * detached, attach on request and return bind's result. bind resolves the four children in field
 * order and either builds the binding or throws NullPointerException naming the first id not
 * found.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleFiltersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkButton;

  /**
   * colorView and the root share the FrameLayout type, so only the constructor's argument order
   * keeps them apart.
   */
  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final DefiniteTextView titleText;

  private ScheduleFiltersItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkButton, @NonNull FrameLayout colorView,
      @NonNull MaterialCardView container, @NonNull DefiniteTextView titleText) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.colorView = colorView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.schedule_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFiltersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the view that
      // failed; for example, when only container is missing the message ends in id/container.
      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      DefiniteTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ScheduleFiltersItemBinding((FrameLayout) rootView, checkButton, colorView,
          container, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
