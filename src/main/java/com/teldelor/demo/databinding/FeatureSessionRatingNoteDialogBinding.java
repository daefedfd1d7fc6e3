/*
 * Holds the note dialog's views: add and cancel controls typed only as View, an EditText for the
 * note and a TextView counter, each set once by a subclass. inflate builds the object from
 * feature_session_rating_note_dialog with the default binding component, either detached or under
 * a given parent. bind attaches the binding to a view already inflated from that layout.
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

public abstract class FeatureSessionRatingNoteDialogBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final android.view.View btnAdd;

  @NonNull
  public final android.view.View btnCancel;

  @NonNull
  public final android.widget.EditText rateNote;

  @NonNull
  public final android.widget.TextView tvLetterCounter;

  /**
   * The parameter order fixes which view lands in which field: add, cancel, note text, then the
   * counter.
   */
  protected FeatureSessionRatingNoteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View btnAdd, android.view.View btnCancel, android.widget.EditText rateNote, android.widget.TextView tvLetterCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.rateNote = rateNote;
    this.tvLetterCounter = tvLetterCounter;
  }

  @NonNull
  public static FeatureSessionRatingNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FeatureSessionRatingNoteDialogBinding>inflateInternal(inflater, R.layout.feature_session_rating_note_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureSessionRatingNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FeatureSessionRatingNoteDialogBinding>inflateInternal(inflater, R.layout.feature_session_rating_note_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FeatureSessionRatingNoteDialogBinding bind(@NonNull View view) {
    return (FeatureSessionRatingNoteDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feature_session_rating_note_dialog);
  }
}
