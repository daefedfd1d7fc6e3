/*
 * Typed binding for the change-photo dialog layout. It declares no views or variables, so it only
 * offers ways to create it: inflate, with or without a parent, or bind to a view already inflated
 * from that layout.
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

public abstract class DialogChangePhotoLayoutBinding extends ViewDataBinding {
  protected DialogChangePhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogChangePhotoLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_photo_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogChangePhotoLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_photo_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangePhotoLayoutBinding bind(@NonNull View view) {
    // The layout id lets the default component pick the binding class, and the result is cast to
    // this type.
    return (DialogChangePhotoLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_photo_layout);
  }
}
