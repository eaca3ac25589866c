// Stand-in for the app's own HTTP server (not available here): the language list, text translation
// of one text and of a list, contact info, the visitor id and the behaviour-event report, each answer
// computed from the request; document translation (upload, translate, query) for VIP users only.
// It starts on a free local port; point RetrofitClient.baseUrl at url().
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

    /** The one-key login requests taken (token, device id and device fields). */
    val oneKeyLogins: MutableList<com.google.gson.JsonObject> = java.util.Collections.synchronizedList(ArrayList())

    /** Settings of the contact info: the customer-service phone number and its working hours. */
    var contactPhone = "400-800-6060"
    var workTime = "Mon-Fri 9:00-18:00"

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
        if (path.startsWith(DOC_PATH)) return documents(exchange, path.removePrefix(DOC_PATH), query)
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
                reply(exchange, 200, mapOf("success" to true, "result" to mapOf("email" to "support@$host", "phone" to contactPhone, "workTime" to workTime)))
            }
            "/user/visitor" -> {
                val agent = exchange.requestHeaders.getFirst("User-Agent").orEmpty()
                val id = UUID.nameUUIDFromBytes("$agent|${exchange.remoteAddress.address.hostAddress}".toByteArray())
                reply(exchange, 200, mapOf("success" to true, "result" to id.toString()))
            }
            "/user/one_key_login" -> {
                val json = JsonParser.parseString(body).asJsonObject
                val token = json.get("accessToken")?.asString.orEmpty()
                if (token.isBlank()) return reply(exchange, 200, failure(4002, "no token"))
                oneKeyLogins.add(json)
                val id = UUID.nameUUIDFromBytes(token.toByteArray()).toString().replace("-", "").take(12)
                val user = com.tools.pay.entity.User(id, "phone_$id", nickName = "User ${id.take(4)}")
                com.tools.pay.PaySdk.signIn(user)
                reply(exchange, 200, success(mapOf("userId" to user.userId, "nickName" to user.nickName)))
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

    // region Documents: upload (counts the pages), translate (the file's text, as for text), query

    /** A stored document and, once asked for, its translation. */
    private class Document(val id: String, val name: String, val bytes: ByteArray) {
        @Volatile var status = DOC_TRANSLATING
        @Volatile var result: ByteArray? = null
    }

    private val documents = java.util.concurrent.ConcurrentHashMap<String, Document>()
    private val flows = java.util.concurrent.ConcurrentHashMap<String, Document>()
    private val worker = java.util.concurrent.Executors.newSingleThreadExecutor()

    /** The account server's word (pay SDK): the app's own view of VIP does not count. */
    private fun isVip() = com.tools.pay.PaySdk.user.isVip

    private fun documents(exchange: HttpExchange, call: String, query: Map<String, String>) {
        if (!isVip()) return reply(exchange, 200, vipAnswer(RET_NOT_VIP, null))
        when (call) {
            "upload" -> {
                val (name, bytes) = filePart(exchange) ?: return reply(exchange, 200, vipAnswer(400, null))
                val pages = countPages(bytes) ?: return reply(exchange, 200, vipAnswer(RET_UNSUPPORTED, null))
                val doc = Document(UUID.randomUUID().toString(), name, bytes)
                documents[doc.id] = doc
                reply(exchange, 200, vipAnswer(0, mapOf("fileId" to doc.id, "pageCount" to pages, "filename" to name)))
            }
            "translate" -> {
                val form = parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                val doc = documents[form["fileId"]] ?: return reply(exchange, 200, vipAnswer(404, null))
                val source = form["source"].orEmpty()
                val target = form["target"].orEmpty()
                if (target !in LOCALES || (source != AUTO && source !in LOCALES)) return reply(exchange, 200, vipAnswer(400, null))
                val flow = UUID.randomUUID().toString().replace("-", "")
                flows[flow] = doc
                worker.execute { translateDocument(doc, source, target) }
                reply(exchange, 200, vipAnswer(0, mapOf("flowNumber" to flow)))
            }
            "query" -> {
                val flow = query["flowNumber"].orEmpty()
                val doc = flows[flow] ?: return reply(exchange, 200, vipAnswer(404, null))
                val url = if (doc.status == DOC_DONE) "${url()}file_trans/result/$flow/${doc.name}" else ""
                reply(exchange, 200, vipAnswer(0, mapOf("status" to doc.status, "fileUrl" to url)))
            }
            else -> if (call.startsWith("result/") && flows[call.split('/')[1]]?.result != null) {
                val bytes = flows[call.split('/')[1]]!!.result!!
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            } else reply(exchange, 404, failure(404, "no such path: $DOC_PATH$call"))
        }
    }

    private fun vipAnswer(ret: Int, result: Any?) = mapOf("success" to (ret == 0), "ret" to ret, "result" to result)

    /** The name and content of the multipart part "file". */
    private fun filePart(exchange: HttpExchange): Pair<String, ByteArray>? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return null
        // ISO-8859-1 keeps one char per byte, so the part's bytes come back unchanged.
        val text = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n")
            if (!head.contains("name=\"file\"")) continue
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val body = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            return String(name.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) to body.toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    /** Pages of a PDF (its page objects) or of a Word .docx (its stated page count, else page breaks + 1). */
    private fun countPages(bytes: ByteArray): Int? {
        val text = bytes.toString(Charsets.ISO_8859_1)
        if (text.startsWith("%PDF")) return Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(text).count()
        val entries = unzip(bytes) ?: return null
        val xml = entries["word/document.xml"]?.toString(Charsets.UTF_8) ?: return null
        entries["docProps/app.xml"]?.toString(Charsets.UTF_8)?.let { app ->
            Regex("<Pages>(\\d+)</Pages>").find(app)?.let { return it.groupValues[1].toInt() }
        }
        return Regex("<w:br [^>]*w:type=\"page\"").findAll(xml).count() + 1
    }

    /** Translates the document's text runs in place: PDF text strings, Word text elements. */
    private fun translateDocument(doc: Document, source: String, target: String) {
        val text = doc.bytes.toString(Charsets.ISO_8859_1)
        var found = 0
        val result = if (text.startsWith("%PDF")) {
            Regex("\\((.*?)\\)\\s*Tj").replace(text) { m ->
                found++
                "(" + String(translate(m.groupValues[1], source, target).toByteArray(Charsets.UTF_8), Charsets.ISO_8859_1) + ") Tj"
            }.toByteArray(Charsets.ISO_8859_1)
        } else {
            val entries = unzip(doc.bytes)!!
            val xml = Regex("(<w:t[^>]*>)(.*?)(</w:t>)").replace(entries["word/document.xml"]!!.toString(Charsets.UTF_8)) { m ->
                found++
                m.groupValues[1] + translate(m.groupValues[2], source, target) + m.groupValues[3]
            }
            zip(entries + ("word/document.xml" to xml.toByteArray(Charsets.UTF_8)))
        }
        // A document without any text has nothing to translate: the translation fails.
        if (found == 0) {
            doc.status = DOC_FAILED
        } else {
            doc.result = result
            doc.status = DOC_DONE
        }
    }

    private fun unzip(bytes: ByteArray): Map<String, ByteArray>? = try {
        val entries = LinkedHashMap<String, ByteArray>()
        java.util.zip.ZipInputStream(bytes.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes() }
        }
        entries.ifEmpty { null }
    } catch (e: java.io.IOException) {
        null
    }

    private fun zip(entries: Map<String, ByteArray>): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            entries.forEach { (name, data) -> zip.putNextEntry(java.util.zip.ZipEntry(name)); zip.write(data); zip.closeEntry() }
        }
        return out.toByteArray()
    }

    // endregion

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
        const val DOC_PATH = "/file_trans/"
        /** Refusals of the document calls: the user is not VIP; the file is no PDF or Word .docx. */
        const val RET_NOT_VIP = 403
        const val RET_UNSUPPORTED = 415
        /** Document translation states, as file_trans/query answers them. */
        const val DOC_TRANSLATING = 0
        const val DOC_DONE = 1
        const val DOC_FAILED = 2
        private val CJK = setOf("zh-CHS", "zh-CHT", "ja")
        val LOCALES: Map<String, Locale> = linkedMapOf(
            "en" to Locale.ENGLISH, "zh-CHS" to Locale.forLanguageTag("zh-Hans"), "zh-CHT" to Locale.forLanguageTag("zh-Hant"),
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
    }
}
