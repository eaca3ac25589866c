/*
 * Builds the profile part's bindings from a layout id and resolves layout ids from root tags, with
 * one case per layout in each method. The nine layouts in getDataBinder match the nine tags in
 * getLayoutId, so adding a layout means adding it to both. Each binding takes only the root view;
 * the data-binding component is ignored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Mapper of the profile part's layouts (Mine, About, Help, the shared dialogs, the simultaneous
 * and text-history pages, the push inbox) to their hand-written bindings, joined into
 * androidx.databinding.DataBinderMapperImpl.
 */
public class ProfileBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // No tag check is made here, so a root is bound by layout id alone; an unknown id returns
        // null.
        if (layoutId == R.layout.activity_mine) return new ActivityMineBinding(view);
        if (layoutId == R.layout.activity_about) return new ActivityAboutBinding(view);
        if (layoutId == R.layout.activity_help) return new ActivityHelpBinding(view);
        if (layoutId == R.layout.confirm_dialog) return new ConfirmDialogBinding(view);
        if (layoutId == R.layout.phone_dialog) return new PhoneDialogBinding(view);
        if (layoutId == R.layout.fragment_welde_mex) return new WeldeMexBinding(view);
        if (layoutId == R.layout.activity_text_history) return new ActivityTextHistoryBinding(view);
        // This one binding lives in the databinding package, hence the qualified name.
        if (layoutId == R.layout.activity_main) return new databinding.ActivityMainBinding(view);
        if (layoutId == R.layout.clear_confirm_dialog) return new ClearConfirmDialogBinding(view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An array of exactly one root is bound as a single view; an empty array or several roots
        // give null.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so a null tag is turned into 0
        // first.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/activity_mine_0": return R.layout.activity_mine;
            case "layout/activity_about_0": return R.layout.activity_about;
            case "layout/activity_help_0": return R.layout.activity_help;
            case "layout/confirm_dialog_0": return R.layout.confirm_dialog;
            case "layout/phone_dialog_0": return R.layout.phone_dialog;
            case "layout/fragment_welde_mex_0": return R.layout.fragment_welde_mex;
            case "layout/activity_text_history_0": return R.layout.activity_text_history;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/clear_confirm_dialog_0": return R.layout.clear_confirm_dialog;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
