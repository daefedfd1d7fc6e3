/*
 * Abstract binding for the third benefit item layout, exposing a title view and a description view
 * as final fields. Static factories inflate the layout or bind to a view already inflated from it.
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

public abstract class BenefitThirdItemBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView title;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView description;

  /**
   * Both arguments share a type, so callers must pass title before description; a swap would still
   * compile.
   */
  protected BenefitThirdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView title, com.teldelor.demo.ui.views.DefiniteTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static BenefitThirdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BenefitThirdItemBinding>inflateInternal(inflater, R.layout.benefit_third_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitThirdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<BenefitThirdItemBinding>inflateInternal(inflater, R.layout.benefit_third_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitThirdItemBinding bind(@NonNull View view) {
    // Assumes the view was inflated from this layout.
    return (BenefitThirdItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.benefit_third_item);
  }
}
