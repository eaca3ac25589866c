package data;

import android.text.TextUtils;

import com.evtalix.translator.domain.model.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages the translation server supports, as its last language list gave them
 * ({@link #update}). Codes are checked and looked up here.
 */
public final class LanguageRepository {
    /** The code of the source entry that lets the app identify the language of the text. */
    public static final String AUTO_DETECT = "auto";

    public static final LanguageRepository instance = new LanguageRepository();

    private final List<Language> languages = new ArrayList<>();

    public static LanguageRepository getInstance() {
        return instance;
    }

    public synchronized void update(List<Language> list) {
        languages.clear();
        languages.addAll(list);
    }

    public synchronized List<Language> getSupportedLanguages() {
        return new ArrayList<>(languages);
    }

    /** A code the server's list holds. */
    public synchronized boolean isSupportedLanguage(String code) {
        if (TextUtils.isEmpty(code)) return false;
        for (Language language : languages) {
            if (code.equals(language.getLanguage())) return true;
        }
        return false;
    }

    public boolean isSupported(String code) {
        return isSupportedLanguage(code);
    }

    /** A code that names a language: neither empty nor the "not set" value -1. */
    public boolean isValidLanguageCode(String code) {
        return !TextUtils.isEmpty(code) && !"-1".equals(code);
    }

    /** The system languages the app's own texts are written for (Chinese). */
    public boolean isRecognizedLanguage(String systemCode) {
        return "zh".equals(systemCode);
    }

    public boolean isAutoDetectable(String code) {
        return AUTO_DETECT.equals(code);
    }

    /** The row above the picker's list (the recents): it has no letter, so it gets no header. */
    public Language getDefaultLanguage() {
        return new Language("", "", "", "", "", "");
    }

    /** The server's entry for [code], or a bare language of that code and name. */
    public synchronized Language findLanguage(String code, String name) {
        for (Language language : languages) {
            if (language.getLanguage().equals(code)) return language;
        }
        return new Language(code, name, "", "", "", "");
    }
}
