/*
 * Declares the typed binding for the content_item_list layout, exposing three id'd views as final
 * fields that are set once in the constructor. Callers get an instance either from an inflate
 * overload, which builds the tree from the layout, or from bind on a view already inflated from
 * it. The concrete subclass finds the views and supplies them here.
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

public abstract class ContentItemListBinding extends ViewDataBinding {
  /**
   * Filled from the bindings slot mapped to R.id.title and never reassigned.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView title;

  /**
   * Filled from the slot mapped to R.id.description.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView description;

  /**
   * Filled from the slot mapped to R.id.download_button.
   */
  @NonNull
  public final android.widget.TextView downloadButton;

  /**
   * Fields hold exactly the views the subclass passes in, in the order title, description,
   * downloadButton.
   */
  protected ContentItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView title, com.teldelor.demo.ui.views.DefiniteTextView description, android.widget.TextView downloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.downloadButton = downloadButton;
  }

  @NonNull
  public static ContentItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root.
    return ViewDataBinding.<ContentItemListBinding>inflateInternal(inflater, R.layout.content_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the inflated root detached.
    return ViewDataBinding.<ContentItemListBinding>inflateInternal(inflater, R.layout.content_item_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ContentItemListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from content_item_list and casts the looked-up binding to this
    // type.
    return (ContentItemListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.content_item_list);
  }
}
