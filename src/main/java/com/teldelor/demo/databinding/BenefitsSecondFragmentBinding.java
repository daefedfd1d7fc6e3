/*
 * Abstract binding for the second benefits fragment layout, exposing two RecyclerViews and four
 * text views as final fields, plus one bindable description value. The constructor stores the
 * views a concrete binding mapped. setDescription is left to that binding, and getDescription
 * reads back the stored value. Static factories inflate the layout or bind to a view already
 * inflated from it.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class BenefitsSecondFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView benefitsRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView childRecyclerView;

  @NonNull
  public final android.widget.TextView documentTitle;

  @NonNull
  public final android.widget.TextView documentsTitle;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected java.lang.Object mDescription;

  protected BenefitsSecondFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView benefitsRecyclerView, androidx.recyclerview.widget.RecyclerView childRecyclerView, android.widget.TextView documentTitle, android.widget.TextView documentsTitle, android.widget.TextView emptyText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.childRecyclerView = childRecyclerView;
    this.documentTitle = documentTitle;
    this.documentsTitle = documentsTitle;
    this.emptyText = emptyText;
    this.title = title;
  }

  /**
   * Left abstract, so what a call changes is decided by the concrete binding.
   */
  public abstract void setDescription(@Nullable java.lang.Object description);

  @Nullable
  public java.lang.Object getDescription() {
    // Returns the field directly; it stays null until something assigns it.
    return mDescription;
  }

  @NonNull
  public static BenefitsSecondFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BenefitsSecondFragmentBinding>inflateInternal(inflater, R.layout.benefits_second_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitsSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BenefitsSecondFragmentBinding>inflateInternal(inflater, R.layout.benefits_second_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitsSecondFragmentBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from this layout.
    return (BenefitsSecondFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.benefits_second_fragment);
  }
}
