/*
 * Shows a modal prompt whose body text holds two tappable document titles, each handing a url and
 * title bundle to BrowserLauncher.OPENER when tapped. onCreate binds the views into public fields.
 * onStart, which Dialog calls after onCreate and again on each show, builds the spanned text and
 * attaches the button listeners, so it relies on those fields already being set.
 */
package app.dialog3;

import app.voice.ClickHandler;

import app.history.DialogCancelListener;

import app.ui2.UnderlinedClickableSpan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mobile.auth.R;

import app.profile.BrowserLauncher;

/**
 * 用户协议弹框
 */

public final class UserAgreementDialog extends Dialog {

    public AppCompatTextView contentText;
    public AgreementCallback callback;
    public AppCompatTextView agreeButton;
    public AppCompatTextView disagreeButton;

    public interface AgreementCallback {
        void onAgree();
        void onDisagree();
    }

    /**
     * Turning off both outside-touch and back-key cancellation means neither closes the dialog, so
     * the user can only tap the links or the two buttons.
     */
    public UserAgreementDialog(@NonNull Context context) {
        super(context, 2131886473);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492912);
        this.contentText = this.findViewById(R.id.content);
        this.agreeButton = this.findViewById(2131296351);
        this.disagreeButton = this.findViewById(2131297280);
    }

    public final void onStart() {
        super.onStart();
        // Wrapping each title in 《》 before formatting makes the span ranges found below cover the
        // brackets as well.
        String agreementTitle = "《" + getContext().getString(2131821242) + "》";
        String privacyTitle = "《" + getContext().getString(2131820693) + "》";
        String content = getContext().getString(2131820907, agreementTitle, privacyTitle);
        SpannableString str = new SpannableString(content);
        // The formatted text must contain both bracketed titles: otherwise indexOf returns -1 and
        // setSpan throws. Only the first occurrence of each title gets a span.
        int agreementIndex = content.indexOf(agreementTitle);
        int privacyIndex = content.indexOf(privacyTitle);
        // The bundle is built on each tap, so the url and title strings are read from resources at
        // that moment, not when the dialog starts.
        UnderlinedClickableSpan agreementListener = new UnderlinedClickableSpan() {
            public final void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UserAgreementDialog.this.getContext().getResources().getString(2131821555));
                bundle.putString("title", UserAgreementDialog.this.getContext().getString(2131821242));
                BrowserLauncher.OPENER.open(UserAgreementDialog.this.getContext(), bundle);
            }
        };
        UnderlinedClickableSpan privacyListener = new UnderlinedClickableSpan() {
            public final void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UserAgreementDialog.this.getContext().getResources().getString(2131820666));
                bundle.putString("title", UserAgreementDialog.this.getContext().getString(2131820693));
                BrowserLauncher.OPENER.open(UserAgreementDialog.this.getContext(), bundle);
            }
        };
        // Each span runs from the title's start index to start plus the bracketed length;
        // SPAN_EXCLUSIVE_EXCLUSIVE stops it growing when text is inserted at its edges.
        str.setSpan(agreementListener, agreementIndex, agreementIndex + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(privacyListener, privacyIndex, privacyIndex + privacyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.contentText.setText(str);
        // Without LinkMovementMethod the TextView would draw the spans but never pass taps to
        // their onClick.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        this.agreeButton.setOnClickListener(new ClickHandler(this,2));
        this.disagreeButton.setOnClickListener(new DialogCancelListener(this,2));
    }
}
