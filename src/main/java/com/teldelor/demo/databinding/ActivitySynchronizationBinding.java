/*
 * Abstract binding type for the synchronization activity layout, with no view fields. Its static
 * factories either inflate that layout through the default component or bind to a view already
 * inflated from it.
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

public abstract class ActivitySynchronizationBinding extends ViewDataBinding {
  protected ActivitySynchronizationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout params; with true the new tree is added
    // to it.
    return ViewDataBinding.<ActivitySynchronizationBinding>inflateInternal(inflater, R.layout.activity_synchronization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySynchronizationBinding>inflateInternal(inflater, R.layout.activity_synchronization, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySynchronizationBinding bind(@NonNull View view) {
    // The view must come from this layout, or the cast to this type fails.
    return (ActivitySynchronizationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_synchronization);
  }
}
