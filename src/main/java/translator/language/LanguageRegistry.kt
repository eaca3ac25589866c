/*
 * Holds a fixed catalogue of translation languages and maps language codes back to full Language
 * entries. There are two independent sets. The first is the long allLanguages list, which
 * lookupLanguage indexes into languagesByCode. The second is a 17-entry list that
 * getSortedLanguages builds and orders with PinYinComparator; that method also fills
 * sortedLanguagesByCode, which resolveLanguage reads. Both lookups return a newly built Language
 * copied from the matched entry, or a bare code-and-name Language when the code is unknown.
 * resolveLanguage finds nothing until getSortedLanguages has run at least once.
 */
package translator.language

import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import app.util.AppContextHolder
import translator.LanguageLoader.PinYinComparator

/**
 * As a Kotlin object, its property initializers run once, on the first access to any member. That
 * first access builds allLanguages and defaultLanguages, calling AppContextHolder.getString for
 * every entry. Nothing shown here rebuilds those two lists, so each name keeps the text it held
 * when the list was built. Each entry passes a code, a display name, a grouping letter, fullPinYin
 * and an icon, which may be empty.
 */
object LanguageRegistry {

    /**
     * 按照汉字排序的
     */
    val allLanguages = arrayListOf(
        Language("ar-DZ", AppContextHolder.getString(R.string.language_ar_dz), "A", fullPinYin = "alabo-aerjiliya", icon = ""),
        Language("ar-AE", AppContextHolder.getString(R.string.language_ar_ae), "A", fullPinYin = "alabo-alabolianhewangguo", icon = ""),
        Language("ar-EG", AppContextHolder.getString(R.string.language_ar_eg), "A", fullPinYin = "alabo-aji", icon = ""),
        Language("ar-OM", AppContextHolder.getString(R.string.language_ar_om), "A", fullPinYin = "alabo-aman", icon = ""),
        Language("ar-BH", AppContextHolder.getString(R.string.language_ar_bh), "A", fullPinYin = "alabo-balin", icon = ""),
        Language("ar-PS", AppContextHolder.getString(R.string.language_ar_ps), "A", fullPinYin = "alabo-baleisitan", icon = ""),
        Language("ar-LB", AppContextHolder.getString(R.string.language_ar_lb), "A", fullPinYin = "alabo-libanen", icon = ""),
        Language("ar-QA", AppContextHolder.getString(R.string.language_ar_qa), "A", fullPinYin = "alabo-kataer", icon = ""),
        Language("ar-KW", AppContextHolder.getString(R.string.language_ar_kw), "A", fullPinYin = "alabo-keweite", icon = ""),
        Language("ar-MA", AppContextHolder.getString(R.string.language_ar_ma), "A", fullPinYin = "alabo-moluoge", icon = ""),
        Language("ar-TN", AppContextHolder.getString(R.string.language_ar_tn), "A", fullPinYin = "alabo-tunisi", icon = ""),
        Language("ar-SA", AppContextHolder.getString(R.string.language_ar_sa), "A", fullPinYin = "alabo-shatealabo", icon = ""),
        Language("ar-IQ", AppContextHolder.getString(R.string.language_ar_iq), "A", fullPinYin = "alabo-yilake", icon = ""),
        Language("ar-IL", AppContextHolder.getString(R.string.language_ar_il), "A", fullPinYin = "alabo-yisellie", icon = ""),
        Language("ar-JO", AppContextHolder.getString(R.string.language_ar_jo), "A", fullPinYin = "alabo-yuedan", icon = ""),
        Language("pl", AppContextHolder.getString(R.string.language_pl), "B", fullPinYin = "bolan", icon = "https://cdn.example/translate/national_flag/v1/pl.jpg"),
        Language("da", AppContextHolder.getString(R.string.language_da), "D", fullPinYin = "danmai", icon = "https://cdn.example/translate/national_flag/v1/da.jpg"),
        Language("de", AppContextHolder.getString(R.string.language_de), "D", fullPinYin = "deguo", icon = "https://cdn.example/translate/national_flag/v1/de.jpg"),
        Language("ru", AppContextHolder.getString(R.string.language_ru), "E", fullPinYin = "eyu", icon = "https://cdn.example/translate/national_flag/v1/ru.jpg"),
        Language("fr", AppContextHolder.getString(R.string.language_fr), "F", fullPinYin = "fayu", icon = "https://cdn.example/translate/national_flag/v1/fr.jpg"),
        Language("fr-CA", AppContextHolder.getString(R.string.language_fr_ca), "F", fullPinYin = "fayu-jianada", icon = ""),
        Language("fi", AppContextHolder.getString(R.string.language_fi), "F", fullPinYin = "fenlan", icon = "https://cdn.example/translate/national_flag/v1/fi.jpg"),
        Language("tl", AppContextHolder.getString(R.string.language_tl), "F", fullPinYin = "feilvbin", icon = ""),
        Language("ko", AppContextHolder.getString(R.string.language_ko), "H", fullPinYin = "hanguo", icon = "https://cdn.example/translate/national_flag/v1/ko.jpg"),
        Language("nl", AppContextHolder.getString(R.string.language_nl), "H", fullPinYin = "helan", icon = "https://cdn.example/translate/national_flag/v1/nl.jpg"),
        Language("cs", AppContextHolder.getString(R.string.language_cs), "J", fullPinYin = "jiekeyu", icon = "https://cdn.example/translate/national_flag/v1/cs.jpg"),
        Language("hr", AppContextHolder.getString(R.string.language_hr), "K", fullPinYin = "keluodiyayu", icon = "https://cdn.example/translate/national_flag/v1/hr.jpg"),
        Language("lv", AppContextHolder.getString(R.string.language_lv), "L", fullPinYin = "latuoweiyayu", icon = "https://cdn.example/translate/national_flag/v1/lv.jpg"),
        Language("lo", AppContextHolder.getString(R.string.language_lo), "L", fullPinYin = "laowo", icon = ""),
        Language("ro", AppContextHolder.getString(R.string.language_ro), "L", fullPinYin = "luomaniya", icon = "https://cdn.example/translate/national_flag/v1/ro.jpg"),
        Language("ms", AppContextHolder.getString(R.string.language_ms), "M", fullPinYin = "malai", icon = "https://cdn.example/translate/national_flag/v1/ms.jpg"),
        Language("bn", AppContextHolder.getString(R.string.language_bn), "M", fullPinYin = "mengjiala", icon = "https://cdn.example/translate/national_flag/v1/bn.jpg"),
        Language("bn-IN", AppContextHolder.getString(R.string.language_bn_aux), "M", fullPinYin = "mengjiala-yindu", icon = ""),
        Language("pt-BRA", AppContextHolder.getString(R.string.language_pt_bra), "P", fullPinYin = "putaoyayu-baxi", icon = ""),
        Language("pt", AppContextHolder.getString(R.string.language_pt), "P", fullPinYin = "putaoyayu", icon = "https://cdn.example/translate/national_flag/v1/pt.jpg"),
        Language("ja", AppContextHolder.getString(R.string.language_ja), "R", fullPinYin = "riyu", icon = "https://cdn.example/translate/national_flag/v1/ja.jpg"),
        Language("sv", AppContextHolder.getString(R.string.language_sv), "R", fullPinYin = "ruidianyu", icon = "https://cdn.example/translate/national_flag/v1/sv.jpg"),
        Language("te", AppContextHolder.getString(R.string.language_te), "T", fullPinYin = "tailuguyu", icon = "https://cdn.example/translate/national_flag/v1/te.jpg"),
        Language("ta-MY", AppContextHolder.getString(R.string.language_ta_my), "T", fullPinYin = "taimier-malaixiya", icon = ""),
        Language("ta-LK", AppContextHolder.getString(R.string.language_ta_lk), "T", fullPinYin = "taimier-sililanka", icon = ""),
        Language("ta-SG", AppContextHolder.getString(R.string.language_ta_sg), "T", fullPinYin = "taimier-xinjiapo", icon = ""),
        Language("ta", AppContextHolder.getString(R.string.language_ta), "T", fullPinYin = "taimier-yindu", icon = "https://cdn.example/translate/national_flag/v1/ta.jpg"),
        Language("th", AppContextHolder.getString(R.string.language_th), "T", fullPinYin = "taiyu", icon = "https://cdn.example/translate/national_flag/v1/th.jpg"),
        Language("en", AppContextHolder.getString(R.string.language_en_1), "T", fullPinYin = "tongyongyingwen", icon = ""),
        Language("tr", AppContextHolder.getString(R.string.language_tr), "T", fullPinYin = "tuerqi", icon = "https://cdn.example/translate/national_flag/v1/tr.jpg"),
        Language("es", AppContextHolder.getString(R.string.language_es), "X", fullPinYin = "xibanya", icon = "https://cdn.example/translate/national_flag/v1/es.jpg"),
        Language("es-AR", AppContextHolder.getString(R.string.language_es_ar), "X", fullPinYin = "xibanya-agenting", icon = ""),
        Language("es-PY", AppContextHolder.getString(R.string.language_es_py), "X", fullPinYin = "xibanya-balagui", icon = ""),
        Language("es-PA", AppContextHolder.getString(R.string.language_es_pa), "X", fullPinYin = "xibanya-banama", icon = ""),
        Language("es-PE", AppContextHolder.getString(R.string.language_es_pe), "X", fullPinYin = "xibanya-bilu", icon = ""),
        Language("es-PR", AppContextHolder.getString(R.string.language_es_pr), "X", fullPinYin = "xibanya-boduolige", icon = ""),
        Language("es-BO", AppContextHolder.getString(R.string.language_es_bo), "X", fullPinYin = "xibanya-boliweiya", icon = ""),
        Language("es-DO", AppContextHolder.getString(R.string.language_es_do), "X", fullPinYin = "xibanya-duominijiaguoheguo", icon = ""),
        Language("es-EC", AppContextHolder.getString(R.string.language_es_ec), "X", fullPinYin = "xibanya-eguaduoer", icon = ""),
        Language("es-COL", AppContextHolder.getString(R.string.language_es_col), "X", fullPinYin = "xibanya-gelunbiya", icon = ""),
        Language("es-CR", AppContextHolder.getString(R.string.language_es_cr), "X", fullPinYin = "xibanya-gesidalijia", icon = ""),
        Language("es-HN", AppContextHolder.getString(R.string.language_es_hn), "X", fullPinYin = "xibanya-hongdulasi", icon = ""),
        Language("es-US", AppContextHolder.getString(R.string.language_es_us), "X", fullPinYin = "xibanya-meiguo", icon = ""),
        Language("es-MEX", AppContextHolder.getString(R.string.language_es_mex), "X", fullPinYin = "xibanya-moxige", icon = ""),
        Language("es-NI", AppContextHolder.getString(R.string.language_es_ni), "X", fullPinYin = "xibanya-nijialagua", icon = ""),
        Language("es-SV", AppContextHolder.getString(R.string.language_es_sv), "X", fullPinYin = "xibanya-shaerwaduo", icon = ""),
        Language("es-GT", AppContextHolder.getString(R.string.language_es_gt), "X", fullPinYin = "xibanya-weidimala", icon = ""),
        Language("es-VE", AppContextHolder.getString(R.string.language_es_ve), "X", fullPinYin = "xibanya-weineiruila", icon = ""),
        Language("es-UY", AppContextHolder.getString(R.string.language_es_uy), "X", fullPinYin = "xibanya-wulagui", icon = ""),
        Language("es-CL", AppContextHolder.getString(R.string.language_es_cl), "X", fullPinYin = "xibanya-zhili", icon = ""),
        Language("it", AppContextHolder.getString(R.string.language_it), "Y", fullPinYin = "yidali", icon = "https://cdn.example/translate/national_flag/v1/it.jpg"),
        Language("hi", AppContextHolder.getString(R.string.language_hi), "Y", fullPinYin = "yindiyu-yindu", icon = ""),
        Language("en-IE", AppContextHolder.getString(R.string.language_en_ie), "Y", fullPinYin = "yingyu-aierlan", icon = ""),
        Language("en-AUS", AppContextHolder.getString(R.string.language_en_aus), "Y", fullPinYin = "yingyu-aodaliya", icon = ""),
        Language("en-PH", AppContextHolder.getString(R.string.language_en_ph), "Y", fullPinYin = "yingyu-feilvbin", icon = ""),
        Language("en-GH", AppContextHolder.getString(R.string.language_en_gh), "Y", fullPinYin = "yingyu-jiana", icon = ""),
        Language("en-CA", AppContextHolder.getString(R.string.language_en_ca), "Y", fullPinYin = "yingyu-jianada", icon = ""),
        Language("en-KE", AppContextHolder.getString(R.string.language_en_ke), "Y", fullPinYin = "yingyu-kenniaya", icon = ""),
        Language("en-US", AppContextHolder.getString(R.string.language_en_us), "Y", fullPinYin = "yingyu-meiguo", icon = ""),
        Language("en-ZAF", AppContextHolder.getString(R.string.language_en_zaf), "Y", fullPinYin = "yingyu-nanfei", icon = ""),
        Language("en-NG", AppContextHolder.getString(R.string.language_en_ng), "Y", fullPinYin = "yingyu-niriliya", icon = ""),
        Language("en-TZ", AppContextHolder.getString(R.string.language_en_tz), "Y", fullPinYin = "yingyu-tansangniya", icon = ""),
        Language("en-SG", AppContextHolder.getString(R.string.language_en_sg), "Y", fullPinYin = "yingyu-xinjiabo", icon = ""),
        Language("en-NZ", AppContextHolder.getString(R.string.language_en_nn), "Y", fullPinYin = "yingyu-xinxilan", icon = ""),
        Language("en-IND", AppContextHolder.getString(R.string.language_en_ind), "Y", fullPinYin = "yingyu-yindu", icon = ""),
        Language("en-GBR", AppContextHolder.getString(R.string.language_en_gbr), "Y", fullPinYin = "yingyu-yingguo", icon = ""),
        Language("vi", AppContextHolder.getString(R.string.language_vi), "Y", fullPinYin = "yuenanyu", icon = "https://cdn.example/translate/national_flag/v1/vi.jpg"),
        Language("zh-CHS", AppContextHolder.getString(R.string.language_zh_chs), "Z", fullPinYin = "zhongwenjianti", icon = "https://cdn.example/translate/national_flag/v1/zh.jpg"),
        Language("enzh", AppContextHolder.getString(R.string.language_enzh), "Z", fullPinYin = "zhongyinghunhe", icon = ""),
        Language("zh-TWN", AppContextHolder.getString(R.string.language_zh_twn), "Z", fullPinYin = "zhongguo-taiwan", icon = ""),
    )

