// Stand-in for LinkBuilder's Link, written for this app: a piece of text plus the styling
// (colour, bold, underline) LinkBuilder applies wherever that text occurs.
package com.klinker.android.link_builder;

public class Link {

    final String text;
    int textColor;
    boolean hasTextColor;
    boolean bold;
    boolean underlined;

    public Link(String text) {
        this.text = text;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        this.hasTextColor = true;
        return this;
    }

    public Link setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }
}
