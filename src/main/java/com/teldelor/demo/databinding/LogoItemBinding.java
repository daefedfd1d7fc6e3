/*
 * Abstract binding for the logo_item layout that exposes a card view, typed only as View, and a
 * UniversalExternalImage. The factories pass the logo_item layout id and the default binding
 * component to ViewDataBinding. A concrete subclass resolves the two views and hands them to the
 * constructor.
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

public abstract class LogoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cardView;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  /**
   * cardView is typed as plain View, so callers get only View methods from it without a cast.
   */
  protected LogoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View cardView, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.logoImage = logoImage;
  }

  @NonNull
  public static LogoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, so root must then be non-null.
    return ViewDataBinding.<LogoItemBinding>inflateInternal(inflater, R.layout.logo_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds getRoot() wherever it is needed.
    return ViewDataBinding.<LogoItemBinding>inflateInternal(inflater, R.layout.logo_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing logo_item tree. The cast assumes the binding found for that layout id is of
   * this type.
   */
  public static LogoItemBinding bind(@NonNull View view) {
    return (LogoItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.logo_item);
  }
}
