/*
 * Declares the binding type for paged_brand_list_item, which exposes an image view, a title text
 * view and the binding of an included star container. The protected constructor sets the three
 * fields once, from views that a subclass has already looked up. The static inflate and bind
 * methods create the concrete binding through ViewDataBinding, using the default
 * DataBindingComponent.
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
import com.teldelor.libraries.utils.widget.UniversalExternalImage;

public abstract class PagedBrandListItemBinding extends ViewDataBinding {
  @NonNull
  public final UniversalExternalImage image;

  /**
   * This is a nested binding, not a view, so its root view comes from its getRoot.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final DefiniteTextView title;

  protected PagedBrandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniversalExternalImage image, StarContainerBinding starContainer, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.starContainer = starContainer;
    this.title = title;
  }

  @NonNull
  public static PagedBrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedBrandListItemBinding>inflateInternal(inflater, R.layout.paged_brand_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedBrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedBrandListItemBinding>inflateInternal(inflater, R.layout.paged_brand_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this method is not marked NonNull. The cast assumes the view is the root of a
   * paged_brand_list_item inflation.
   */
  public static PagedBrandListItemBinding bind(@NonNull View view) {
    return (PagedBrandListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_brand_list_item);
  }
}
