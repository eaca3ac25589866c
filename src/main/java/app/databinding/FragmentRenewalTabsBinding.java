/*
 * Holds the renewal tabs page's root, its two corner images, its tab radio group and its
 * ViewPager2, found once under the root passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

/** Binding of layout/fragment_renewal_tabs (app.renewal.RenewalFragment). */
public class FragmentRenewalTabsBinding implements ViewBinding {
    private final View root;
    public final ImageView ivRenewalTopLeft;
    public final ImageView ivRenewalTopRight;
    public final RadioGroup tabGroup;
    public final ViewPager2 viewPager;

    public FragmentRenewalTabsBinding(@NonNull View root) {
        this.root = root;
        ivRenewalTopLeft = root.findViewById(R.id.iv_renewal_top_left);
        ivRenewalTopRight = root.findViewById(R.id.iv_renewal_top_right);
        // The ids rg_renewal_tab and renewal_view_pager must name a RadioGroup and a ViewPager2,
        // or the implicit casts throw ClassCastException.
        tabGroup = root.findViewById(R.id.rg_renewal_tab);
        viewPager = root.findViewById(R.id.renewal_view_pager);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
