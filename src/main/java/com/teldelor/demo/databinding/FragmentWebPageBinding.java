/*
 * Abstract binding for the web page layout. It exposes the container, empty-text view, progress
 * bar and WebView as final fields, set once by the subclass constructor. It holds one untyped view
 * model: setViewModel is left to the subclass, getViewModel returns the stored field, and the
 * static inflate and bind methods create an instance through the default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentWebPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView infoPageEmptyText;

  @NonNull
  public final android.widget.ProgressBar infoPageProgress;

  @NonNull
  public final android.webkit.WebView webView;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The four views arrive in the order the subclass casts them from slots 1 to 4 of the mapped
   * array.
   */
  protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView infoPageEmptyText, android.widget.ProgressBar infoPageProgress, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoPageEmptyText = infoPageEmptyText;
    this.infoPageProgress = infoPageProgress;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebPageBinding bind(@NonNull View view) {
    // The layout id lets the binder mapper choose the matching subclass for view.
    return (FragmentWebPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_web_page);
  }
}
