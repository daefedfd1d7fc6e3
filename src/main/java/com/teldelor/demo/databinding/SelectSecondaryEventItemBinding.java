/*
 * Gives typed references to the date, title and event-logo views of the
 * select_secondary_event_item layout, stored once by the protected constructor. The inflate
 * overloads build a new tree and bind wraps one already inflated, each with DataBindingUtil's
 * default component.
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

public abstract class SelectSecondaryEventItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.ImageView ivEventLogo;

  @NonNull
  public final android.widget.TextView title;

  /**
   * date and title are both TextView, so swapping them in a subclass call compiles but binds the
   * wrong text.
   */
  protected SelectSecondaryEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView date, android.widget.ImageView ivEventLogo, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.ivEventLogo = ivEventLogo;
    this.title = title;
  }

  @NonNull
  public static SelectSecondaryEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectSecondaryEventItemBinding>inflateInternal(inflater, R.layout.select_secondary_event_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectSecondaryEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SelectSecondaryEventItemBinding>inflateInternal(inflater, R.layout.select_secondary_event_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SelectSecondaryEventItemBinding bind(@NonNull View view) {
    // The cast assumes the returned binding belongs to this layout, which holds when the view was
    // inflated from select_secondary_event_item.
    return (SelectSecondaryEventItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_secondary_event_item);
  }
}
