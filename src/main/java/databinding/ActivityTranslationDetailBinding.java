/*
 * Holds the detail page's two text views and four action buttons, each looked up by id once when
 * the binding is built. The root arrives already inflated, and RootOnlyBinding receives it
 * together with the binding component; nothing is inflated or bound to data here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtalix.translator.R;

/**
 * Binding of layout activity_translation_detail (app.translate2.TranslateDetailActivity): its
 * views by id, no variables. Built by app.databinding.HistoryBinderMapper.
 */
public final class ActivityTranslationDetailBinding extends RootOnlyBinding {
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView targetText;
    @NonNull
    public final ImageView copyButton;
    @NonNull
    public final ImageView speakButton;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView shareButton;

    public ActivityTranslationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The field names drop the detail_ prefix of the ids; any id that the root lacks leaves
        // its field null, since findViewById returns null for it.
        sourceText = root.findViewById(R.id.detail_source_text);
        targetText = root.findViewById(R.id.detail_target_text);
        copyButton = root.findViewById(R.id.detail_copy_button);
        speakButton = root.findViewById(R.id.detail_speak_button);
        favoriteButton = root.findViewById(R.id.detail_favorite_button);
        shareButton = root.findViewById(R.id.detail_share_button);
    }
}
