/*
 * Exposes the speaker page layout's title and description text views and its included star
 * container binding as typed fields. It also provides inflate and bind methods tied to that layout
 * and the default binding component.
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
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class PagedActivitySpeakerBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView description;

  /**
   * Binding of the included star_container layout; its views are reached through it.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Parameters follow name order, so the caller must pass description, then the star container,
   * then title, to match the fields.
   */
  protected PagedActivitySpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView description, StarContainerBinding starContainer, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.starContainer = starContainer;
    this.title = title;
  }

  @NonNull
  public static PagedActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedActivitySpeakerBinding>inflateInternal(inflater, R.layout.paged_activity_speaker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedActivitySpeakerBinding>inflateInternal(inflater, R.layout.paged_activity_speaker, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for an already inflated view of this layout, cast to this type.
   */
  public static PagedActivitySpeakerBinding bind(@NonNull View view) {
    return (PagedActivitySpeakerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_activity_speaker);
  }
}
