/*
 * Wraps the schedule_filters_divider layout, which has no bound child views, so a binding is just
 * its FrameLayout root returned by getRoot().
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

import androidx.viewbinding.ViewBinding;

public final class ScheduleFiltersDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ScheduleFiltersDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFiltersDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFiltersDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind receives the inflated root rather than the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.schedule_filters_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFiltersDividerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null argument a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleFiltersDividerBinding((FrameLayout) rootView);
  }
}
