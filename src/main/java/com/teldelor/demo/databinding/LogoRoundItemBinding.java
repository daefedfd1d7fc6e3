/*
 * Abstract binding for the logo_round_item layout with the same two members as the logo_item
 * binding: a card view typed as View and a UniversalExternalImage. The factories differ only in
 * passing R.layout.logo_round_item to ViewDataBinding along with the default binding component. A
 * concrete subclass resolves both views before calling the constructor.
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

public abstract class LogoRoundItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cardView;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  /**
   * Both views come in already resolved from the subclass's slot casts, card first and image
   * second.
   */
  protected LogoRoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View cardView, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.logoImage = logoImage;
  }

  @NonNull
  public static LogoRoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root must be non-null because the tree is added to it.
    return ViewDataBinding.<LogoRoundItemBinding>inflateInternal(inflater, R.layout.logo_round_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where getRoot() goes.
    return ViewDataBinding.<LogoRoundItemBinding>inflateInternal(inflater, R.layout.logo_round_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated logo_round_item tree. The cast assumes the binding found for that
   * layout id is of this type.
   */
  public static LogoRoundItemBinding bind(@NonNull View view) {
    return (LogoRoundItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.logo_round_item);
  }
}
