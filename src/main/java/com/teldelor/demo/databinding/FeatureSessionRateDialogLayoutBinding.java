/*
 * Holds the rating dialog's widgets: a RatingBar, an error TextView and note, save and cancel
 * Buttons. A subclass supplies them at construction, and they stay fixed afterwards as final
 * fields. An instance comes from inflating feature_session_rate_dialog_layout through an inflate
 * overload or from bind on a view already inflated from it. Each route uses the default binding
 * component.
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

public abstract class FeatureSessionRateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final android.widget.TextView ratingError;

  @NonNull
  public final android.widget.Button btnNote;

  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final android.widget.Button btnCancel;

  /**
   * The argument order must match what the subclass passes: rating bar, error text, then the note,
   * save and cancel buttons. The three Button parameters share a type, so a swap would still
   * compile.
   */
  protected FeatureSessionRateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RatingBar ratingBar, android.widget.TextView ratingError, android.widget.Button btnNote, android.widget.Button btnSave, android.widget.Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.ratingError = ratingError;
    this.btnNote = btnNote;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static FeatureSessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FeatureSessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.feature_session_rate_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureSessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FeatureSessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.feature_session_rate_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from this layout, whose id is passed to bind
   * for the lookup.
   */
  public static FeatureSessionRateDialogLayoutBinding bind(@NonNull View view) {
    return (FeatureSessionRateDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feature_session_rate_dialog_layout);
  }
}
