/*
 * Typed binding for fragment_select_calendar, exposing a back button, two text views, a
 * RecyclerView for the calendar list and the nested binding of an included loader_calendar layout.
 * All five are final and set once by the subclass constructor, and there are no bindable
 * variables. Static inflate and bind methods build instances through the default component.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public abstract class FragmentSelectCalendarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button backBtn;

  @NonNull
  public final android.widget.TextView selectCalendarTitle;

  @NonNull
  public final android.widget.TextView selectCalendarSynchronize;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView calendarList;

  /**
   * The include is held as its own binding object rather than a plain view, so its views are
   * reached through it and it keeps its own dirty state.
   */
  @NonNull
  public final LoaderCalendarBinding loader;

  /**
   * Argument order must match the casts each subclass applies to its bindings array.
   */
  protected FragmentSelectCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button backBtn, android.widget.TextView selectCalendarTitle, android.widget.TextView selectCalendarSynchronize, androidx.recyclerview.widget.RecyclerView calendarList, LoaderCalendarBinding loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.selectCalendarTitle = selectCalendarTitle;
    this.selectCalendarSynchronize = selectCalendarSynchronize;
    this.calendarList = calendarList;
    this.loader = loader;
  }

  @NonNull
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, which also supplies layout parameters.
    return ViewDataBinding.<FragmentSelectCalendarBinding>inflateInternal(inflater, R.layout.fragment_select_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for the root layout parameters.
    return ViewDataBinding.<FragmentSelectCalendarBinding>inflateInternal(inflater, R.layout.fragment_select_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectCalendarBinding bind(@NonNull View view) {
    // The cast relies on the binding for this view having been built for fragment_select_calendar.
    return (FragmentSelectCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_calendar);
  }
}
