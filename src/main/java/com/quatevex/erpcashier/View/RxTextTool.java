/*
 * Builds styled text one segment at a time. Each append records where the new segment starts and
 * ends in one SpannableStringBuilder, and the setter methods add a span over only that range.
 * into() puts the result on a TextView.
 */
package com.quatevex.erpcashier.View;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 富文本拼接：RxTextTool.getBuilder("标签：").setForegroundColor(c).append("内容").setForegroundColor(c2).into(tv)
 * 每个 setXxx 只作用于它前面最后一段文字
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Holds all segments in order; spans are laid over it by range.
         */
        private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        //当前段落的起止位置
        private int mStart;
        private int mEnd;

        private Builder(CharSequence text) {
            // The first segment is set up the same way as any later one, so the setters can be
            // chained right after getBuilder.
            append(text);
        }

        /**
         * 追加一段文字，之后的设置作用于这一段
         */
        public Builder append(CharSequence text) {
            // Example: getBuilder("标签：") covers 0 to 3, and append("内容") then covers 3 to 5, so a
            // colour set next only affects "内容".
            mStart = mBuilder.length();
            // null is added as empty text, which gives a zero-length segment; any span set on it
            // covers no characters.
            mBuilder.append(text == null ? "" : text);
            mEnd = mBuilder.length();
            return this;
        }

        public Builder setForegroundColor(int color) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later; the same
            // flag is used by every setter.
            mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setBold() {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setStrikethrough() {
            mBuilder.setSpan(new StrikethroughSpan(), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            textView.setText(mBuilder);
        }
    }
}
