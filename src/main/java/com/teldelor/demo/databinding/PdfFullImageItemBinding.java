/*
 * Declares the binding type for the full PDF page item, which exposes one ImageView for the page.
 * Instances come from the two inflate methods, which use R.layout.pdf_full_image_item and the
 * default component, or from bind for a view that already exists.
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

public abstract class PdfFullImageItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView pageImage;

  /**
   * The concrete subclass passes in pageImage, and it is fixed after this assignment.
   */
  protected PdfFullImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView pageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageImage = pageImage;
  }

  /**
   * With attachToRoot false, root supplies layout parameters only.
   */
  @NonNull
  public static PdfFullImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PdfFullImageItemBinding>inflateInternal(inflater, R.layout.pdf_full_image_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfFullImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PdfFullImageItemBinding>inflateInternal(inflater, R.layout.pdf_full_image_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from the full image item layout.
   */
  public static PdfFullImageItemBinding bind(@NonNull View view) {
    return (PdfFullImageItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pdf_full_image_item);
  }
}
