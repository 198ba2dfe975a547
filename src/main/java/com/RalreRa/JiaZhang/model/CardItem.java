/*
 * Holds a title and a text string, set once by the constructor and only read afterwards, since
 * there are no setters.
 */
package com.RalreRa.JiaZhang.model;

public class CardItem {
    private String mTitleResource;
    private String mTextResource;

    public CardItem(String title, String text) {
        mTitleResource = title;
        mTextResource = text;
    }

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }
}
