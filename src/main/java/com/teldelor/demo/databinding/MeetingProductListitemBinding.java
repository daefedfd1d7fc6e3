/*
 * Declares the card container, logo image and its wrapper, selection view and title of the
 * meeting_product_listitem layout as final fields. Inflate and bind helpers produce the concrete
 * binding through the default binding component.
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

public abstract class MeetingProductListitemBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView container;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final android.view.View logoWrap;

  @NonNull
  public final android.view.View selectedIcon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores each view once; the subclass supplies them in this order.
   */
  protected MeetingProductListitemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView container, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, android.view.View logoWrap, android.view.View selectedIcon, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logoImage = logoImage;
    this.logoWrap = logoWrap;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @NonNull
  public static MeetingProductListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<MeetingProductListitemBinding>inflateInternal(inflater, R.layout.meeting_product_listitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingProductListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<MeetingProductListitemBinding>inflateInternal(inflater, R.layout.meeting_product_listitem, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingProductListitemBinding bind(@NonNull View view) {
    // The view must be this layout's root; the binding is cast to this type.
    return (MeetingProductListitemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_product_listitem);
  }
}
