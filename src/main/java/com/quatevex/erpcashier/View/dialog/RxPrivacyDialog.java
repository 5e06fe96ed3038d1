/*
 * Asks the user to accept the user agreement and privacy policy before continuing. The views are
 * built in onCreate, where setText assembles a paragraph with two tappable titles. Each title
 * opens AgreementAndPrivacyWebActivity with a URL read from UserInfoManager. The dialog cannot be
 * cancelled, so the user closes it through its two buttons. Each button dismisses the dialog and
 * then reports agree or disagree through OnDialogListener.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.user.AgreementAndPrivacyWebActivity;

public class RxPrivacyDialog extends Dialog {

    private TextView et_content;
    private OnDialogListener listener;
    /**
     * Kept for launching the web activity from the link spans and for resolving the highlight
     * colour.
     */
    private Context context;


    /**
     * listener may be null; both button handlers check before calling it.
     */
    public RxPrivacyDialog(@NonNull Context context, OnDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        et_content = findViewById(R.id.tv_content);
        setText(et_content);
        // Turns off back-press and outside-touch dismissal, so the user has to press one of the
        // two buttons.
        setCancelable(false);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.disagree();
                }
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    private void setText(TextView textView) {


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("我们将通过");
        String protocol = "《用户协议》";
        SpannableString spanStringProtocol = new SpannableString(protocol);
        ClickableSpan clickProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The URL is read from UserInfoManager at tap time, not when the dialog is built.
                AgreementAndPrivacyWebActivity.startAgreementAndPrivacyWebActivity(context, UserInfoManager.getProtocolUrl(), "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops both the underline and the default link
                // colour; the ForegroundColorSpan added below gives the title its colour.
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole title, and appending the SpannableString to ssb carries its
        // spans along.
        spanStringProtocol.setSpan(clickProtocol, 0, spanStringProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringProtocol.setSpan(new ForegroundColorSpan(Color.parseColor("#2CB5E9")), 0, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(spanStringProtocol);
        ssb.append("与");
        String privacy = "《隐私政策》";

        SpannableString spanStringPrivacy = new SpannableString(privacy);
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AgreementAndPrivacyWebActivity.startAgreementAndPrivacyWebActivity(context, UserInfoManager.getPrivacyUrl(), "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spanStringPrivacy.setSpan(clickPrivacy, 0, spanStringPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringPrivacy.setSpan(new ForegroundColorSpan(Color.parseColor("#2CB5E9")), 0, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(spanStringPrivacy);
        // The closing paragraph is plain text with no spans.
        ssb.append("帮助您了解我们收集、使用、存储和共享个人信息的情况，" +
                "特别是我们所采集的个人信息类型与用途的对应关系。" +
                "此外，您还能了解到您享有的权利及实现途径，以及我们为保护您的个人信息所" +
                "采用的安全技术。您需充分阅读并理解本政策的内容，" +
                "若您同意，请点击下方按钮开始接受我们的服务。");

        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles render
        // coloured but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb);
        // A transparent highlight stops a tapped link from flashing a coloured background.
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
    }


    public interface OnDialogListener {
        void onSure();

        void disagree();
    }
}
