/*
 * Declares the binding type for the chat_contact_item layout and exposes seven of its views. These
 * are three text views for company, position and title, a logo image inside a frame, a card
 * container, and a microphone icon. The protected constructor takes the views in a fixed order and
 * stores each in a final field. The static methods inflate the layout or bind an existing view
 * through the default binding component.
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

public abstract class ChatContactItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contactCompany;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage contactLogo;

  @NonNull
  public final android.widget.TextView contactPosition;

  @NonNull
  public final android.widget.TextView contactTitle;

  /**
   * MaterialCardView from the Material Components library.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView imageContainer;

  @NonNull
  public final android.widget.FrameLayout logoContainer;

  @NonNull
  public final android.widget.ImageView microphoneIcon;

  /**
   * The parameter order must match the slot order the subclass casts from its bindings array,
   * because views are assigned to fields by position.
   */
  protected ChatContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contactCompany, com.teldelor.libraries.utils.widget.UniversalExternalImage contactLogo, android.widget.TextView contactPosition, android.widget.TextView contactTitle, com.google.android.material.card.MaterialCardView imageContainer, android.widget.FrameLayout logoContainer, android.widget.ImageView microphoneIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCompany = contactCompany;
    this.contactLogo = contactLogo;
    this.contactPosition = contactPosition;
    this.contactTitle = contactTitle;
    this.imageContainer = imageContainer;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
  }

  @NonNull
  public static ChatContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view later, as list adapters usually do.
    return ViewDataBinding.<ChatContactItemBinding>inflateInternal(inflater, R.layout.chat_contact_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not applied until the
    // view gets one.
    return ViewDataBinding.<ChatContactItemBinding>inflateInternal(inflater, R.layout.chat_contact_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ChatContactItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from chat_contact_item.
    return (ChatContactItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_contact_item);
  }
}
