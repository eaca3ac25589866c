/*
 * Wraps the views of one inflated layout as typed fields and forwards binding work to two included
 * child bindings. The public constructor maps the root's view tree into 55 slots using the static
 * include and id tables, casts the slots into the base class's fields, then marks everything
 * dirty. Pending work lives in mDirtyFlags under this object's lock: invalidateAll, onFieldChange
 * and executeBindings set or clear its bits. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings also reach both includes, so those fields must be assigned by the base
 * constructor before any of these run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.EmdwcBinding;
import databinding.FajaeBinding;

/**
 * Binds the text page layout: 55 view slots, two included layouts hosted under slot 1, and no
 * variables. Its pending state covers its own dirty flags and both includes.
 */
public final class FragmentTextTranslationBinding extends FragmentTextTranslationBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots; slots 0 through 3 are absent, since 2 and 3 come from
     * sIncludes and 0 and 1 are not keyed by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 55 matches the slot count later passed to mapBindings, so every include index must
        // stay below 55.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // The includes hosted in slot 1 land in slots 2 and 3. The constructor casts slot 2 to
        // FajaeBinding and slot 3 to EmdwcBinding, so the order of names, indexes
        // and layout ids must agree.
        sIncludes.setIncludes(1, 
            new String[] {"fajae", "emdwc"},
            new int[] {2, 3},
            new int[] {2131492961,
                2131492957});
        // One id per slot for slots 4 through 54, 51 entries; an id not found in the inflated
        // layout leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296788, 4);
        sViewsWithIds.put(2131296789, 5);
        sViewsWithIds.put(2131296791, 6);
        sViewsWithIds.put(2131296767, 7);
        sViewsWithIds.put(2131296768, 8);
        sViewsWithIds.put(2131296769, 9);
        sViewsWithIds.put(2131296757, 10);
        sViewsWithIds.put(2131296766, 11);
        sViewsWithIds.put(2131296797, 12);
        sViewsWithIds.put(2131296798, 13);
        sViewsWithIds.put(2131296756, 14);
        sViewsWithIds.put(2131296765, 15);
        sViewsWithIds.put(2131296755, 16);
        sViewsWithIds.put(2131296799, 17);
        sViewsWithIds.put(2131296800, 18);
        sViewsWithIds.put(2131296753, 19);
        sViewsWithIds.put(2131296794, 20);
        sViewsWithIds.put(2131296795, 21);
        sViewsWithIds.put(2131296763, 22);
        sViewsWithIds.put(2131296764, 23);
        sViewsWithIds.put(2131296758, 24);
        sViewsWithIds.put(2131296752, 25);
        sViewsWithIds.put(2131296793, 26);
        sViewsWithIds.put(2131296792, 27);
        sViewsWithIds.put(2131296811, 28);
        sViewsWithIds.put(2131296802, 29);
        sViewsWithIds.put(2131296801, 30);
        sViewsWithIds.put(2131296786, 31);
        sViewsWithIds.put(2131296796, 32);
        sViewsWithIds.put(2131296787, 33);
        sViewsWithIds.put(2131296754, 34);
        sViewsWithIds.put(2131296783, 35);
        sViewsWithIds.put(2131296771, 36);
        sViewsWithIds.put(2131296772, 37);
        sViewsWithIds.put(2131296775, 38);
        sViewsWithIds.put(2131296776, 39);
        sViewsWithIds.put(2131296773, 40);
        sViewsWithIds.put(2131296774, 41);
        sViewsWithIds.put(2131296770, 42);
        sViewsWithIds.put(2131296777, 43);
        sViewsWithIds.put(2131296778, 44);
        sViewsWithIds.put(2131296785, 45);
        sViewsWithIds.put(2131296784, 46);
        sViewsWithIds.put(2131296781, 47);
        sViewsWithIds.put(2131296782, 48);
        sViewsWithIds.put(2131296780, 49);
        sViewsWithIds.put(2131296779, 50);
        sViewsWithIds.put(2131296759, 51);
        sViewsWithIds.put(2131296761, 52);
        sViewsWithIds.put(2131296762, 53);
        sViewsWithIds.put(2131296760, 54);
    }
    // Bit 0: VIP expired include changed, bit 1: VIP timing include changed, bit 2: full rebind pending.
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and returns a 55-element array indexed by slot, which the private
     * constructor unpacks.
     */
    public FragmentTextTranslationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments are positional and must follow the base constructor's parameter list; each
     * cast must match the view found in that slot, or a ClassCastException is thrown while the
     * binding is built.
     */
    private FragmentTextTranslationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EmdwcBinding) bindings[3]
            , (View) bindings[25]
            , (CardView) bindings[19]
            , (ConstraintLayout) bindings[34]
            , (AppCompatEditText) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[51]
            , (RecyclerView) bindings[54]
            , (AppCompatTextView) bindings[53]
            , (AppCompatTextView) bindings[22]
            , (AppCompatImageView) bindings[23]
            , (AppCompatTextView) bindings[15]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[42]
            , (LottieAnimationView) bindings[40]
            , (LottieAnimationView) bindings[41]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[39]
            , (AppCompatImageView) bindings[50]
            , (AppCompatImageView) bindings[49]
            , (LottieAnimationView) bindings[47]
            , (LottieAnimationView) bindings[48]
            , (LinearLayout) bindings[35]
            , (AppCompatTextView) bindings[46]
            , (AppCompatTextView) bindings[45]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[33]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[28]
            , (FajaeBinding) bindings[2]);
        // Makes this binding the include's container before any invalidation, so the child's
        // rebind requests go through this parent.
        setContainedBinding(vipExpiredInclude);
        this.rootLayout.setTag(null);
        this.includeContainer.setTag(null);
        setContainedBinding(vipTimingInclude);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // This runs last because invalidateAll reaches into vipTimingInclude and vipExpiredInclude,
        // which must already be assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 2 (0x4) and drops bits 0 and 1, because a full rebind covers them: flags of
     * 0x3 become 0x4. Both includes are invalidated as well, then requestRebind schedules
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        vipTimingInclude.invalidateAll();
        vipExpiredInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are read under the lock and the includes outside it, so the answer is a snapshot
     * that can change right after it returns.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipTimingInclude.hasPendingBindings()) {
            return true;
        }
        if (vipExpiredInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value; the layout declares no variables.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipTimingInclude.setLifecycleOwner(lifecycleOwner);
        vipExpiredInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 sets bit 0 itself and local id 1 goes to onChangeVipTimingInclude; only a fieldId
     * of 0 marks anything, and other ids return false with the flags unchanged. Example: with
     * flags at 0x4, onFieldChange(0, obj, 0) leaves 0x5 and returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeVipTimingInclude(fieldId);
        }
        return false;
    }
    /**
     * With flags at 0, a call with fieldId 0 leaves 0x2 and returns true.
     */
    public final boolean onChangeVipTimingInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the child work, so a change that arrives meanwhile stays recorded
     * for the next pass. No views of this layout are set here; the only work is running the
     * includes' pending bindings, timing first, then expired.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(vipTimingInclude);
        executeBindingsOn(vipExpiredInclude);
    }
}
