/*
 * Gives typed access to the social_item layout and keeps direct references to six views inside it:
 * two ImageViews, a LinearLayout and three DefiniteTextViews. The protected constructor receives
 * those views after the layout is mapped and stores them in final fields, so callers can use them
 * right after inflate or bind without searching by id. The inflate and bind factories pass this
 * layout and the default component to ViewDataBinding, which builds the concrete binding.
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

public abstract class SocialItemBinding extends ViewDataBinding {
  /**
   * The six public view fields are set once in the constructor and are never reassigned.
   */
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.LinearLayout postWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView text;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView textPosted;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView title;

  /**
   * Each view argument is stored in the field of the same name; the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected SocialItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.ImageView image, android.widget.LinearLayout postWrap, com.teldelor.demo.ui.views.DefiniteTextView text, com.teldelor.demo.ui.views.DefiniteTextView textPosted, com.teldelor.demo.ui.views.DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.postWrap = postWrap;
    this.text = text;
    this.textPosted = textPosted;
    this.title = title;
  }

  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SocialItemBinding>inflateInternal(inflater, R.layout.social_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root to a
   * container.
   */
  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SocialItemBinding>inflateInternal(inflater, R.layout.social_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from social_item, cast to this class; its view
   * fields then refer to views inside that tree.
   */
  public static SocialItemBinding bind(@NonNull View view) {
    return (SocialItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.social_item);
  }
}
