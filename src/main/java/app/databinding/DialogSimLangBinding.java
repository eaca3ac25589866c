/*
 * Builds the camera language picker's binding: the root becomes container, thirteen children are
 * found by id, and noMatchView is set to the same view as emptyView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtalix.translator.R;

import widget.IndicatorView;

/** dialog_sim_lang: the language picker sheet (CameraLanguageSelectedDialog). */
public final class DialogSimLangBinding extends PlainBinding {
    public final View container;
    public final TextView title;
    public final View dismissButton;
    public final EditText searchInput;
    public final View clearTextButton;
    public final View clearSearchButton;
    public final RecyclerView recyclerView;
    public final View confirmButton;
    public final IndicatorView indicatorView;
    public final View loadingView;
    public final ImageView loadingImage;
    public final View emptyView;
    public final ImageView emptyImage;
    public final TextView emptyKeywordText;
    /** The no-match panel of a search (the same panel as emptyView). */
    public final View noMatchView;

    /**
     * The component is an untyped Object and goes to the base first, with root second. The root's
     * tag is not changed here.
     */
    public DialogSimLangBinding(View root, Object component) {
        super(component, root);
        container = root;
        title = root.findViewById(R.id.sim_lang_title);
        dismissButton = root.findViewById(R.id.sim_lang_dismiss);
        searchInput = root.findViewById(R.id.sim_lang_search);
        // clearTextButton and clearSearchButton come from two different ids, so they are separate
        // views.
        clearTextButton = root.findViewById(R.id.sim_lang_clear_text);
        clearSearchButton = root.findViewById(R.id.sim_lang_clear_search);
        recyclerView = root.findViewById(R.id.sim_lang_list);
        confirmButton = root.findViewById(R.id.sim_lang_confirm);
        // This IndicatorView comes from package widget, not app.ui2, so the layout must use that
        // class for this id.
        indicatorView = root.findViewById(R.id.sim_lang_indicator);
        loadingView = root.findViewById(R.id.sim_lang_loading);
        loadingImage = root.findViewById(R.id.sim_lang_loading_image);
        emptyView = root.findViewById(R.id.sim_lang_empty);
        emptyImage = root.findViewById(R.id.sim_lang_empty_image);
        emptyKeywordText = root.findViewById(R.id.sim_lang_empty_keyword);
        // Assigned after emptyView, so it holds the view already found. Showing or hiding either
        // field acts on the same panel.
        noMatchView = emptyView;
    }
}
