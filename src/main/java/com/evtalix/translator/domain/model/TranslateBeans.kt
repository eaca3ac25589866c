package com.evtalix.translator.domain.model

/** The server's language list. */
class LanguagesBean(val languages: List<Language> = emptyList())

/** Body of a one-text translation request. */
class TextTranslatorRequestBody(val source: String, val target: String, val content: String)

/** Body of a list translation request. */
class TextTranslatorListRequestBody(val source: String, val target: String, val content: List<String>)

/** What a caller asks TranslationService to translate. */
class TextTranslatorRequestParams(val sourceCode: String, val targetCode: String, val content: String)

class TextTranslatorListRequestParams(val sourceCode: String, val targetCode: String, val content: List<String>)

class Translation(val translatedText: String = "")

/** The server's translations, one per requested text. */
class TranslatorResultBean(val translations: List<Translation> = emptyList())

/** One translated text: the translation ([targetContent]) and the text it came from. */
class TextTranslatorBean(val targetContent: String, val sourceContent: String)

class TextTranslatorListBean(val targetContent: List<String>, val sourceContent: List<String>)

/** Contact details that the profile page shows. */
class ContactUsInfoBean(val email: String = "", val phone: String = "", val workTime: String = "")

/** An uploaded document: its server id, page count and the name the server keeps it under. */
class DocUploadFileInfo(val fileId: String = "", val pageCount: Int = 0, val filename: String? = null)

/** A started document translation, found again by its [flowNumber]. */
class DocTransBean(val flowNumber: String = "")

/** State of a document translation: [status] and, once done, the translated file's [fileUrl]. */
class DocTransQueryBean(val status: Int = 0, val fileUrl: String = "")
