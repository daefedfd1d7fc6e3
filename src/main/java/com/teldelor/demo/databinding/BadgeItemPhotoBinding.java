/*
 * Abstract binding type for the badge photo item layout. It exposes no views and provides static
 * factories that inflate the layout or bind to a view already inflated from it.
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

public abstract class BadgeItemPhotoBinding extends ViewDataBinding {
  protected BadgeItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BadgeItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BadgeItemPhotoBinding>inflateInternal(inflater, R.layout.badge_item_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BadgeItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the returned root
    // is not yet in any hierarchy.
    return ViewDataBinding.<BadgeItemPhotoBinding>inflateInternal(inflater, R.layout.badge_item_photo, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BadgeItemPhotoBinding bind(@NonNull View view) {
    // The cast depends on the view having been inflated from this layout.
    return (BadgeItemPhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.badge_item_photo);
  }
}
