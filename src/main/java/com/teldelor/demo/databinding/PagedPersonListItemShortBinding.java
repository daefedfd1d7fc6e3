/*
 * Declares the binding type for paged_person_list_item_short, exposing the item's views: company,
 * name and position text views, an image inside its frame, a message button, microphone and
 * moderator icons, and the included star container's binding. The protected constructor takes all
 * nine already resolved and assigns each to its final field once. The static inflate and bind
 * methods obtain the concrete binding from ViewDataBinding, using this layout id and the default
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

public abstract class PagedPersonListItemShortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView company;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  @NonNull
  public final com.google.android.material.button.MaterialButton messageButton;

  @NonNull
  public final android.widget.ImageView microphoneIcon;

  @NonNull
  public final android.widget.ImageView moderatorIcon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView position;

  /**
   * This is the binding of an included layout, not a view, so its root comes from its getRoot.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerBinding starContainer;

  /**
   * The nine parameters follow alphabetical field order, so a subclass must pass each view in that
   * order, whatever slot it was mapped to.
   */
  protected PagedPersonListItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView company, com.teldelor.libraries.utils.widget.UniversalExternalImage image, android.widget.FrameLayout imageWrap, com.google.android.material.button.MaterialButton messageButton, android.widget.ImageView microphoneIcon, android.widget.ImageView moderatorIcon, android.widget.TextView name, android.widget.TextView position, com.teldelor.demo.databinding.StarContainerBinding starContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.image = image;
    this.imageWrap = imageWrap;
    this.messageButton = messageButton;
    this.microphoneIcon = microphoneIcon;
    this.moderatorIcon = moderatorIcon;
    this.name = name;
    this.position = position;
    this.starContainer = starContainer;
  }

  @NonNull
  public static PagedPersonListItemShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only informs
    // the layout parameters.
    return ViewDataBinding.<PagedPersonListItemShortBinding>inflateInternal(inflater, R.layout.paged_person_list_item_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedPersonListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedPersonListItemShortBinding>inflateInternal(inflater, R.layout.paged_person_list_item_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedPersonListItemShortBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of paged_person_list_item_short.
    return (PagedPersonListItemShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_person_list_item_short);
  }
}
