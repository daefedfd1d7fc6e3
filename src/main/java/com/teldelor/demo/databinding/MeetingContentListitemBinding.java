/*
 * Exposes the card, logo image, selection view and title of the meeting_content_listitem layout as
 * final fields. It supplies inflate and bind entry points, and all of them use the default binding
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

public abstract class MeetingContentListitemBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardContainer;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final android.view.View selectedIcon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in the order the subclass casts them and are set once.
   */
  protected MeetingContentListitemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardContainer, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, android.view.View selectedIcon, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.logoImage = logoImage;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @NonNull
  public static MeetingContentListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<MeetingContentListitemBinding>inflateInternal(inflater, R.layout.meeting_content_listitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingContentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the view.
    return ViewDataBinding.<MeetingContentListitemBinding>inflateInternal(inflater, R.layout.meeting_content_listitem, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingContentListitemBinding bind(@NonNull View view) {
    // Expects the root view of this layout and casts the binding found for it to this type.
    return (MeetingContentListitemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_content_listitem);
  }
}
