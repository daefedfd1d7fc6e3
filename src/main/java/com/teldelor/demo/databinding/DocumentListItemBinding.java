/*
 * Declares the typed binding for the document_list_item layout. It keeps final references to an
 * empty-state TextView, an icon, a RecyclerView and a title, plus a bindable viewModel of plain
 * Object type. The subclass supplies the views and implements setViewModel. The two inflate
 * overloads and bind create the binding through the default binding component.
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

public abstract class DocumentListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds whatever setViewModel last stored. It is null until that setter runs, and it accepts any
   * object, since no narrower type is declared.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Receives the four child views in the order the subclass casts them and stores them in final
   * fields. Reordering the parameters would bind the fields to the wrong views.
   */
  protected DocumentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyText, android.widget.ImageView icon, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.icon = icon;
    this.listView = listView;
    this.title = title;
  }

  /**
   * Subclasses must store the value in mViewModel and mark the binding dirty. The subclass shown
   * also notifies listeners and requests a rebind.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    // Returns the stored value without touching the binding state. If setViewModel was never
    // called, the result is null.
    return mViewModel;
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the view is added to root; if false, root only informs its layout
    // parameters.
    return ViewDataBinding.<DocumentListItemBinding>inflateInternal(inflater, R.layout.document_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached view without container layout parameters.
    return ViewDataBinding.<DocumentListItemBinding>inflateInternal(inflater, R.layout.document_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DocumentListItemBinding bind(@NonNull View view) {
    return (DocumentListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.document_list_item);
  }
}
