/*
 * Abstract binding for the matching_list_item layout that exposes eight views and one nested
 * binding. The nested starContainer is a StarContainerBinding for an included layout, not a View,
 * so its own views are reached through it. The factories pass the matching_list_item layout id and
 * the default binding component to ViewDataBinding. A concrete subclass resolves all nine members
 * and passes them to the constructor in a fixed order.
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

public abstract class MatchingListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Typed only as View, so callers need a cast to use layout-specific methods on it.
   */
  @NonNull
  public final android.view.View frameLayout2;

  @NonNull
  public final android.widget.TextView matchingCompany;

  /**
   * Logo image of type UniversalExternalImage.
   */
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage matchingLogo;

  @NonNull
  public final android.widget.TextView matchingPosition;

  @NonNull
  public final android.widget.TextView matchingRankText;

  @NonNull
  public final android.widget.TextView matchingTitle;

  @NonNull
  public final android.widget.FrameLayout speakerIconWrap;

  /**
   * A binding object for the included layout. Its root is reached with starContainer.getRoot() and
   * its views through its own fields.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerBinding starContainer;

  /**
   * The nine members must arrive in this order, because the subclass passes array slots 1 through
   * 9 positionally.
   */
  protected MatchingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.view.View frameLayout2, android.widget.TextView matchingCompany, com.teldelor.libraries.utils.widget.UniversalExternalImage matchingLogo, android.widget.TextView matchingPosition, android.widget.TextView matchingRankText, android.widget.TextView matchingTitle, android.widget.FrameLayout speakerIconWrap, com.teldelor.demo.databinding.StarContainerBinding starContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frameLayout2 = frameLayout2;
    this.matchingCompany = matchingCompany;
    this.matchingLogo = matchingLogo;
    this.matchingPosition = matchingPosition;
    this.matchingRankText = matchingRankText;
    this.matchingTitle = matchingTitle;
    this.speakerIconWrap = speakerIconWrap;
    this.starContainer = starContainer;
  }

  @NonNull
  public static MatchingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, so root must then be non-null.
    return ViewDataBinding.<MatchingListItemBinding>inflateInternal(inflater, R.layout.matching_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds getRoot() itself.
    return ViewDataBinding.<MatchingListItemBinding>inflateInternal(inflater, R.layout.matching_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing matching_list_item tree. The cast assumes the binding found for that layout
   * id is of this type.
   */
  public static MatchingListItemBinding bind(@NonNull View view) {
    return (MatchingListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.matching_list_item);
  }
}
