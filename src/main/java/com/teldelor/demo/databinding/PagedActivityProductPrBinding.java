/*
 * Holds typed references to every id-bearing view of the product page layout, and to the bindings
 * of its two included layouts: the big connection button and the exhibitor list item. The inflate
 * and bind methods create or attach the binding through the default binding component. The
 * subclass maps the tree into slots and hands each slot to the protected constructor, which only
 * stores them.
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

public abstract class PagedActivityProductPrBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar brandsProgressBar;

  @NonNull
  public final android.widget.TextView brandsTitle;

  @NonNull
  public final android.widget.FrameLayout brandsWrap;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout categories;

  @NonNull
  public final com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout categoriesContainer;

  @NonNull
  public final android.widget.ProgressBar contentProgressBar;

  @NonNull
  public final android.widget.FrameLayout contentScrollWrap;

  @NonNull
  public final android.widget.TextView contentTitle;

  @NonNull
  public final android.widget.FrameLayout contentWrap;

  @NonNull
  public final android.widget.FrameLayout contentWrapView;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView customInfoListView;

  @NonNull
  public final android.widget.TextView customInfoTitle;

  @NonNull
  public final android.widget.FrameLayout customInfoWrapView;

  @NonNull
  public final android.widget.FrameLayout descriptionWrap;

  @NonNull
  public final android.widget.TextView exhibitorHeaderTitle;

  @NonNull
  public final android.widget.FrameLayout exhibitorWrap;

  /**
   * A plain Button and TextView; this binding attaches no click handlers.
   */
  @NonNull
  public final android.widget.Button expandBtn;

  @NonNull
  public final android.widget.TextView expandText;

  /**
   * A custom expandable text view from the app's widget package; the binding only holds the
   * reference.
   */
  @NonNull
  public final com.teldelor.demo.ui.widget.ExpandableTextViewNew productDescription;

  /**
   * An image view type from the utils library; this binding loads nothing into it.
   */
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage productImage;

  @NonNull
  public final android.widget.TextView productTitle;

  /**
   * An AndroidX AppCompat Toolbar; it acts as an action bar only if an activity passes it to
   * setSupportActionBar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.widget.FrameLayout videoFragmentContainer;

  @NonNull
  public final android.widget.TextView videoTitle;

  /**
   * Binding of the included connection_big_button layout, not a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final ConnectionBigButtonBinding bigButtonIncluded;

  /**
   * Binding of the included paged_list_item_exhibitor layout.
   */
  @NonNull
  public final PagedListItemExhibitorBinding exhibitorCellView;

  /**
   * Takes twenty-seven references in name order, with the two included bindings last. The subclass
   * passes slots 1 to 25 for the views and slots 26 and 27 for the includes. The order of
   * assignments in the body has no effect, since each field is final and set once here.
   */
  protected PagedActivityProductPrBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar brandsProgressBar, android.widget.TextView brandsTitle, android.widget.FrameLayout brandsWrap, com.google.android.flexbox.FlexboxLayout categories, com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout categoriesContainer, android.widget.ProgressBar contentProgressBar, android.widget.FrameLayout contentScrollWrap, android.widget.TextView contentTitle, android.widget.FrameLayout contentWrap, android.widget.FrameLayout contentWrapView, androidx.recyclerview.widget.RecyclerView customInfoListView, android.widget.TextView customInfoTitle, android.widget.FrameLayout customInfoWrapView, android.widget.FrameLayout descriptionWrap, android.widget.TextView exhibitorHeaderTitle, android.widget.FrameLayout exhibitorWrap, android.widget.Button expandBtn, android.widget.TextView expandText, com.teldelor.demo.ui.widget.ExpandableTextViewNew productDescription, com.teldelor.libraries.utils.widget.UniversalExternalImage productImage, android.widget.TextView productTitle, androidx.appcompat.widget.Toolbar toolbar, android.widget.FrameLayout videoContainer, android.widget.FrameLayout videoFragmentContainer, android.widget.TextView videoTitle, ConnectionBigButtonBinding bigButtonIncluded, PagedListItemExhibitorBinding exhibitorCellView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigButtonIncluded = bigButtonIncluded;
    this.exhibitorCellView = exhibitorCellView;
    this.brandsProgressBar = brandsProgressBar;
    this.brandsTitle = brandsTitle;
    this.brandsWrap = brandsWrap;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.contentProgressBar = contentProgressBar;
    this.contentScrollWrap = contentScrollWrap;
    this.contentTitle = contentTitle;
    this.contentWrap = contentWrap;
    this.contentWrapView = contentWrapView;
    this.customInfoListView = customInfoListView;
    this.customInfoTitle = customInfoTitle;
    this.customInfoWrapView = customInfoWrapView;
    this.descriptionWrap = descriptionWrap;
    this.exhibitorHeaderTitle = exhibitorHeaderTitle;
    this.exhibitorWrap = exhibitorWrap;
    this.expandBtn = expandBtn;
    this.expandText = expandText;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoTitle = videoTitle;
  }

  /**
   * If attachToRoot is true, the inflated page is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static PagedActivityProductPrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedActivityProductPrBinding>inflateInternal(inflater, R.layout.paged_activity_product_pr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the page root takes no layout parameters from a container and stays detached.
   */
  @NonNull
  public static PagedActivityProductPrBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedActivityProductPrBinding>inflateInternal(inflater, R.layout.paged_activity_product_pr, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static PagedActivityProductPrBinding bind(@NonNull View view) {
    return (PagedActivityProductPrBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_activity_product_pr);
  }
}
