/*
 * Holds the four id'd views of the list_item_checkable layout: a Material button used as the check
 * icon, its wrapping FrameLayout, a title text and an icon image. It also provides the static
 * methods that inflate the layout or bind to a view that already exists. Each entry point passes
 * the layout id and the default binding component to the base class, and the fields are set once
 * in the protected constructor.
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

public abstract class ListItemCheckableBinding extends ViewDataBinding {
  /**
   * The view fields are final, so each keeps the reference it received in the constructor.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton checkIconView;

  @NonNull
  public final android.widget.FrameLayout checkIconWrap;

  @NonNull
  public final android.widget.TextView checkTitle;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * The parameter order must match the slot order that the implementing class casts from its
   * bindings array.
   */
  protected ListItemCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton checkIconView, android.widget.FrameLayout checkIconWrap, android.widget.TextView checkTitle, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIconView = checkIconView;
    this.checkIconWrap = checkIconWrap;
    this.checkTitle = checkTitle;
    this.icon = icon;
  }

  @NonNull
  public static ListItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ListItemCheckableBinding>inflateInternal(inflater, R.layout.list_item_checkable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<ListItemCheckableBinding>inflateInternal(inflater, R.layout.list_item_checkable, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCheckableBinding bind(@NonNull View view) {
    // The cast narrows the base result to this binding type. view should be this layout's root.
    return (ListItemCheckableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_checkable);
  }
}
