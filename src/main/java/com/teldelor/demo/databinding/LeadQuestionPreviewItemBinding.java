/*
 * Gives the lead_question_preview_item layout a binding type with no view fields. It provides two
 * inflate overloads and a bind method that pass this layout id and the default binding component
 * to the base class.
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

public abstract class LeadQuestionPreviewItemBinding extends ViewDataBinding {
  /**
   * The constructor only forwards to the base class, since there are no view fields to store.
   */
  protected LeadQuestionPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LeadQuestionPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root lends layout parameters but does not become the parent.
    return ViewDataBinding.<LeadQuestionPreviewItemBinding>inflateInternal(inflater, R.layout.lead_question_preview_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadQuestionPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach the returned root.
    return ViewDataBinding.<LeadQuestionPreviewItemBinding>inflateInternal(inflater, R.layout.lead_question_preview_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LeadQuestionPreviewItemBinding bind(@NonNull View view) {
    // The cast narrows the base result. view should be the root of this layout.
    return (LeadQuestionPreviewItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lead_question_preview_item);
  }
}
