/*
 * Builds the language picker sheet's binding: the root becomes sheetContainer and twelve children
 * are found by id under it. hintView reuses cancelButton instead of a lookup of its own, and the
 * root's tag is cleared at the end.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evtalix.translator.R;

import app.ui2.IndicatorView;

/** Binding of layout dialog, the text-translation language picker (LanguagePickerDialog). */
public final class DialogBinding extends PlainBinding {
    @NonNull public final View sheetContainer;
    @NonNull public final TextView titleView;
    @NonNull public final View closeButton;
    @NonNull public final EditText searchInput;
    @NonNull public final View clearButton;
    @NonNull public final View cancelButton;
    @NonNull public final View hintView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View confirmButton;
    @NonNull public final IndicatorView indicatorView;
    @NonNull public final View loadingView;
    @NonNull public final ImageView loadingIcon;
    @NonNull public final View refreshContainer;
    @NonNull public final ImageView refreshIcon;

    public DialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        sheetContainer = root;
        titleView = root.findViewById(R.id.picker_title);
        closeButton = root.findViewById(R.id.picker_close);
        searchInput = root.findViewById(R.id.picker_search);
        clearButton = root.findViewById(R.id.picker_clear);
        cancelButton = root.findViewById(R.id.picker_cancel);
        // hintView and cancelButton are the same view object, so a change made through either
        // field shows in both.
        hintView = cancelButton;
        recyclerView = root.findViewById(R.id.picker_list);
        confirmButton = root.findViewById(R.id.picker_confirm);
        // This IndicatorView is app.ui2's class, so the layout must use that class for this id or
        // the cast fails.
        indicatorView = root.findViewById(R.id.picker_index);
        loadingView = root.findViewById(R.id.picker_loading);
        loadingIcon = root.findViewById(R.id.picker_loading_icon);
        refreshContainer = root.findViewById(R.id.picker_refresh);
        refreshIcon = root.findViewById(R.id.picker_refresh_icon);
        root.setTag(null);
    }
}
