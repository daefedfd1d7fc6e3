/*
 * Exposes the exhibitor profile layout's title, description, stands text and included star
 * container as typed fields. It also has inflate and bind methods that go through the default
 * binding component. The subclass fills the fields from its mapped views.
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

public abstract class PagedActivityExhibitorProfileBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView description;

  /**
   * A third text view beside title and description, found by id in the mapped tree.
   */
  @NonNull
  public final DefiniteTextView stands;

  /**
   * Binding of the included star_container layout; its views are reached through this object, not
   * directly.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Parameters are in name order, and the subclass supplies slots 3, 4, 1 and 2 for them.
   */
  protected PagedActivityExhibitorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView description, DefiniteTextView stands, StarContainerBinding starContainer, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.stands = stands;
    this.starContainer = starContainer;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static PagedActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.paged_activity_exhibitor_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.paged_activity_exhibitor_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedActivityExhibitorProfileBinding bind(@NonNull View view) {
    return (PagedActivityExhibitorProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_activity_exhibitor_profile);
  }
}
