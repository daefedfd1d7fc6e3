/*
 * Binds the landscape barcode capture screen, which adds a guideline to the portrait set of views.
 * The public constructor has mapBindings gather the views into a 27-slot array using the
 * id-to-slot table, and the private constructor casts each slot into the typed fields of the
 * parent binding. No variables or observable fields exist, so the dirty flag only records that a
 * rebind is pending, and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.teldelor.demo.R;

public class BarcodeCaptureBindingLandImpl extends BarcodeCaptureBinding  {

    /**
     * Null because no included layouts take part in binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for this layout; guide takes slot 3, so top_container and the views after
     * it each sit one slot later than in portrait, and the debug done views come right after hint.
     * Slot 0 is the root and 26 is the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.top_container, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.debug_container, 6);
        sViewsWithIds.put(R.id.debug_input_text_layout, 7);
        sViewsWithIds.put(R.id.debug_edit, 8);
        sViewsWithIds.put(R.id.debug_code_selector, 9);
        sViewsWithIds.put(R.id.hint, 10);
        sViewsWithIds.put(R.id.debug_done_container, 11);
        sViewsWithIds.put(R.id.debug_done_btn, 12);
        sViewsWithIds.put(R.id.camera_container, 13);
        sViewsWithIds.put(R.id.preview, 14);
        sViewsWithIds.put(R.id.surface, 15);
        sViewsWithIds.put(R.id.no_camera_container, 16);
        sViewsWithIds.put(R.id.no_camera_title, 17);
        sViewsWithIds.put(R.id.no_camera_hint, 18);
        sViewsWithIds.put(R.id.scan_overlay, 19);
        sViewsWithIds.put(R.id.error_container, 20);
        sViewsWithIds.put(R.id.error_flow, 21);
        sViewsWithIds.put(R.id.error_icon, 22);
        sViewsWithIds.put(R.id.error_title, 23);
        sViewsWithIds.put(R.id.error_text, 24);
        sViewsWithIds.put(R.id.error_button, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll call then replaces that with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public BarcodeCaptureBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 covers the root slot plus 26 mapped ids; raising a slot number in
        // sViewsWithIds without raising this size would put it outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BarcodeCaptureBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the parent's parameters; here the guideline gets slot 3 and
        // errorButton gets slot 25, so each cast must keep pointing at the slot that holds that
        // view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (Spinner) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (Button) bindings[12]
            , (CardView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[21]
            , (ImageView) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.teldelor.demo.ui.camera.CameraSourcePreview) bindings[14]
            , (ProgressBar) bindings[26]
            , (FrameLayout) bindings[19]
            , (SurfaceView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tag that mapBindings used to find the root, now that the views are mapped.
        this.topLayout.setTag(null);
        // Attaches this binding to the root so it can be found later from that view.
        setRootTag(root);
        // Sets the pending flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flags can be touched from more than one thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag written just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings sets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions exist, so a rebind only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
