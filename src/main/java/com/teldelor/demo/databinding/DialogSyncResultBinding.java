/*
 * Declares the typed binding for the dialog_sync_result layout. Two inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and bind wraps an existing root. All three paths
 * use the default binding component.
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

public abstract class DialogSyncResultBinding extends ViewDataBinding {
  protected DialogSyncResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSyncResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters,
    // and it may be null.
    return ViewDataBinding.<DialogSyncResultBinding>inflateInternal(inflater, R.layout.dialog_sync_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSyncResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view that has no container layout parameters.
    return ViewDataBinding.<DialogSyncResultBinding>inflateInternal(inflater, R.layout.dialog_sync_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSyncResultBinding bind(@NonNull View view) {
    // The view must be the root of dialog_sync_result, or the cast to this type will not hold.
    return (DialogSyncResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sync_result);
  }
}
