/*
 * Typed handle for the calendar row layout. The factories inflate the row or wrap an existing one
 * and return a binding that exposes a colour swatch view and a title text view. Callers set both
 * directly, since the binding declares no variables.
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

public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View calendarColor;

  @NonNull
  public final android.widget.TextView calendarTitle;

  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View calendarColor, android.widget.TextView calendarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarColor = calendarColor;
    this.calendarTitle = calendarTitle;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root at once; when it is false, root only
    // shapes the layout params.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root lacks container layout params until it is attached.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCalendarBinding bind(@NonNull View view) {
    // Resolves an existing item_calendar view through DataBindingUtil with the default component.
    return (ItemCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calendar);
  }
}
