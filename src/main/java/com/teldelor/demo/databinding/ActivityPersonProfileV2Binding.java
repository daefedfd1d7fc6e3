/*
 * Provides static factories that inflate the activity_person_profile_v2 layout or wrap an existing
 * view of it, and return its binding. The two inflate overloads differ only in parent handling,
 * and bind resolves the binding from a view; all three use the default binding component.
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

public abstract class ActivityPersonProfileV2Binding extends ViewDataBinding {
  protected ActivityPersonProfileV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPersonProfileV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The given parent and attach flag are passed on as they are; with a null parent the flag is
    // ignored, as LayoutInflater does.
    return ViewDataBinding.<ActivityPersonProfileV2Binding>inflateInternal(inflater, R.layout.activity_person_profile_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPersonProfileV2Binding>inflateInternal(inflater, R.layout.activity_person_profile_v2, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonProfileV2Binding bind(@NonNull View view) {
    // The binding found for the view under this layout id is cast to this type before it is
    // returned.
    return (ActivityPersonProfileV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_person_profile_v2);
  }
}
