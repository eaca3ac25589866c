/*
 * Keeps the text page's language choices as JSON in TextTranslatorLanguagePrefs. Each recent list
 * lives in memory and is loaded from prefs lazily: the getters load it when it is empty, and add()
 * loads it before changing it. Every change then rewrites the whole list to prefs. The same class
 * also counts the free simultaneous-translation sentences, which are kept in the voice page's
 * prefs.
 */
package data;

import android.text.TextUtils;

import com.evtalix.translator.domain.model.Language;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.prefs.TextTranslatorLanguagePrefs;
import app.util.JsonUtils;

/**
 * The text page's chosen languages: the saved source and target ("text_source_language",
 * "text_target_language") and the recently chosen sources ({@link #recentSourceLanguages}) and targets
 * ({@link #recentTargetLanguages}), newest first, at most {@link #MAX_RECENT}.
 */
public final class LanguageStore {
    public static final int MAX_RECENT = 5;
    public static final String KEY_SOURCE = "text_source_language";
    public static final String KEY_TARGET = "text_target_language";
    private static final String KEY_RECENT_SOURCE = "text_source_recent_languages";
    private static final String KEY_RECENT_TARGET = "text_target_recent_languages";

    public static final LanguageStore instance = new LanguageStore();

    /** Recently chosen source languages. */
    public final ArrayList<Language> recentSourceLanguages = new ArrayList<>();
    /** Recently chosen target languages. */
    public final ArrayList<Language> recentTargetLanguages = new ArrayList<>();

    public static LanguageStore getInstance() {
        return instance;
    }

    public static void saveSourceLanguage(Language language) {
        TextTranslatorLanguagePrefs.getInstance().putString(KEY_SOURCE, JsonUtils.toJson(language));
    }

    public static void saveTargetLanguage(Language language) {
        TextTranslatorLanguagePrefs.getInstance().putString(KEY_TARGET, JsonUtils.toJson(language));
    }

    /** Ready once the server's language list is known. */
    public boolean isReady() {
        // Takes a copy of the repository's list, so each check costs one list copy.
        return !LanguageRepository.instance.getSupportedLanguages().isEmpty();
    }

    public List<Language> getRecentSourceLanguages() {
        // An empty list reloads from prefs on every call, so a store with no saved recents reads
        // prefs each time.
        if (recentSourceLanguages.isEmpty()) loadRecentSourceLanguages();
        // Returns the live list, not a copy, so callers that change it change the store's state.
        return recentSourceLanguages;
    }

    public List<Language> getRecentTargetLanguages() {
        if (recentTargetLanguages.isEmpty()) loadRecentTargetLanguages();
        return recentTargetLanguages;
    }

    public void loadRecentSourceLanguages() {
        load(KEY_RECENT_SOURCE, recentSourceLanguages);
    }

    public void loadRecentTargetLanguages() {
        load(KEY_RECENT_TARGET, recentTargetLanguages);
    }

    public void selectSourceLanguage(Language language) {
        add(KEY_RECENT_SOURCE, recentSourceLanguages, language);
    }

    public void selectTargetLanguage(Language language) {
        add(KEY_RECENT_TARGET, recentTargetLanguages, language);
    }

    public void setSourceLanguage(Language language) {
        selectSourceLanguage(language);
    }

    public void setTargetLanguage(Language language) {
        selectTargetLanguage(language);
    }

    /**
     * Saves the server's entry when its list holds the code, so the saved JSON carries all of that
     * entry's fields; otherwise a bare Language with only the code and name is saved.
     */
    public void persistSource(String code, String name) {
        selectSourceLanguage(LanguageRepository.instance.findLanguage(code, name));
    }

    public void persistTarget(String code, String name) {
        selectTargetLanguage(LanguageRepository.instance.findLanguage(code, name));
    }

    private static void load(String key, ArrayList<Language> into) {
        String json = TextTranslatorLanguagePrefs.getInstance().getString(key, "");
        // Clears first, so an absent or empty value leaves an empty list rather than stale
        // entries.
        into.clear();
        if (TextUtils.isEmpty(json)) return;
        // A null result adds nothing; the cast below relies on the TypeToken describing an
        // ArrayList<Language>.
        Object list = JsonUtils.fromJsonToken(json, new TypeToken<ArrayList<Language>>() { });
        if (list != null) into.addAll((List<Language>) list);
    }

    /** Puts [language] first (once) and keeps the newest MAX_RECENT. */
    private static void add(String key, ArrayList<Language> list, Language language) {
        // Null or codeless languages are ignored, so no list ever gains an entry without a code.
        if (language == null || TextUtils.isEmpty(language.getLanguage())) return;
        // Loading first when memory is empty keeps the saved recents; without it, the first add on
        // a fresh store would overwrite them with a one-item list.
        if (list.isEmpty()) load(key, list);
        // An entry equal to it (per Language.equals) is removed first, so a reselection moves it
        // to the front: [en, fr, de] plus an equal fr gives [fr, en, de].
        list.remove(language);
        // Inserting at 0 and then trimming from the end keeps at most MAX_RECENT entries; a sixth
        // distinct language drops the oldest, the last one.
        list.add(0, language);
        while (list.size() > MAX_RECENT) list.remove(list.size() - 1);
        // Writes the whole trimmed list, so prefs match the in-memory list after each change.
        TextTranslatorLanguagePrefs.getInstance().putString(key, JsonUtils.toJson(list));
    }

    /** Free sentences of simultaneous translation that a user without VIP gets. */
    public static final int FREE_QUOTA = 10;
    /**
     * Kept in the voice page's prefs, not in the text page's ones.
     */
    private static final String KEY_QUOTA_USED = "key_sim_free_quota_used";

    /**
     * Uses one free sentence of simultaneous translation; false once all {@link #FREE_QUOTA} are used.
     */
    public boolean hasQuota() {
        app.prefs.VoiceTranslatorLanguagePrefs prefs = app.prefs.VoiceTranslatorLanguagePrefs.Accessor.INSTANCE.getInstance();
        // An absent key counts as none used, so a fresh install starts at 0.
        int used = prefs.getPrefs().getInt(KEY_QUOTA_USED, 0);
        if (used >= FREE_QUOTA) {
            return false;
        }
        // The use is counted before true is returned, so the tenth call (used 9 becomes 10) still
        // passes and the eleventh fails; apply() writes to disk in the background, but the new
        // value is readable at once.
        prefs.getPrefs().edit().putInt(KEY_QUOTA_USED, used + 1).apply();
        return true;
    }
}
