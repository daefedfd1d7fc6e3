/*
 * Binds the PDF preview dialog layout and wires its left and right buttons to whatever handler has
 * been set. The constructor has mapBindings fill nine slots, passes slots 1 to 8 to the base class
 * and calls invalidateAll. setHandler, reached directly or through setVariable with BR.handler,
 * stores the handler, sets a dirty bit and requests a rebind. executeBindings then reads mHandler
 * and adds click listeners only when it has the expected handler type. The dirty flags are touched
 * only while holding this object's lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class PdfPreviewDialogLayoutBindingImpl extends PdfPreviewDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the eight view ids to slots 1 to 8 in the order the base constructor takes them.
        // There are no includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.full_image_pager, 2);
        sViewsWithIds.put(R.id.left_button, 3);
        sViewsWithIds.put(R.id.page_counter, 4);
        sViewsWithIds.put(R.id.preview_list, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.right_button, 7);
        sViewsWithIds.put(R.id.title, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PdfPreviewDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PdfPreviewDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh flag, and bit 0 is kept for changes to handler made by
                // setHandler.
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
        // Only BR.handler is accepted. For any other id the method returns false and stores
        // nothing.
        if (BR.handler == variableId) {
            setHandler((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable java.lang.Object Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Set before requestRebind so the queued pass sees a pending change.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that handler changed, separate from scheduling
        // the rebind.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Copies mHandler into a final local so that both lambdas capture the same handler, even
        // if setHandler runs again later.
        final java.lang.Object handler = mHandler;
        // If handler is null or of another type, the buttons' listeners are not touched in this
        // pass.
        if (handler instanceof com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler) {
            leftButton.setOnClickListener(v -> ((com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler) handler).onLeft());
            rightButton.setOnClickListener(v -> ((com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler) handler).onRight());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
