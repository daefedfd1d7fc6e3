/*
 * Declares the binding type for a list item layout that holds one ImageView, exposed as pageImage.
 * Static factories either inflate that layout or wrap an existing view of it through the default
 * binding component, and the library returns the concrete subclass.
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

public abstract class PdfPreviewListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView pageImage;

  protected PdfPreviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView pageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is handed in by the subclass from its mapped slots, and the field is final, so it
    // never changes after construction.
    this.pageImage = pageImage;
  }

  @NonNull
  public static PdfPreviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return ViewDataBinding.<PdfPreviewListItemBinding>inflateInternal(inflater, R.layout.pdf_preview_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfPreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<PdfPreviewListItemBinding>inflateInternal(inflater, R.layout.pdf_preview_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PdfPreviewListItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout. The cast relies on the library
    // resolving that layout to this binding type.
    return (PdfPreviewListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pdf_preview_list_item);
  }
}
