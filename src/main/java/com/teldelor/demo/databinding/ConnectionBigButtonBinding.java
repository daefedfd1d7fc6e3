/*
 * Declares the typed binding for the connection_big_button layout and exposes its two id'd views
 * as final fields, each set once by the constructor. Instances come from inflate, which builds the
 * tree from the layout, or from bind, which wraps a view already inflated from it.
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

public abstract class ConnectionBigButtonBinding extends ViewDataBinding {
  /**
   * Filled from the bindings slot mapped to R.id.star_button and never reassigned.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton starButton;

  /**
   * Filled from the bindings slot mapped to R.id.star_button_wrap.
   */
  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup starButtonWrap;

  /**
   * Subclasses pass in the views found in the inflated tree, and the fields keep exactly what is
   * passed.
   */
  protected ConnectionBigButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.teldelor.demo.ui.views.StateIconButton starButton,
      com.teldelor.demo.ui.widget.StarProgressGroup starButtonWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starButton = starButton;
    this.starButtonWrap = starButtonWrap;
  }

  @NonNull
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ConnectionBigButtonBinding>inflateInternal(inflater, R.layout.connection_big_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the inflated root detached.
    return ViewDataBinding.<ConnectionBigButtonBinding>inflateInternal(inflater, R.layout.connection_big_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ConnectionBigButtonBinding bind(@NonNull View view) {
    // Wraps a view already inflated from connection_big_button and casts the looked-up binding to
    // this type.
    return (ConnectionBigButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.connection_big_button);
  }
}
