/*
 * Typed access to the fragment_main_menu layout, which exposes a single RecyclerView for the menu
 * and has no bindable variables. Inflation and binding go through the data binding library, which
 * passes the list to the protected constructor.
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

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView menuList;

  /**
   * Keeps the RecyclerView supplied by the concrete binding; it stays fixed for the binding's
   * lifetime.
   */
  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_main_menu and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters that need a parent are not applied.
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_main_menu.
   */
  public static FragmentMainMenuBinding bind(@NonNull View view) {
    return (FragmentMainMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_menu);
  }
}
