/*
 * Pairs a title with a junk size and a selection flag that starts checked, so every new entry
 * counts as selected until setChecked(false) is called.
 */
package com.priberio.cleaner.entity;

public class JunkScan {
    private String title;
    private long sizeJunk;
    private boolean isChecked = true;

    public JunkScan(String title, long sizeJunk) {
        this.title = title;
        this.sizeJunk = sizeJunk;
    }

    public String getTitle() {
        return title;
    }

    public long getSizeJunk() {
        return sizeJunk;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
