package app.language.dialog

import com.evtalix.translator.domain.model.Language
import translator.language.LanguageRegistry

/** The languages a translation watch offers: the registry's default ones. */
fun getWatchLanguages(): List<Language> = LanguageRegistry.defaultLanguages
