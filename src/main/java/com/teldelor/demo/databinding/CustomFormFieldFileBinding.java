/*
 * Exposes the eleven views of the file upload form row as typed final fields, covering title,
 * hint, error texts, file name and size, icon, upload button, info container, progress indicator
 * and divider. Static factories inflate custom_form_field_file or bind an existing view of it,
 * always with the default binding component. The protected constructor receives the views from the
 * concrete subclass in a fixed parameter order.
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

public abstract class CustomFormFieldFileBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.TextView errorNotice;

  @NonNull
  public final android.widget.TextView fileName;

  @NonNull
  public final android.widget.TextView fileSize;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final com.google.android.material.button.MaterialButton iconContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

  @NonNull
  public final com.google.android.material.button.MaterialButton uploadButton;

  @NonNull
  public final android.widget.FrameLayout uploadInfoContainer;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator uploadProgress;

  /**
   * The argument order must match the subclass's casts of bindings slots 1 to 11. Swapping two
   * parameters of the same type, such as the TextViews, would silently attach the wrong view to a
   * field.
   */
  protected CustomFormFieldFileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView errorMessage, android.widget.TextView errorNotice, android.widget.TextView fileName, android.widget.TextView fileSize, android.widget.TextView hintText, com.google.android.material.button.MaterialButton iconContainer, com.teldelor.demo.ui.views.DefiniteTextView titleText, com.google.android.material.button.MaterialButton uploadButton, android.widget.FrameLayout uploadInfoContainer, com.google.android.material.progressindicator.LinearProgressIndicator uploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.errorNotice = errorNotice;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.hintText = hintText;
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.uploadButton = uploadButton;
    this.uploadInfoContainer = uploadInfoContainer;
    this.uploadProgress = uploadProgress;
  }

  @NonNull
  public static CustomFormFieldFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree joins root. With false, a non-null root only
    // supplies layout parameters for the top view.
    return ViewDataBinding.<CustomFormFieldFileBinding>inflateInternal(inflater, R.layout.custom_form_field_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormFieldFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must place the returned root into a hierarchy.
    return ViewDataBinding.<CustomFormFieldFileBinding>inflateInternal(inflater, R.layout.custom_form_field_file, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from custom_form_field_file. The cast assumes that layout.
   */
  public static CustomFormFieldFileBinding bind(@NonNull View view) {
    return (CustomFormFieldFileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_field_file);
  }
}
