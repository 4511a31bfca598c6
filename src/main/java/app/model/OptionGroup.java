/*
 * Groups menu options under a title; each Option pairs a MenuItemType, icon and label with a
 * Boolean callback, plus mutable detail, subtitle and selected state. The three Option factories
 * differ only in which of detail and subtitle they fill, and the group keeps options in insertion
 * order so indexes used by setOptionSubtitle match the order given to create and addOption.
 */
package app.model;

import android.graphics.drawable.Drawable;

import app.analytics.ResultCallback;
import app.constants.MenuItemType;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {
    public final String title;

    private List<Option> options = new ArrayList<>();

    private OptionGroup(String title, Option[] options) {
        this.title = title;

        // Options are added in array order; a null array passed in place of the varargs makes this
        // loop throw NullPointerException.
        for (Option option : options) {
            addOption(option);
        }
    }

    public static OptionGroup create(String title, Option ... options) {
        return new OptionGroup(title, options);
    }

    public void addOption(Option option) {
        options.add(option);
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptionSubtitle(int index, String subtitle) {
        // Only the upper bound is checked; an index at or past the size does nothing.
        if (index < options.size()){
            options.get(index).setSubtitle(subtitle);
        }
    }

    public static class Option {
        public final MenuItemType type;
        public final Drawable icon;
        public final String label;
        public String detail;
        public final ResultCallback<Boolean> onChange;

        /**
         * Starts false and is changed only by setSelected, which does not call onChange.
         */
        private boolean selected = false;

        private String subtitle;

        private Option(MenuItemType type, Drawable icon, String label, String detail, ResultCallback<Boolean> onChange, String subtitle) {
            this.type = type;
            this.icon = icon;
            this.label = label;
            this.detail = detail;
            this.onChange = onChange;
            this.subtitle = subtitle;
        }

        /**
         * Same as the full constructor except detail is fixed to an empty string.
         */
        private Option(MenuItemType type, Drawable icon, String label, ResultCallback<Boolean> onChange, String subtitle) {
            this.type = type;
            this.icon = icon;
            this.label = label;
            this.detail = "";
            this.onChange = onChange;
            this.subtitle = subtitle;
        }

        public static Option create(MenuItemType type, Drawable icon, String label, String detail, ResultCallback<Boolean> onChange) {
            return new Option(type, icon, label, detail, onChange, "");
        }

        public static Option createSimple(MenuItemType type, Drawable icon, String label, ResultCallback<Boolean> onChange) {
            return new Option(type, icon, label, onChange, "");
        }

        public static Option createWithSubtitle(MenuItemType type,  Drawable icon, String label, ResultCallback<Boolean> onChange, String subtitle) {
            return new Option(type, icon, label, onChange, subtitle);
        }

        /**
         * Passes the new state straight to onChange; a null callback makes this throw.
         */
        public void notifyChange(boolean isOn) {
            this.onChange.onResult(isOn);
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle =subtitle;
        }

        /**
         * Stores the text form of the flag, "true" or "false".
         */
        public void setSubtitleBoolean(boolean subtitle){
            this.subtitle = ""+subtitle;
        }
    }
}
