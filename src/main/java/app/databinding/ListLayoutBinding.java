/*
 * Holds typed references to the views of a list layout. The public constructor maps the root into
 * 25 slots through sViewsWithIds, passes 17 of them to MainLayoutBindingBase in its parameter
 * order, and marks the binding dirty. With no variables and no observed fields, the single flag
 * bit only records that a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.pay.honor.R;

public final class ListLayoutBinding extends MainLayoutBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 24 ids for slots 1 through 24, with slot 0 left to the root layout; three entries use
        // R.id constants and the rest literal ids, and an id not found in the layout leaves its
        // slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297781, 1);
        sViewsWithIds.put(2131297502, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(2131297673, 4);
        sViewsWithIds.put(2131296949, 5);
        sViewsWithIds.put(2131297685, 6);
        sViewsWithIds.put(2131297213, 7);
        sViewsWithIds.put(2131296507, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(2131296498, 10);
        sViewsWithIds.put(2131297593, 11);
        sViewsWithIds.put(2131297031, 12);
        sViewsWithIds.put(2131296422, 13);
        sViewsWithIds.put(2131296425, 14);
        sViewsWithIds.put(2131296953, 15);
        sViewsWithIds.put(2131296499, 16);
        sViewsWithIds.put(2131297732, 17);
        sViewsWithIds.put(2131297035, 18);
        sViewsWithIds.put(2131296922, 19);
        sViewsWithIds.put(2131297602, 20);
        sViewsWithIds.put(2131296921, 21);
        sViewsWithIds.put(2131297028, 22);
        sViewsWithIds.put(2131297624, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
    }
    public long mDirtyFlags = -1L;
    public ListLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passes null for the include table because the layout has none; 25 is one more than the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: the n-th cast fills the n-th field of MainLayoutBindingBase,
        // so reordering the slots here changes which view each field holds.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[15]
            , (LinearLayout) bindings[22]
            , (LottieAnimationView) bindings[18]
            , (RecyclerView) bindings[24]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (ProgressBar) bindings[17]
            , (View) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding; invalidateAll then sets bit 0 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0, after which hasPendingBindings returns false until invalidateAll
     * runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
