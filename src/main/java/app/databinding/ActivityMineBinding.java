/*
 * Resolves the profile page's views from a root view once, at construction, into public final
 * fields. These hold the root itself, a scroll view, image views, text labels, VIP widgets, a
 * WaveSeekBar, three switches and a set of entry views. Callers read the fields directly, and
 * nothing is looked up again later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.R;
import app.widget.WaveSeekBar;

/** Binding of layout/activity_mine (app.profile.MineActivity). */
public class ActivityMineBinding extends ViewsBinding {
    public final View rootLayout;
    public final NestedScrollView scrollView;
    public final ImageView bgImage;
    public final ImageView logoImage;
    public final ImageView avatarImage;
    public final View closeButton;
    public final TextView nicknameText;
    public final TextView personInfoText;
    public final View loginEntry;
    public final View vipBanner;
    public final View vipTag;
    public final View vipCard;
    public final TextView vipExpireText;
    public final TextView vipButtonText;
    public final View productEntry;
    public final WaveSeekBar waveSeekBar;
    public final View autoPlaySwitch;
    public final View recommendSwitch;
    public final View notificationSwitch;
    public final View feedbackEntry;
    public final View secondPageEntry;
    public final View thirdPageEntry;
    public final View agreementEntry;
    public final View launchEntry;

    public ActivityMineBinding(@NonNull View root) {
        super(root);
        // rootLayout is the root passed in, not a child found by id.
        rootLayout = root;
        // Typed fields such as this NestedScrollView rely on findViewById's generic return. A view
        // of another type under the id throws ClassCastException here, and an absent id leaves the
        // field null.
        scrollView = root.findViewById(R.id.scrollView);
        bgImage = root.findViewById(R.id.bgImage);
        logoImage = root.findViewById(R.id.logoImage);
        avatarImage = root.findViewById(R.id.avatarImage);
        closeButton = root.findViewById(R.id.closeButton);
        nicknameText = root.findViewById(R.id.nicknameText);
        personInfoText = root.findViewById(R.id.personInfoText);
        loginEntry = root.findViewById(R.id.loginEntry);
        vipBanner = root.findViewById(R.id.vipBanner);
        vipTag = root.findViewById(R.id.vipTag);
        vipCard = root.findViewById(R.id.vipCard);
        vipExpireText = root.findViewById(R.id.vipExpireText);
        vipButtonText = root.findViewById(R.id.vipButtonText);
        productEntry = root.findViewById(R.id.productEntry);
        // WaveSeekBar is an app view class, so the layout must declare that class or a subclass
        // for this id.
        waveSeekBar = root.findViewById(R.id.waveSeekBar);
        // The three switches are kept as plain View, so the caller needs a cast to read or set
        // their checked state.
        autoPlaySwitch = root.findViewById(R.id.autoPlaySwitch);
        recommendSwitch = root.findViewById(R.id.recommendSwitch);
        notificationSwitch = root.findViewById(R.id.notificationSwitch);
        feedbackEntry = root.findViewById(R.id.feedbackEntry);
        secondPageEntry = root.findViewById(R.id.secondPageEntry);
        thirdPageEntry = root.findViewById(R.id.thirdPageEntry);
        agreementEntry = root.findViewById(R.id.agreementEntry);
        launchEntry = root.findViewById(R.id.launchEntry);
    }
}
