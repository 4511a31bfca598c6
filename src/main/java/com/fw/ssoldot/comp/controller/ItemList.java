/*
 * Holds an ordered list of menu-style entries, each with text, an optional icon, state flags and a
 * click callback. It answers index-based queries about them. Subclasses fill entries, and lookups
 * at or past the end return null or false instead of throwing.
 */
package com.fw.ssoldot.comp.controller;

import android.graphics.drawable.Drawable;

import app.analytics.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemList {
    public static class Item {
        public String text;
        public Drawable icon;
        public boolean enabled = true;
        public boolean checked = false;
        public boolean visible = true;

        /**
         * Final, unlike the other fields, so an entry's click target is fixed at creation.
         */
        public final ResultCallback<String> listener;

        private Item(String text, Drawable icon, ResultCallback<String> listener) {
            this.text = text;
            this.icon = icon;
            this.listener = listener;
        }

        public static Item ofIcon(Drawable icon, ResultCallback<String> listener) {
            // Icon-only entries get an empty string rather than null text.
            return new Item("", icon, listener);
        }

        public static Item of(String text, Drawable icon, ResultCallback<String> listener) {
            return new Item(text, icon, listener);
        }

        /**
         * Returns the entry itself so the call can be chained after of or ofIcon.
         */
        public Item setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }

    protected List<Item> entries = new ArrayList<>();

    public Item getItem(int index) {
        // Only the upper bound is checked; an index at or past the size gives null.
        return (index < entries.size()) ? entries.get(index) : null;
    }

    public void onItemClick(int index) {
        Item item = getItem(index);
        if (item == null) {
            return;
        }
        // The callback always receives an empty string. The enabled and visible flags are not
        // consulted here.
        item.listener.onResult("");
    }

    public Drawable getIcon(int index) {
        Item item = getItem(index);
        if (item == null) {
            return null;
        }
        return item.icon;
    }

    public String getText(int index) {
        Item item = getItem(index);
        if (item == null) {
            return null;
        }
        return item.text;
    }

    public boolean isEnabled(int index) {
        return (index < entries.size()) ? entries.get(index).enabled : false;
    }

    public boolean isChecked(int index) {
        Item item = getItem(index);
        if (item == null) {
            return false;
        }
        return item.checked;
    }
}
