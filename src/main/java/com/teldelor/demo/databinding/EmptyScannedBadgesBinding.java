/*
 * Abstract binding for the empty_scanned_badges layout that exposes its root FrameLayout and two
 * TextViews as public final fields. A subclass supplies the three views through the protected
 * constructor. Callers obtain instances through the static inflate and bind methods, which resolve
 * the concrete type through the default DataBindingComponent.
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

public abstract class EmptyScannedBadgesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.widget.FrameLayout noScannedBadgesContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores each view exactly once. The fields are final and annotated non-null, so the subclass
   * must pass all three views here.
   */
  protected EmptyScannedBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView info, android.widget.FrameLayout noScannedBadgesContainer, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.noScannedBadgesContainer = noScannedBadgesContainer;
    this.title = title;
  }

  @NonNull
  public static EmptyScannedBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EmptyScannedBadgesBinding>inflateInternal(inflater, R.layout.empty_scanned_badges, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyScannedBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EmptyScannedBadgesBinding>inflateInternal(inflater, R.layout.empty_scanned_badges, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree already inflated from empty_scanned_badges; passing the layout id lets the
   * library pick the matching binding, which is then cast to this type.
   */
  public static EmptyScannedBadgesBinding bind(@NonNull View view) {
    return (EmptyScannedBadgesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.empty_scanned_badges);
  }
}
