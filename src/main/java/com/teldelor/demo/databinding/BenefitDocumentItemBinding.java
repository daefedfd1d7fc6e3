/*
 * Abstract binding for the benefit document item layout. It exposes one view, the document title,
 * as a final field set by the constructor. Static factories inflate the layout or bind to a view
 * already inflated from it.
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

public abstract class BenefitDocumentItemBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView documentTitle;

  /**
   * Keeps the title view that a concrete binding found while mapping; being final, the field holds
   * that view for the binding's life.
   */
  protected BenefitDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView documentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentTitle = documentTitle;
  }

  @NonNull
  public static BenefitDocumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BenefitDocumentItemBinding>inflateInternal(inflater, R.layout.benefit_document_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BenefitDocumentItemBinding>inflateInternal(inflater, R.layout.benefit_document_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitDocumentItemBinding bind(@NonNull View view) {
    // Meant for a view inflated from this layout, which the cast assumes.
    return (BenefitDocumentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.benefit_document_item);
  }
}
