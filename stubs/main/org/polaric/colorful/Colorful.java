/*
 * Stand-in for the Colorful theme library (org.polaric.colorful, JitPack only, no registry serves
 * it). Keeps the chosen primary/accent colours and light/dark/translucent flags, saved in the
 * app's preferences; ColorfulActivity applies them when a screen is created.
 */
package org.polaric.colorful;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.preference.PreferenceManager;

public class Colorful {
    private static final String KEY_PRIMARY = "colorful_primary";
    private static final String KEY_ACCENT = "colorful_accent";
    private static final String KEY_TRANSLUCENT = "colorful_translucent";
    private static final String KEY_DARK = "colorful_dark";

    private static Defaults defaults = new Defaults();
    private static ThemeDelegate delegate;

    public static Defaults defaults() {
        return defaults;
    }

    /**
     * Reads the saved theme, or the defaults when none has been saved.
     */
    public static void init(Context context) {
        // This stub only reads these keys and has no way to save a theme, unlike the library,
        // whose config(context)…apply() writes the chosen colours and flags.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ThemeColor primary = ThemeColor.valueOf(prefs.getString(KEY_PRIMARY, defaults.primaryColor.name()));
        ThemeColor accent = ThemeColor.valueOf(prefs.getString(KEY_ACCENT, defaults.accentColor.name()));
        boolean translucent = prefs.getBoolean(KEY_TRANSLUCENT, defaults.translucent);
        boolean dark = prefs.getBoolean(KEY_DARK, defaults.darkTheme);
        delegate = new ThemeDelegate(primary, accent, translucent, dark);
    }

    public static ThemeDelegate getThemeDelegate() {
        if (delegate == null) {
            delegate = new ThemeDelegate(defaults.primaryColor, defaults.accentColor, defaults.translucent, defaults.darkTheme);
        }
        return delegate;
    }

    public static class Defaults {
        private ThemeColor primaryColor = ThemeColor.INDIGO;
        private ThemeColor accentColor = ThemeColor.RED;
        private boolean translucent = false;
        private boolean darkTheme = false;

        public Defaults primaryColor(ThemeColor primary) {
            this.primaryColor = primary;
            return this;
        }

        public Defaults accentColor(ThemeColor accent) {
            this.accentColor = accent;
            return this;
        }

        public Defaults translucent(boolean translucent) {
            this.translucent = translucent;
            return this;
        }

        public Defaults dark(boolean dark) {
            this.darkTheme = dark;
            return this;
        }
    }

    public static class ThemeDelegate {
        private final ThemeColor primaryColor;
        private final ThemeColor accentColor;
        private final boolean translucent;
        private final boolean darkTheme;

        ThemeDelegate(ThemeColor primary, ThemeColor accent, boolean translucent, boolean dark) {
            this.primaryColor = primary;
            this.accentColor = accent;
            this.translucent = translucent;
            this.darkTheme = dark;
        }

        public ThemeColor getPrimaryColor() {
            return primaryColor;
        }

        public ThemeColor getAccentColor() {
            return accentColor;
        }

        public boolean isTranslucent() {
            return translucent;
        }

        public boolean isDark() {
            return darkTheme;
        }
    }

    /**
     * Material colours: normal and dark shade.
     */
    public enum ThemeColor {
        RED("#F44336", "#D32F2F"),
        PINK("#E91E63", "#C2185B"),
        PURPLE("#9C27B0", "#7B1FA2"),
        INDIGO("#3F51B5", "#303F9F"),
        BLUE("#2196F3", "#1976D2"),
        TEAL("#009688", "#00796B"),
        GREEN("#4CAF50", "#388E3C"),
        ORANGE("#FF9800", "#F57C00"),
        BROWN("#795548", "#5D4037"),
        GREY("#9E9E9E", "#616161");

        private final int color;
        private final int darkColor;

        ThemeColor(String color, String darkColor) {
            this.color = Color.parseColor(color);
            this.darkColor = Color.parseColor(darkColor);
        }

        public int getColor() {
            return color;
        }

        public int getDarkColor() {
            return darkColor;
        }
    }
}
