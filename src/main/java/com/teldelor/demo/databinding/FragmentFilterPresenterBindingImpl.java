/*
 * Binds the filter presenter layout: it maps the views into typed fields, wires the confirm icon
 * to a click callback and forwards clicks to a FilterPresentInteraction handler. The handler
 * arrives through setVariable or setHandler, which raise dirty bit 0x1. invalidateAll raises 0x2,
 * and executeBindings attaches the listener only when 0x2 is set. A click goes through
 * mCallback106 into _internalCallbackOnClick, which reads the handler at click time, so a new
 * handler needs no rebind to take effect.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentFilterPresenterBindingImpl extends FragmentFilterPresenterBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 5 are views found by ID; slot 0 is the root FrameLayout, and slot 1, confirmIcon,
    // carries a binding expression and is found by its tag instead.
    sViewsWithIds.put(R.id.listView, 2);
    sViewsWithIds.put(R.id.confirmWrapView, 3);
    sViewsWithIds.put(R.id.confirmView, 4);
    sViewsWithIds.put(R.id.progress, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Created once in the constructor and reused on every pass, so re-attaching it never builds a
   * new listener.
   */
  private final View.OnClickListener mCallback106;

  public FragmentFilterPresenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentFilterPresenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[4]
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.ProgressBar) bindings[5]
      );
    this.confirmIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback106 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, the flag that guards the listener wiring, not the handler bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the ID this binding uses for the handler variable; any other ID returns false to report
    // it was not accepted.
    if (5 == variableId) {
      setHandler((com.teldelor.demo.filterable.filterselection.FilterPresentInteraction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.teldelor.demo.filterable.filterselection.FilterPresentInteraction Handler) {
    // executeBindings never tests bit 0x1, so this call does not re-attach the listener; the new
    // handler still applies because the callback reads mHandler on each click.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so bits raised during the pass wait for the
    // next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: right after construction the flags hold 0x2, so the first pass attaches the
    // listener; a later setHandler alone leaves 0x1 and skips it.
    if ((dirtyFlags & 0x2L) != 0) {
      com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.confirmIcon, mCallback106);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.teldelor.demo.filterable.filterselection.FilterPresentInteraction Handler = mHandler;
    boolean handlerSet;
    handlerSet = false;

    handlerSet = (Handler != null);
    // With no handler set, a click does nothing.
    if (handlerSet) {

      Handler.onConfirm(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
        flag mapping end*/
}