    /**
     * Starting pair of English and simplified Chinese. This English entry uses its own name
     * resource and fullPinYin, which differ from the "en" entries in allLanguages and in the
     * sorted list. Neither entry is put into languagesByCode or sortedLanguagesByCode, so neither
     * lookup ever copies from these objects.
     */
    val defaultLanguages = arrayListOf(
        Language("en", AppContextHolder.getString(R.string.language_en_default), "Y", fullPinYin = "yingyu", icon = "https://cdn.example/translate/national_flag/v1/en.jpg"),
        simplifiedChineseLanguage()
    )

    /**
     * 按照首字母排序的
     */
    private val sortedLanguages = arrayListOf<Language>()

    /**
     * 语言code对应的语言
     */
    val languagesByCode = hashMapOf<String, Language>()

    /**
     * Code-to-entry index for the short sorted list, and the only map resolveLanguage reads. It
     * stays empty until getSortedLanguages runs. Because it is public and mutable, anything other
     * code writes here is also found by resolveLanguage.
     */
    val sortedLanguagesByCode = hashMapOf<String, Language>()

    /**
     * Resolves a code against allLanguages. languageName is used only when the code has no entry.
     */
    fun lookupLanguage(languageCode: String, languageName: String): Language {
        // Lazy build: the index is filled on the first call that finds it empty and is then
        // reused. Since the map is public, if other code has already added even one key, this fill
        // is skipped and only those keys can be found. Codes in allLanguages are all distinct, so
        // each code keeps its own entry; a repeated code would keep the later one.
        if (languagesByCode.keys.isEmpty()) {
            // Keys come from the language field, so the map is looked up by code strings such as
            // "ar-DZ" or "en-GBR" exactly as written, case included.
            allLanguages.forEach { language ->
                languagesByCode[language.language] = language
            }
        }
        // Copies the entry through six positional arguments in the order language, name,
        // firstPinYin, firstEn, fullPinYin, icon. If the Language constructor is reordered,
        // same-typed strings would land in the wrong fields without any error. Example: "es-AR"
        // yields a new Language with firstPinYin "X", fullPinYin "xibanya-agenting" and an empty
        // icon.
        languagesByCode[languageCode]?.let { original ->
            return Language(
                original.language,
                original.name,
                original.firstPinYin,
                original.firstEn,
                original.fullPinYin,
                original.icon
            )
        }
        // Fallback for unknown codes, with the other fields left at Language defaults. Example:
        // "id" exists only in the sorted list, so lookupLanguage("id", "Indonesian") returns
        // Language("id", "Indonesian").
        return Language(languageCode, languageName)
    }

