// Stand-in for LinkBuilder's LinkBuilder, written for this app: build() styles every occurrence
// of each Link's text in the TextView's current text and sets the styled text back.
package com.klinker.android.link_builder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkBuilder {

    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLinks(List<Link> links) {
        if (links != null) {
            this.links.addAll(links);
        }
        return this;
    }

    /**
     * Applies styling only and sets no click handling or movement method, unlike LinkBuilder,
     * which makes each match a touchable span; the search restarts at each match's end, so
     * overlapping matches are skipped.
     */
    public void build() {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString styled = new SpannableString(text);
        String plain = text.toString();
        for (Link link : links) {
            if (link == null || link.text == null || link.text.isEmpty()) {
                continue;
            }
            int start = plain.indexOf(link.text);
            while (start >= 0) {
                int end = start + link.text.length();
                if (link.hasTextColor) {
                    styled.setSpan(new ForegroundColorSpan(link.textColor), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (link.bold) {
                    styled.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (link.underlined) {
                    styled.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = plain.indexOf(link.text, end);
            }
        }
        textView.setText(styled);
    }
}
