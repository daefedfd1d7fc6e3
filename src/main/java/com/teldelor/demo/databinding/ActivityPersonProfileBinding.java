/*
 * Provides static factories that inflate the activity_person_profile layout or wrap a view already
 * built from it, and return its binding. Each path passes the layout id and the default binding
 * component to the ViewDataBinding helpers, which build the concrete subclass.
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

public abstract class ActivityPersonProfileBinding extends ViewDataBinding {
  protected ActivityPersonProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and the attach flag are passed through unchanged; a null parent gives a detached
    // tree and makes the flag irrelevant, as with LayoutInflater.
    return ViewDataBinding.<ActivityPersonProfileBinding>inflateInternal(inflater, R.layout.activity_person_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPersonProfileBinding>inflateInternal(inflater, R.layout.activity_person_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonProfileBinding bind(@NonNull View view) {
    // The binding is resolved from the view for this layout id, and the result is cast to this
    // type.
    return (ActivityPersonProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_person_profile);
  }
}
