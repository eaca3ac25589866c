/*
 * Collects the simultaneous page's views in one pass: the constructor looks up each id under the
 * root, and the nested BottomBar looks up the bar's three buttons under their own container.
 * Nothing is observed or rebound, so the fields are fixed for the binding's life, and a view
 * swapped in later is not seen.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.widget.WaveView;

/** Binding of layout/fragment_welde_mex (app.weldemex.WeldeMexFragment, the simultaneous page). */
public class WeldeMexBinding extends ViewsBinding {
    /** The page's bottom bar while sentences are selected: copy, and leaving the selection. */
    public static final class BottomBar {
        public final View firstButton;
        public final View secondButton;
        public final View thirdButton;

        /**
         * Searches only the bar's subtree, so the button ids must lie inside bottomBar.
         */
        BottomBar(View root) {
            firstButton = root.findViewById(R.id.bottomFirstButton);
            secondButton = root.findViewById(R.id.bottomSecondButton);
            thirdButton = root.findViewById(R.id.bottomThirdButton);
        }
    }

    /**
     * The same view that getRoot() returns, kept as a plain field for direct access.
     */
    public final View rootView;
    public final View statusBarSpacer;
    public final TextView sourceLanguageButton;
    public final TextView sourceSubLabel;
    public final TextView targetLanguageText;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View modeOneGroup;
    public final View modeTwoGroup;
    public final TextView statusText;
    public final TextView srcTextView;
    public final TextView dstTextView;
    public final WaveView waveView;
    public final View startView;
    public final View startClickView;
    public final View hintView;
    public final View clearButton;
    public final View modeThreeView;
    public final View recordingStatusView;
    public final BottomBar bottomBar;

    public WeldeMexBinding(@NonNull View root) {
        // super clears the root's plain tag before any lookup.
        super(root);
        rootView = root;
        statusBarSpacer = root.findViewById(R.id.statusBarSpacer);
        sourceLanguageButton = root.findViewById(R.id.sourceLanguageButton);
        sourceSubLabel = root.findViewById(R.id.sourceSubLabel);
        targetLanguageText = root.findViewById(R.id.targetLanguageText);
        // The field name differs from its id: the list is declared as sentenceList in the layout.
        recyclerView = root.findViewById(R.id.sentenceList);
        emptyView = root.findViewById(R.id.emptyView);
        modeOneGroup = root.findViewById(R.id.modeOneGroup);
        modeTwoGroup = root.findViewById(R.id.modeTwoGroup);
        statusText = root.findViewById(R.id.statusText);
        srcTextView = root.findViewById(R.id.srcTextView);
        dstTextView = root.findViewById(R.id.dstTextView);
        // A missing waveView id leaves null here rather than throwing.
        waveView = root.findViewById(R.id.waveView);
        startView = root.findViewById(R.id.startView);
        startClickView = root.findViewById(R.id.startClickView);
        hintView = root.findViewById(R.id.hintView);
        clearButton = root.findViewById(R.id.clearButton);
        modeThreeView = root.findViewById(R.id.modeThreeView);
        recordingStatusView = root.findViewById(R.id.recordingStatusView);
        // The layout must contain bottomBar; a null container makes the BottomBar constructor
        // throw NullPointerException.
        bottomBar = new BottomBar(root.findViewById(R.id.bottomBar));
    }
}
