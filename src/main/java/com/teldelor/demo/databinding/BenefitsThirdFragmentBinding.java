/*
 * Declares the binding type for the benefits_third_fragment layout, which exposes a single
 * RecyclerView. Its static methods either inflate that layout or bind a view that already exists.
 * All of them use the default binding component, and each returns the result of the
 * ViewDataBinding call as this type.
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

public abstract class BenefitsThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView benefitsRecyclerView;

  /**
   * The RecyclerView is stored in a final field, so it stays the same view for the life of the
   * binding.
   */
  protected BenefitsThirdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView benefitsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsRecyclerView = benefitsRecyclerView;
  }

  @NonNull
  public static BenefitsThirdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BenefitsThirdFragmentBinding>inflateInternal(inflater, R.layout.benefits_third_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitsThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not applied until the caller adds
    // the view to a parent.
    return ViewDataBinding.<BenefitsThirdFragmentBinding>inflateInternal(inflater, R.layout.benefits_third_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitsThirdFragmentBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from benefits_third_fragment.
    return (BenefitsThirdFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.benefits_third_fragment);
  }
}
