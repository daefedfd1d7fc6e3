/*
 * Abstract binding for the loader_calendar layout that exposes its synchronizing title TextView.
 * The static factories pass the layout id and the default binding component to ViewDataBinding.
 * The object they return is a subclass that fills in the title field from the inflated views.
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

public abstract class LoaderCalendarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView synchronizingTitle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The title
   * view arrives already resolved, so this constructor only stores it.
   */
  protected LoaderCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView synchronizingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.synchronizingTitle = synchronizingTitle;
  }

  @NonNull
  public static LoaderCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<LoaderCalendarBinding>inflateInternal(inflater, R.layout.loader_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoaderCalendarBinding>inflateInternal(inflater, R.layout.loader_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a loader_calendar tree that is already inflated. The cast assumes the binding that
   * ViewDataBinding finds for this layout id is of this type.
   */
  public static LoaderCalendarBinding bind(@NonNull View view) {
    return (LoaderCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loader_calendar);
  }
}
