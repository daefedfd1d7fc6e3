/*
 * Offers typed ways to create the binding for session_rating_note_dialog: two inflate overloads
 * and bind for an inflated view. All three route through ViewDataBinding with this layout id and
 * the default DataBindingComponent. The binding declares no view fields and no variables.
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

public abstract class SessionRatingNoteDialogBinding extends ViewDataBinding {
  /**
   * SessionRatingNoteDialogBindingImpl passes zero here, since it observes no fields.
   */
  protected SessionRatingNoteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SessionRatingNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionRatingNoteDialogBinding>inflateInternal(inflater, R.layout.session_rating_note_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false, so the caller must attach the returned
   * root.
   */
  @NonNull
  public static SessionRatingNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SessionRatingNoteDialogBinding>inflateInternal(inflater, R.layout.session_rating_note_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SessionRatingNoteDialogBinding bind(@NonNull View view) {
    return (SessionRatingNoteDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_rating_note_dialog);
  }
}
