/*
 * Gives typed access to the views of list_item_sponsor, including starContainer, a nested
 * StarContainerBinding for the star_container layout that is brought in through the include
 * mechanism. ListItemSponsorBindingImpl fills every field from its mapped view array and keeps the
 * nested binding's refresh, lifecycle owner and pending state tied to this one. The static
 * factories inflate or bind the layout through ViewDataBinding with DataBindingUtil's default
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

public abstract class ListItemSponsorBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final android.view.View imageWrapFrame;

  @NonNull
  public final android.widget.TextView locationTxt;

  @NonNull
  public final android.widget.TextView nameTxt;

  /**
   * Typed as a plain View, unlike ribbonNewInText, which is a TextView. Code that sets text on
   * this ribbon must use the other field.
   */
  @NonNull
  public final android.view.View ribbonNew;

  @NonNull
  public final android.widget.TextView ribbonNewInText;

  @NonNull
  public final android.widget.TextView sponsored;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout standsFlexBoxView;

  /**
   * Built from the included star_container layout at slot 9. The Impl registers it as a contained
   * binding, so its rebinds run through this binding.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerBinding starContainer;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tagsFlexbox;

  /**
   * Stores the views in the order ListItemSponsorBindingImpl reads them from slots 1 to 10, with
   * the nested binding at 9.
   */
  protected ListItemSponsorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.libraries.utils.widget.UniversalExternalImage image, android.view.View imageWrapFrame, android.widget.TextView locationTxt, android.widget.TextView nameTxt, android.view.View ribbonNew, android.widget.TextView ribbonNewInText, android.widget.TextView sponsored, com.google.android.flexbox.FlexboxLayout standsFlexBoxView, com.teldelor.demo.databinding.StarContainerBinding starContainer, com.google.android.flexbox.FlexboxLayout tagsFlexbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageWrapFrame = imageWrapFrame;
    this.locationTxt = locationTxt;
    this.nameTxt = nameTxt;
    this.ribbonNew = ribbonNew;
    this.ribbonNewInText = ribbonNewInText;
    this.sponsored = sponsored;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starContainer = starContainer;
    this.tagsFlexbox = tagsFlexbox;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is added to
   * it.
   */
  @NonNull
  public static ListItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemSponsorBinding>inflateInternal(inflater, R.layout.list_item_sponsor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListItemSponsorBinding>inflateInternal(inflater, R.layout.list_item_sponsor, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from list_item_sponsor.
   */
  public static ListItemSponsorBinding bind(@NonNull View view) {
    return (ListItemSponsorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_sponsor);
  }
}
