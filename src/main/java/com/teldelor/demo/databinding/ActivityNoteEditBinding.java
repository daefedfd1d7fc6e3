/*
 * Provides static factories that inflate the activity_note_edit layout or attach to a view already
 * built from it, and return a binding object for it. Each factory passes this layout id and the
 * default binding component to the ViewDataBinding helpers, which create the concrete subclass.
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

public abstract class ActivityNoteEditBinding extends ViewDataBinding {
  protected ActivityNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller chooses the parent and whether the inflated root is added to it; with a null
    // parent the attach flag has no effect, as with LayoutInflater.
    return ViewDataBinding.<ActivityNoteEditBinding>inflateInternal(inflater, R.layout.activity_note_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityNoteEditBinding>inflateInternal(inflater, R.layout.activity_note_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNoteEditBinding bind(@NonNull View view) {
    // The helper looks up the binding by the given layout id, and the result is cast to this type.
    return (ActivityNoteEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_note_edit);
  }
}
