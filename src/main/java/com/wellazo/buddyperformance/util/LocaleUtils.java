/*
 * Resolves and applies the app's language. A choice stored in the default shared preferences wins,
 * then the system's primary language, then EN. setLocale applies the stored or system language,
 * while setNewLocale first saves a new choice. Both return a context whose resources use that
 * language.
 */
package com.wellazo.buddyperformance.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

import app.locale.Language;

public class LocaleUtils {

    private static final Language DEFAULT_LANG = Language.EN;

    /**
     * Suffix appended to the package name to form the preference key.
     */
    private static final String PREF_LANG = "_pref_language";

    private LocaleUtils() { }

    /**
     * Picks the Language whose id matches the system's primary language code. When nothing
     * matches, it returns EN.
     */
    public static Language getDefaultLanguage(Context context) {
        final Configuration config = context.getResources().getConfiguration();
        Locale locale;

        // API 24 and later expose a locale list whose first entry is the primary locale; older
        // versions have a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        for (Language lang : Language.values()) {
            if (lang.id.equals(locale.getLanguage())) {
                return lang;
            }
        }

        return DEFAULT_LANG;
    }

    public static Language getLanguage(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value, the system language's id is the fallback, so a fresh install
        // follows the device language.
        final String id = preferences.getString(context.getPackageName() + PREF_LANG, getDefaultLanguage(context).id);
        return getLanguageById(id);
    }

    /**
     * An id that matches no Language maps to EN.
     */
    private static Language getLanguageById(String id) {
        for (Language lang : Language.values()) {
            if (lang.id.equals(id)) {
                return lang;
            }
        }

        return DEFAULT_LANG;
    }

    @SuppressLint("ApplySharedPref")
    private static void persistLanguage(Context context, Language lang) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the choice is on disk before updateResources runs; the
        // lint warning about this is suppressed.
        prefs.edit().putString(context.getPackageName() + PREF_LANG, lang.id).commit();
    }

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public static Context setNewLocale(Context context, Language lang) {
        persistLanguage(context, lang);
        return updateResources(context, lang);
    }

    private static Context updateResources(Context context, Language lang) {
        final Locale locale = new Locale(lang.id);
        // Also changes the process-wide default Locale, which affects formatting everywhere in the
        // app.
        Locale.setDefault(locale);

        final Resources res = context.getResources();
        // Edits a copy, so the live configuration is left unchanged on the newer path.
        final Configuration config = new Configuration(res.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            // On API 17 and later the original context is untouched, so callers must use the
            // returned one. On older versions the resources are updated in place and the same
            // context is returned.
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return context;
    }

}
