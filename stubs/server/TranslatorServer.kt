// Stand-in for the app's own HTTP server (not available here): the language list, text translation
// of one text and of a list, contact info, the visitor id and the behaviour-event report, each answer
// computed from the request.
// It starts on a free local port; point ShapeDrawerBase.baseUrl at url().
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID

class TranslatorServer {
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Bodies of the behaviour-event reports received, in order. */
    val reports: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Paths of the requests answered so far, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, mapOf("code" to 500, "message" to mapOf("messageInfo" to e.toString())))
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): TranslatorServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun url(): String = "http://127.0.0.1:${server.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(path)
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when (path) {
            "/google/translate/languages" -> {
                val target = query["target"]
                if (target.isNullOrEmpty()) return reply(exchange, 400, failure(400, "target is missing"))
                reply(exchange, 200, success(mapOf("languages" to languages(target))))
            }
            "/google/translate/v2" -> {
                val json = JsonParser.parseString(body).asJsonObject
                val (source, target) = pair(json) ?: return reply(exchange, 400, failure(400, "unsupported language"))
                val content = json.get("content")?.asString.orEmpty()
                if (content.isBlank()) return reply(exchange, 200, failure(4001, "content is empty"))
                reply(exchange, 200, success(mapOf("translations" to listOf(mapOf("translatedText" to translate(content, source, target))))))
            }
            "/google/translate/keys" -> {
                val json = JsonParser.parseString(body).asJsonObject
                val (source, target) = pair(json) ?: return reply(exchange, 400, failure(400, "unsupported language"))
                val texts = json.getAsJsonArray("content")?.map { it.asString }.orEmpty()
                reply(exchange, 200, success(mapOf("translations" to texts.map { mapOf("translatedText" to translate(it, source, target)) })))
            }
            "/contact_us/info" -> {
                val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':') ?: "localhost"
                reply(exchange, 200, mapOf("success" to true, "result" to mapOf("email" to "support@$host")))
            }
            "/user/visitor" -> {
                val agent = exchange.requestHeaders.getFirst("User-Agent").orEmpty()
                val id = UUID.nameUUIDFromBytes("$agent|${exchange.remoteAddress.address.hostAddress}".toByteArray())
                reply(exchange, 200, mapOf("success" to true, "result" to id.toString()))
            }
            "/report" -> {
                reports.add(body)
                reply(exchange, 200, success(mapOf("received" to JsonParser.parseString(body).asJsonArray.size())))
            }
            else -> reply(exchange, 404, failure(404, "no such path: $path"))
        }
    }

    /** The request's source and target codes, or null when the server does not know one of them. */
    private fun pair(json: JsonObject): Pair<String, String>? {
        val source = json.get("source")?.asString.orEmpty()
        val target = json.get("target")?.asString.orEmpty()
        if (target !in LOCALES || (source != AUTO && source !in LOCALES)) return null
        return source to target
    }

    /** Each supported language, named in the language of [target]. */
    private fun languages(target: String): List<Map<String, String>> {
        val display = LOCALES[target] ?: Locale.forLanguageTag(target)
        val list = LOCALES.map { (code, locale) ->
            val name = locale.getDisplayName(display).ifEmpty { code }
            mapOf("language" to code, "name" to name, "firstPinYin" to name.take(1).uppercase(display), "fullPinYin" to name.lowercase(display))
        }
        return listOf(mapOf("language" to AUTO, "name" to "Detect language", "firstPinYin" to "#", "fullPinYin" to "")) + list
    }

    /**
     * Word-for-word translation through the glossary: every known word (Latin text split at
     * spaces, CJK text matched longest first) becomes the target's word; others stay as they are.
     */
    fun translate(text: String, source: String, target: String): String {
        val from = if (source == AUTO) detect(text) else source
        if (from == target) return text
        val words = ArrayList<String>()
        if (from in CJK) {
            var i = 0
            while (i < text.length) {
                val entry = GLOSSARY.filter { it[from]?.let { w -> text.startsWith(w, i) } == true }.maxByOrNull { it[from]!!.length }
                if (entry == null) {
                    words.add(text[i].toString()); i++
                } else {
                    words.add(entry[target] ?: entry[from]!!); i += entry[from]!!.length
                }
            }
        } else {
            Regex("\\p{L}+|[^\\p{L}]+").findAll(text).forEach { m ->
                val word = m.value
                val entry = GLOSSARY.firstOrNull { it[from].equals(word, ignoreCase = true) }
                words.add(if (entry == null || entry[target] == null) word else entry[target]!!)
            }
        }
        val joined = if (target in CJK) words.joinToString("") { it.trim() } else words.joinToString("")
        return joined
    }

    /** The source language of [text] by its script. */
    private fun detect(text: String): String = when {
        text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HIRAGANA || Character.UnicodeScript.of(it.code) == Character.UnicodeScript.KATAKANA } -> "ja"
        text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN } -> "zh-CHS"
        else -> GLOSSARY.flatMap { e -> e.entries.filter { (k, w) -> k !in CJK && text.split(Regex("\\P{L}+")).any { it.equals(w, true) } }.map { it.key } }
            .groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: "en"
    }

    private fun success(result: Any) = mapOf("code" to 200, "result" to result)

    private fun failure(code: Int, message: String) = mapOf("code" to code, "message" to mapOf("messageInfo" to message))

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        const val AUTO = "auto"
        private val CJK = setOf("zh-CHS", "zh-CHT", "ja")
        val LOCALES: Map<String, Locale> = linkedMapOf(
            "en" to Locale.ENGLISH, "zh-CHS" to Locale.SIMPLIFIED_CHINESE, "zh-CHT" to Locale.TRADITIONAL_CHINESE,
            "ja" to Locale.JAPANESE, "ko" to Locale.KOREAN, "fr" to Locale.FRENCH, "de" to Locale.GERMAN,
            "es" to Locale("es"), "it" to Locale.ITALIAN, "ru" to Locale("ru"), "pt" to Locale("pt"),
        )
        private val GLOSSARY: List<Map<String, String>> = listOf(
            mapOf("en" to "hello", "zh-CHS" to "你好", "zh-CHT" to "你好", "ja" to "こんにちは", "fr" to "bonjour", "de" to "hallo", "es" to "hola", "it" to "ciao"),
            mapOf("en" to "world", "zh-CHS" to "世界", "zh-CHT" to "世界", "ja" to "世界", "fr" to "monde", "de" to "Welt", "es" to "mundo", "it" to "mondo"),
            mapOf("en" to "good", "zh-CHS" to "好", "zh-CHT" to "好", "ja" to "良い", "fr" to "bon", "de" to "gut", "es" to "bueno", "it" to "buono"),
            mapOf("en" to "morning", "zh-CHS" to "早上", "zh-CHT" to "早上", "ja" to "朝", "fr" to "matin", "de" to "Morgen", "es" to "mañana", "it" to "mattina"),
            mapOf("en" to "thanks", "zh-CHS" to "谢谢", "zh-CHT" to "謝謝", "ja" to "ありがとう", "fr" to "merci", "de" to "danke", "es" to "gracias", "it" to "grazie"),
            mapOf("en" to "cat", "zh-CHS" to "猫", "zh-CHT" to "貓", "ja" to "猫", "fr" to "chat", "de" to "Katze", "es" to "gato", "it" to "gatto"),
            mapOf("en" to "dog", "zh-CHS" to "狗", "zh-CHT" to "狗", "ja" to "犬", "fr" to "chien", "de" to "Hund", "es" to "perro", "it" to "cane"),
            mapOf("en" to "water", "zh-CHS" to "水", "zh-CHT" to "水", "ja" to "水", "fr" to "eau", "de" to "Wasser", "es" to "agua", "it" to "acqua"),
            mapOf("en" to "book", "zh-CHS" to "书", "zh-CHT" to "書", "ja" to "本", "fr" to "livre", "de" to "Buch", "es" to "libro", "it" to "libro"),
            mapOf("en" to "friend", "zh-CHS" to "朋友", "zh-CHT" to "朋友", "ja" to "友達", "fr" to "ami", "de" to "Freund", "es" to "amigo", "it" to "amico"),
            mapOf("en" to "yes", "zh-CHS" to "是", "zh-CHT" to "是", "ja" to "はい", "fr" to "oui", "de" to "ja", "es" to "sí", "it" to "sì"),
            mapOf("en" to "no", "zh-CHS" to "不", "zh-CHT" to "不", "ja" to "いいえ", "fr" to "non", "de" to "nein", "es" to "no", "it" to "no"),
        )
    }
}
