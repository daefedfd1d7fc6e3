/*
 * Wraps a layout whose root is a FrameLayout, with no child references, and offers inflate and
 * bind factories that expose that root through getRoot. The inflater is always told not to attach;
 * the factory adds the view to the parent itself when asked and then binds the root.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;

/**
 * This class holds explicit reference to the child views
 */
public final class ScheduleTimeCurrentCellBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ScheduleTimeCurrentCellBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ScheduleTimeCurrentCellBinding inflate(LayoutInflater layoutInflater) {
    // No parent and no attachment, so the null parent is never used.
    return inflate(layoutInflater, null, false);
  }

  public static ScheduleTimeCurrentCellBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs. Attachment is done afterwards by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = layoutInflater.inflate(R.layout.schedule_time_current_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScheduleTimeCurrentCellBinding.bind(root);
  }

  public static ScheduleTimeCurrentCellBinding bind(View rootView) {
    // A null view throws NullPointerException here, and a view that is not a FrameLayout throws
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleTimeCurrentCellBinding((FrameLayout) rootView);
  }
}
