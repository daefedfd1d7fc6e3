/*
 * Binds the select_event_title_item layout and exposes its one named view, the tvTitle text view,
 * as a final field. Inflate and bind both use the default component from DataBindingUtil, and bind
 * expects a view inflated from this same layout.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class SelectEventTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  protected SelectEventTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SelectEventTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the inflated view to it. Passing false still
    // uses the root to build layout parameters but leaves the view detached.
    return ViewDataBinding.<SelectEventTitleItemBinding>inflateInternal(inflater, R.layout.select_event_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectEventTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SelectEventTitleItemBinding>inflateInternal(inflater, R.layout.select_event_title_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SelectEventTitleItemBinding bind(@NonNull View view) {
    return (SelectEventTitleItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_event_title_item);
  }
}
