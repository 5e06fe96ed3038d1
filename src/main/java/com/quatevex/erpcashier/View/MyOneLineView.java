/*
 * Provides a form row made of an icon, a title and a text field, with an optional divider below.
 * The constructor inflates layout_one_line_view into this vertical layout and caches the four
 * child views. One of the two init methods must then be called: one makes the field editable with
 * a hint, the other shows fixed read-only text. Both share initItem for the icon, title and
 * divider. The field's text, cursor and focus callback are reached through the other methods, or
 * directly through the public editContent field.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

/**
 * 一行表单项：图标 + 标题 + 内容，底部可带分割线。
 * initItemWidthEdit 为可输入的一行，a 为只显示内容的一行
 */
public class MyOneLineView extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvTitle;
    public EditText editContent;
    private View divider;

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the child ids can be found on this view right
        // away.
        View.inflate(context, R.layout.layout_one_line_view, this);
        ivIcon = findViewById(R.id.one_line_iv_icon);
        tvTitle = findViewById(R.id.one_line_tv_title);
        editContent = findViewById(R.id.one_line_et_content);
        divider = findViewById(R.id.one_line_divider);
    }

    /**
     * 可输入的一行
     *
     * @param iconRes     左侧图标
     * @param title       标题
     * @param hint        输入提示
     * @param showDivider 是否显示底部分割线
     */
    public void initItemWidthEdit(int iconRes, String title, String hint, boolean showDivider) {
        initItem(iconRes, title, showDivider);
        editContent.setHint(hint);
        // Both flags are set back to true explicitly, so a row that was made read-only earlier
        // becomes editable again.
        editContent.setFocusable(true);
        editContent.setFocusableInTouchMode(true);
    }

    /**
     * 只显示内容的一行
     *
     * @param iconRes     左侧图标
     * @param title       标题
     * @param content     内容
     * @param showDivider 是否显示底部分割线
     */
    public void initItemWithContent(int iconRes, String title, String content, boolean showDivider) {
        initItem(iconRes, title, showDivider);
        editContent.setText(content);
        // With both focus flags off, the field cannot get the cursor or the soft keyboard.
        // Removing its background makes it look like plain text.
        editContent.setFocusable(false);
        editContent.setFocusableInTouchMode(false);
        editContent.setBackground(null);
    }

    private void initItem(int iconRes, String title, boolean showDivider) {
        ivIcon.setImageResource(iconRes);
        tvTitle.setText(title);
        // GONE rather than INVISIBLE, so a hidden divider takes up no height.
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    public String getEditContent() {
        // The returned text is trimmed; for example, input "  12 " comes back as "12".
        return editContent.getText().toString().trim();
    }

    public void setEditContent(String content) {
        editContent.setText(content);
        // Puts the cursor after the new text, so further typing is appended rather than inserted
        // at the start.
        editContent.setSelection(editContent.getText().length());
    }

    /**
     * 输入框焦点变化时回调，tag 会设到输入框上，回调里用 view.getTag() 区分是哪一行
     */
    public void setOnFocusChangeSelfListener(final OnFocusChangeSelfListener listener, int tag) {
        // Setting the tag first means the View passed to the callback is the field itself,
        // carrying this tag. A single listener can therefore serve several rows and tell them
        // apart.
        editContent.setTag(tag);
        // This replaces any focus listener already on the field. A null listener is allowed and
        // simply makes focus changes do nothing.
        editContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    public interface OnFocusChangeSelfListener {
        void onFocusChange(View view, boolean hasFocus);
    }
}
