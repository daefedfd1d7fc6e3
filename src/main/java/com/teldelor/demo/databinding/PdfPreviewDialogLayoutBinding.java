/*
 * Declares the PDF preview dialog's typed views and its one bindable variable, handler, along with
 * the static ways to obtain the binding. The concrete subclass assigns the eight view fields once
 * through the protected constructor and implements setHandler. setHandler stores the value in
 * mHandler, which getHandler returns. The inflate methods use R.layout.pdf_preview_dialog_layout
 * with the default component, and bind wraps an existing view.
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

public abstract class PdfPreviewDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 fullImagePager;

  @NonNull
  public final android.widget.Button leftButton;

  @NonNull
  public final android.widget.TextView pageCounter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView previewList;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.Button rightButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Typed as Object, so any value can be set. The subclass decides at bind time whether it can use
   * it.
   */
  @Bindable
  protected java.lang.Object mHandler;

  protected PdfPreviewDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button closeButton, androidx.viewpager2.widget.ViewPager2 fullImagePager, android.widget.Button leftButton, android.widget.TextView pageCounter, androidx.recyclerview.widget.RecyclerView previewList, android.widget.ProgressBar progressBar, android.widget.Button rightButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fullImagePager = fullImagePager;
    this.leftButton = leftButton;
    this.pageCounter = pageCounter;
    this.previewList = previewList;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which also records the change and schedules a rebind, not just
   * the assignment.
   */
  public abstract void setHandler(@Nullable java.lang.Object handler);

  /**
   * Returns only what setHandler last stored, and is null before the first call.
   */
  @Nullable
  public java.lang.Object getHandler() {
    return mHandler;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static PdfPreviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PdfPreviewDialogLayoutBinding>inflateInternal(inflater, R.layout.pdf_preview_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfPreviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PdfPreviewDialogLayoutBinding>inflateInternal(inflater, R.layout.pdf_preview_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires a view inflated from the preview dialog layout.
   */
  public static PdfPreviewDialogLayoutBinding bind(@NonNull View view) {
    return (PdfPreviewDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pdf_preview_dialog_layout);
  }
}