    /**
     * 获取排序后的语言列表
     */
    fun getSortedLanguages(): ArrayList<Language> {
        // The list is built only while it is empty. This method returns that same list, so a
        // caller that clears it causes a rebuild on the next call, and a caller that adds or
        // removes items changes what later calls see.
        if (sortedLanguages.isEmpty()) {
            // 17 entries written in code order, not display order. Several share a code with
            // allLanguages but use a different name resource or fullPinYin. For example, "en" here
            // uses language_en and "yingyu", while allLanguages uses language_en_1 and
            // "tongyongyingwen". Likewise "pt" has "putaoya" here and "putaoyayu" there.
            val languageList = arrayOf(
                Language("ar", AppContextHolder.getString(R.string.language_ar), "A", fullPinYin = "alaboyu", icon = "https://cdn.example/translate/national_flag/v1/ar.jpg"),
                Language("de", AppContextHolder.getString(R.string.language_de), "D", fullPinYin = "deyu", icon = "https://cdn.example/translate/national_flag/v1/de.jpg"),
                Language("en", AppContextHolder.getString(R.string.language_en), "Y", fullPinYin = "yingyu", icon = "https://cdn.example/translate/national_flag/v1/en.jpg"),
                Language("es", AppContextHolder.getString(R.string.language_es), "X", fullPinYin = "xibanya", icon = "https://cdn.example/translate/national_flag/v1/es.jpg"),
                Language("fr", AppContextHolder.getString(R.string.language_fr), "F", fullPinYin = "fayu", icon = "https://cdn.example/translate/national_flag/v1/fr.jpg"),
                Language("hi", AppContextHolder.getString(R.string.language_hi), "Y", fullPinYin = "yindiyu-yindu", icon = ""),
                Language("id", AppContextHolder.getString(R.string.language_id), "Y", fullPinYin = "yinniyu", icon = "https://cdn.example/translate/national_flag/v1/id.jpg"),
                Language("it", AppContextHolder.getString(R.string.language_it), "Y", fullPinYin = "yidali", icon = "https://cdn.example/translate/national_flag/v1/it.jpg"),
                Language("ja", AppContextHolder.getString(R.string.language_ja), "R", fullPinYin = "riyu", icon = "https://cdn.example/translate/national_flag/v1/ja.jpg"),
                Language("ko", AppContextHolder.getString(R.string.language_ko), "H", fullPinYin = "hanguo", icon = "https://cdn.example/translate/national_flag/v1/ko.jpg"),
                Language("nl", AppContextHolder.getString(R.string.language_nl), "H", fullPinYin = "helan", icon = "https://cdn.example/translate/national_flag/v1/nl.jpg"),
                Language("pt", AppContextHolder.getString(R.string.language_pt), "P", fullPinYin = "putaoya", icon = "https://cdn.example/translate/national_flag/v1/pt.jpg"),
                Language("ru", AppContextHolder.getString(R.string.language_ru), "E", fullPinYin = "eyu", icon = "https://cdn.example/translate/national_flag/v1/ru.jpg"),
                Language("vi", AppContextHolder.getString(R.string.language_vi), "Y", fullPinYin = "yuenan", icon = "https://cdn.example/translate/national_flag/v1/vi.jpg"),
                Language("th", AppContextHolder.getString(R.string.language_th), "T", fullPinYin = "taiyu", icon = "https://cdn.example/translate/national_flag/v1/th.jpg"),
                simplifiedChineseLanguage(),
                Language("zh-CHT", AppContextHolder.getString(R.string.language_zh_cht), "Z", fullPinYin = "zhongwen-fanti", icon = "https://cdn.example/translate/national_flag/v1/zh.jpg"),
            )
            // PinYinComparator alone decides the final order. The spread copies the array
            // into a temporary list before sortedWith returns a new sorted list.
            sortedLanguages.addAll(arrayListOf(*languageList).sortedWith(PinYinComparator()))
        }
        // Runs on every call, not just after the first build. Each code in the list is written
        // again with the list's own object, so keys that other code removed or overwrote are
        // restored. Keys not in the list are left as they are.
        sortedLanguages.forEach { language ->
            sortedLanguagesByCode[language.language] = language
        }
        // Returns the cached instance itself, not a copy.
        return sortedLanguages
    }

