/*
 * Declares the text page's 39 views and its two included bindings as public final fields. The
 * concrete binding fills them once, through this constructor, from the slots mapBindings found.
 * The parameter list fixes which slot each field gets, because FragmentTextTranslationBinding
 * casts each slot and passes it here in this order. That subclass then clears the tags of
 * rootLayout and includeContainer. It also drives invalidation, pending checks and execution of
 * both includes through vipTimingInclude and vipExpiredInclude.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.EmdwcBinding;
import databinding.FajaeBinding;

/**
 * The text page's views (layout fragment_text_translation), in the order
 * FragmentTextTranslationBinding passes them. The two included areas (fajae, emdwc) are the VIP
 * timing and VIP expired areas.
 */
public abstract class FragmentTextTranslationBindingBase extends ViewDataBinding {
    /**
     * Filled from slot 3, one of the two includes hosted under includeContainer. The subclass
     * invalidates, checks and executes it together with vipTimingInclude.
     */
    @NonNull
    public final EmdwcBinding vipExpiredInclude;
    @NonNull
    public final View divider;
    @NonNull
    public final CardView resultCard;
    @NonNull
    public final ConstraintLayout simultaneousEntry;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final ConstraintLayout topSettingLayout;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final ConstraintLayout historyLayout;
    /**
     * Slot 54, the highest mapped slot. The RecyclerView cast fails at construction if the layout
     * changes that view's type.
     */
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final AppCompatTextView hintView;
    @NonNull
    public final AppCompatTextView resultSourceText;
    @NonNull
    public final AppCompatImageView copyButton;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatImageView clearView;
    @NonNull
    public final AppCompatImageView swapButton;
    /**
     * mineButton, from slot 8, is the one image field typed plain ImageView. Its cast accepts any
     * ImageView, while the neighbouring image fields require AppCompatImageView.
     */
    @NonNull
    public final ImageView mineButton;
    @NonNull
    public final AppCompatImageView crownButton;
    @NonNull
    public final AppCompatImageView voiceButton;
    /**
     * Slots 40 and 41 are two separate LottieAnimationView objects for the input play control.
     */
    @NonNull
    public final LottieAnimationView inputPlayButton;
    @NonNull
    public final LottieAnimationView inputPlayingView;
    @NonNull
    public final AppCompatTextView emptyHint;
    @NonNull
    public final AppCompatTextView translateLabel;
    @NonNull
    public final AppCompatImageView resultPlayButton;
    @NonNull
    public final AppCompatImageView fullScreenButton;
    /**
     * Slots 47 and 48 are the two separate LottieAnimationView objects of the result play control.
     */
    @NonNull
    public final LottieAnimationView resultPlayIdleView;
    @NonNull
    public final LottieAnimationView resultPlayingView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final AppCompatTextView webPageButton;
    @NonNull
    public final AppCompatTextView translateButton;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final ConstraintLayout screenTranslateEntry;
    /**
     * Slot 4 is the first slot mapped from a view id, because slots 0 to 3 are taken by the root,
     * the include container and the two includes.
     */
    @NonNull
    public final View statusBarSpacer;
    /**
     * Slot 0, the root view itself. The subclass clears its tag before setRootTag registers the
     * binding on it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView resultView;
    @NonNull
    public final AppCompatTextView sourceLanguageText;
    @NonNull
    public final AppCompatTextView targetLanguageText;
    @NonNull
    public final AppCompatTextView resultSourceLanguage;
    @NonNull
    public final AppCompatTextView resultTargetLanguage;
    /**
     * Slot 1, the container both includes are hosted under. The subclass clears its tag along with
     * the root's.
     */
    @NonNull
    public final ConstraintLayout includeContainer;
    @NonNull
    public final View networkHint;
    /**
     * Slot 2, the last constructor parameter. The subclass forwards to it alongside
     * vipExpiredInclude when it invalidates, checks pending work, executes or sets a lifecycle
     * owner.
     */
    @NonNull
    public final FajaeBinding vipTimingInclude;

    protected FragmentTextTranslationBindingBase(Object bindingComponent, View root,
            EmdwcBinding vipExpiredInclude,
            View divider,
            CardView resultCard,
            ConstraintLayout simultaneousEntry,
            AppCompatEditText editText,
            ConstraintLayout topSettingLayout,
            ConstraintLayout inputLayout,
            ConstraintLayout historyLayout,
            RecyclerView historyList,
            AppCompatTextView hintView,
            AppCompatTextView resultSourceText,
            AppCompatImageView copyButton,
            AppCompatTextView contentText,
            AppCompatImageView clearView,
            AppCompatImageView swapButton,
            ImageView mineButton,
            AppCompatImageView crownButton,
            AppCompatImageView voiceButton,
            LottieAnimationView inputPlayButton,
            LottieAnimationView inputPlayingView,
            AppCompatTextView emptyHint,
            AppCompatTextView translateLabel,
            AppCompatImageView resultPlayButton,
            AppCompatImageView fullScreenButton,
            LottieAnimationView resultPlayIdleView,
            LottieAnimationView resultPlayingView,
            LinearLayout buttonsLayout,
            AppCompatTextView webPageButton,
            AppCompatTextView translateButton,
            ConstraintLayout bannerLayout,
            ConstraintLayout screenTranslateEntry,
            View statusBarSpacer,
            ConstraintLayout rootLayout,
            AppCompatTextView resultView,
            AppCompatTextView sourceLanguageText,
            AppCompatTextView targetLanguageText,
            AppCompatTextView resultSourceLanguage,
            AppCompatTextView resultTargetLanguage,
            ConstraintLayout includeContainer,
            View networkHint,
            FajaeBinding vipTimingInclude) {
        // The third argument, 1, is the local field count that ViewDataBinding is given for
        // observing values. The root is passed through unchanged.
        super(bindingComponent, root, 1);
        // Assignments follow parameter order, and many neighbouring parameters share a type, such
        // as the runs of AppCompatTextView. Swapping two arguments in the subclass therefore
        // compiles yet binds the wrong view to a field.
        this.vipExpiredInclude = vipExpiredInclude;
        this.divider = divider;
        this.resultCard = resultCard;
        this.simultaneousEntry = simultaneousEntry;
        this.editText = editText;
        this.topSettingLayout = topSettingLayout;
        this.inputLayout = inputLayout;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.hintView = hintView;
        this.resultSourceText = resultSourceText;
        this.copyButton = copyButton;
        this.contentText = contentText;
        this.clearView = clearView;
        this.swapButton = swapButton;
        this.mineButton = mineButton;
        this.crownButton = crownButton;
        this.voiceButton = voiceButton;
        this.inputPlayButton = inputPlayButton;
        this.inputPlayingView = inputPlayingView;
        this.emptyHint = emptyHint;
        this.translateLabel = translateLabel;
        this.resultPlayButton = resultPlayButton;
        this.fullScreenButton = fullScreenButton;
        this.resultPlayIdleView = resultPlayIdleView;
        this.resultPlayingView = resultPlayingView;
        this.buttonsLayout = buttonsLayout;
        this.webPageButton = webPageButton;
        this.translateButton = translateButton;
        this.bannerLayout = bannerLayout;
        this.screenTranslateEntry = screenTranslateEntry;
        this.statusBarSpacer = statusBarSpacer;
        this.rootLayout = rootLayout;
        this.resultView = resultView;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLanguageText = targetLanguageText;
        this.resultSourceLanguage = resultSourceLanguage;
        this.resultTargetLanguage = resultTargetLanguage;
        this.includeContainer = includeContainer;
        this.networkHint = networkHint;
        this.vipTimingInclude = vipTimingInclude;
    }
}
