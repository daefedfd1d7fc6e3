/*
 * Abstract binding for the benefit item layout that exposes five views: a nested RecyclerView and
 * four text views for the header, title, description and documents title. The constructor stores
 * the views a concrete binding mapped from the inflated tree. The static factories inflate the
 * layout or attach to a view already inflated from it.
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

public abstract class BenefitItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView childRecyclerView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView description;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView documentsTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView headerTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView title;

  /**
   * The order of the view arguments must match what concrete bindings pass, since four share one
   * type and a swap would still compile.
   */
  protected BenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView childRecyclerView, com.teldelor.demo.ui.views.DefiniteTextView description, com.teldelor.demo.ui.views.DefiniteTextView documentsTitle, com.teldelor.demo.ui.views.DefiniteTextView headerTitle, com.teldelor.demo.ui.views.DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecyclerView = childRecyclerView;
    this.description = description;
    this.documentsTitle = documentsTitle;
    this.headerTitle = headerTitle;
    this.title = title;
  }

  @NonNull
  public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes this layout's id so the helper builds the matching concrete binding.
    return ViewDataBinding.<BenefitItemBinding>inflateInternal(inflater, R.layout.benefit_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BenefitItemBinding>inflateInternal(inflater, R.layout.benefit_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitItemBinding bind(@NonNull View view) {
    return (BenefitItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.benefit_item);
  }
}