    /**
     * 使用语言code解析语言
     */
    fun resolveLanguage(languageCode: String, languageName: String): Language {
        // Reads only sortedLanguagesByCode, which getSortedLanguages fills. Before that first call
        // every code falls through to the fallback. After it, resolveLanguage("ja", name) returns
        // a copy with "R" and "riyu". "es-AR" is not in the short list, so it comes back as
        // Language("es-AR", name) even though lookupLanguage knows that code.
        sortedLanguagesByCode[languageCode]?.let { original ->
            return Language(
                original.language,
                original.name,
                original.firstPinYin,
                original.firstEn,
                original.fullPinYin,
                original.icon
            )
        }
        // Same bare fallback as lookupLanguage: only the code and the caller's name are set.
        return Language(languageCode, languageName)
    }

    /**
     * Builds a new instance and reads the resource again on every call. As a result, the zh-CHS
     * entries in defaultLanguages and in the sorted list are separate objects with equal contents.
     * The zh-CHS entry in allLanguages is a separate literal whose fullPinYin is "zhongwenjianti",
     * so lookupLanguage("zh-CHS", …) copies that literal and never reaches this function.
     */
    fun simplifiedChineseLanguage() = Language("zh-CHS", AppContextHolder.getString(R.string.language_zh_chs), "Z", fullPinYin = "zhongwen-jianti", icon = "https://cdn.example/translate/national_flag/v1/zh.jpg")
}
