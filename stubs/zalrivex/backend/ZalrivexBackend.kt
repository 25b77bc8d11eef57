// Stand-in for the app's backend: REST, web map, photos and the panic socket on 127.0.0.1 (OkHttp MockWebServer) over an in-memory store, with operator controls for runs and tests.
package zalrivex.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Start with `ZalrivexBackend().start()` and point `zalrivex.server.url` (AppUtils.serverUrl) at [url]. Every answer is
 * computed from the requests received and the store; [received], [socketFrames] and [sms] record what the app sent.
 */
class ZalrivexBackend : Dispatcher() {
    private val server = MockWebServer()
    private val gson = Gson()
    private val data = JsonParser.parseReader(javaClass.getResourceAsStream("data.json")!!.reader()).asJsonObject
    private var nextId = 1L
    private val users = LinkedHashMap<String, JsonObject>()             // phone -> User
    private val tokens = HashMap<String, JsonObject>()                  // token -> User
    private val assets = mapOf("car" to LinkedHashMap<Long, JsonObject>(), "address" to LinkedHashMap<Long, JsonObject>())
    private val photos = HashMap<String, ByteArray>()                   // path as the app loads it -> bytes
    private val panics = LinkedHashMap<Long, JsonObject>()              // id -> PanicData {source, status, panic, agent, client}
    private val geofences = LinkedHashMap<Int, JsonObject>()
    private val sockets = CopyOnWriteArrayList<Pair<JsonObject, WebSocket>>()

    val received = CopyOnWriteArrayList<RecordedRequest>()
    val socketFrames = CopyOnWriteArrayList<JsonObject>()
    val sms = CopyOnWriteArrayList<Pair<String, String>>()             // phone to code
    val geofenceEvents = CopyOnWriteArrayList<JsonObject>()
    val logEvents = CopyOnWriteArrayList<JsonObject>()
    val operatorRequests = CopyOnWriteArrayList<Long>()                 // panic ids
    val identifications = HashMap<Long, String>()                       // user id -> idno
    val failing = CopyOnWriteArrayList<String>()                        // "METHOD /path": the next such request fails with 503
    @Volatile var socketRefused = false                                 // every socket upgrade fails with 503

    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun start(): ZalrivexBackend = apply { server.dispatcher = this; server.start(InetAddress.getByName("127.0.0.1"), 0) }

    fun stop() { sockets.forEach { it.second.close(1001, "shutdown") }; server.shutdown() }

    /** The SMS code the server sends to a phone: four digits computed from its digits. */
    fun codeFor(phone: String): String = "%04d".format(Math.floorMod(phone.filter(Char::isDigit).hashCode() * 31 + 7, 10000))

    @Synchronized fun addMember(phone: String, status: String = "active", root: Boolean = false, approved: Boolean = true) =
        users.getOrPut(phone) { obj("id" to nextId, "user_id" to "${nextId++}", "phone" to phone, "weight" to 0, "height" to 0) }.apply {
            addProperty("status", status); addProperty("is_root", if (root) 1 else 0); addProperty("is_approved", if (approved) 1 else 0)
        }

    /** A token for the member with this phone, as activation would give it (the member is added if new). */
    @Synchronized fun signIn(phone: String): String = "t-" + UUID.randomUUID().also { tokens["t-$it"] = users[phone] ?: addMember(phone) }

    @Synchronized fun user(phone: String): JsonObject? = users[phone]
    @Synchronized fun cars(phone: String) = owned("car", users[phone]!!)
    @Synchronized fun addresses(phone: String) = owned("address", users[phone]!!)
    @Synchronized fun photo(path: String): ByteArray? = photos[path.trim('/')]
    @Synchronized fun panic(id: Long): JsonObject? = panics[id]
    @Synchronized fun activePanicId(): Long? = panics.values.lastOrNull(::isActive)?.o("panic")?.get("id")?.asLong

    /** Waits until the app's panic socket is open (frames pushed before that are lost, as on a real server). */
    fun awaitSocket(timeoutMs: Long = 5000): Boolean {
        val until = System.currentTimeMillis() + timeoutMs
        while (sockets.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        return sockets.isNotEmpty()
    }

    @Synchronized fun addGeofence(phone: String, name: String, lat: Double, lon: Double, radius: Float, days: List<Int> = (1..7).toList()): Int {
        val id = (nextId++).toInt()
        geofences[id] = obj("id" to id, "name" to name, "user_id" to users[phone]!!["id"], "member_id" to users[phone]!!["id"], "lat" to lat,
            "lon" to lon, "radius" to radius, "days" to gson.toJsonTree(days), "start" to 0, "end" to 24, "notify_sms" to false, "notify_push" to true)
        return id
    }

    // ----- the operator's part: each call updates the stored panic and pushes a MessageIn frame to the client's sockets

    @Synchronized fun assignAgent(panicId: Long, name: String): Long {
        val r = panics[panicId]!!; val p = r.o("panic")!!; val agentId = nextId++
        val lat = p.d("client_lat")!! + 0.01; val lon = p.d("client_lon")!! + 0.01
        r.add("agent", obj("id" to agentId, "name" to name, "phone" to "3736%07d".format(agentId), "user_id" to agentId,
            "gps" to obj("lat" to lat, "lon" to lon), "height" to 180, "weight" to 80))
        status(r, "assigned"); p.addProperty("assigned_at", now()); p.addProperty("agent_lat", lat); p.addProperty("agent_lon", lon)
        push(r, obj("type" to "assigned"))
        return agentId
    }

    /** The agent, [minutes] away, stands 0.001° per minute off the client on each axis. */
    @Synchronized fun sendEta(panicId: Long, minutes: Int) = moveAgent(panicId, minutes * 0.001).let { (r, p) ->
        status(r, "update"); p.addProperty("eta", minutes); r.o("agent")?.addProperty("eta", minutes)
        push(r, obj("type" to "update", "lat" to p["agent_lat"], "lon" to p["agent_lon"], "eta" to minutes))
    }

    @Synchronized fun sendInPlace(panicId: Long) = moveAgent(panicId, 0.0).let { (r, p) ->
        status(r, "inplace"); p.remove("eta"); p.addProperty("inplace_at", now())
        push(r, obj("type" to "inplace", "lat" to p["agent_lat"], "lon" to p["agent_lon"], "inplace_at" to p["inplace_at"]))
    }

    /** The agent reports the client saved; the client confirms (done) or asks the operator (request). */
    @Synchronized fun sendProcessed(panicId: Long) = panics[panicId]!!.let { r ->
        val p = r.o("panic")!!; status(r, "processed"); p.addProperty("saved_at", now())
        push(r, obj("type" to "processed", "lat" to p["agent_lat"], "lon" to p["agent_lon"], "inplace_at" to p["inplace_at"]))
    }

    @Synchronized fun sendDone(panicId: Long) = close(panics[panicId]!!, "done")

    /** Any other status the operator sets (sound, accepted, extended, completed, canceled ...), pushed as its message type. */
    @Synchronized fun sendStatus(panicId: Long, type: String) = panics[panicId]!!.let { r -> status(r, type); push(r, obj("type" to type)) }

    // ----- HTTP

    @Synchronized override fun dispatch(request: RecordedRequest): MockResponse = try { route(request) } catch (e: RuntimeException) {
        e.printStackTrace(); error(500, e.toString())
    }

    private fun route(request: RecordedRequest): MockResponse {
        received += request
        if (failing.remove("${request.method} ${request.requestUrl!!.encodedPath}")) return error(503, "Unavailable")
        val url = request.requestUrl!!
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val path = segments.joinToString("/")
        val method = request.method!!
        val body: JsonObject? = request.getHeader("Content-Type")?.takeIf { it.startsWith("application/json") }
            ?.let { request.body.clone().readUtf8() }?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        if (path.startsWith("api/companies/webmap/")) return webmap(segments.last(), url)
        if (method == "POST" && path == "auth/member/activate") return activate(body!!.s("code"))
        if (method == "POST" && path == "auth/member/reset") return reset(body!!.s("phone"))
        if (path == "socket") return if (socketRefused) error(503, "Unavailable") else socket(request.getHeader("Cookie")?.substringAfter("Authorization=", "")?.substringBefore(';'))
        val user = request.getHeader("Authorization")?.let { tokens[it.removePrefix("Bearer ")] } ?: return error(401, "Unauthorized")
        val uid = user["id"].asLong
        return when {
            method == "GET" && path == "me" -> ok(obj("data" to user, "count" to 1))
            method == "PUT" && path == "me" -> {
                body!!.entrySet().forEach { (k, v) -> user.add(k, v) }
                if (user.s("status") == "new") user.addProperty("status", "active")
                ok(obj("data" to user, "count" to 1))
            }
            method == "POST" && path == "me/photo" -> parts(request).first().let { (_, name, bytes) ->
                photos["family/$uid/photo"] = bytes; user.addProperty("photo", name ?: "photo"); ok(obj("data" to user))
            }
            method == "GET" && path == "me/photo" -> image("family/$uid/photo")
            method == "GET" && segments.size == 3 && segments[0] == "family" && segments[2] == "photo" -> image(path)
            method == "POST" && path == "me/identification" -> {
                val parts = parts(request)
                parts.filter { it.first == "photos[]" }.forEachIndexed { i, part -> photos["identification/$uid/$i"] = part.third }
                val idno = String(parts.first { it.first == "idno" }.third)
                identifications[uid] = if (idno.startsWith("\"")) JsonParser.parseString(idno).asString else idno
                ok(obj("data" to obj("idno" to identifications[uid])))
            }
            method == "PUT" && path == "me/settings" -> { user.add("lang", body!!["lang"]); ok(obj("data" to obj("lang" to body["lang"]))) }
            method == "POST" && path == "me/push" -> { user.add("push", body!!["token"]); MockResponse() }
            segments.firstOrNull() == "car" || segments.firstOrNull() == "address" -> asset(method, segments, user, body, request)
            method == "GET" && path == "geofence" -> ok(obj("data" to arr(geofences.values.filter { it["user_id"].asLong == uid })))
            method == "POST" && segments.size == 3 && segments[0] == "geofence" && segments[2] == "event" -> {
                if (geofences[segments[1].toInt()]?.get("user_id")?.asLong != uid) return error(404, "No such geofence")
                body!!.addProperty("geofence_id", segments[1].toInt()); geofenceEvents += body; ok(obj("data" to body))
            }
            method == "POST" && path == "events" -> { logEvents += body!!; ok(obj("data" to body)) }
            segments.firstOrNull() == "panic" -> panicRoute(method, segments, url, uid, user, body)
            else -> error(404, "No route $method /$path")
        }
    }

    private fun asset(method: String, segments: List<String>, user: JsonObject, body: JsonObject?, request: RecordedRequest): MockResponse {
        val kind = segments[0]; val store = assets[kind]!!; val uid = user["id"].asLong
        val item = (if (segments.size > 1) segments[1].toLongOrNull() else body?.get("id")?.takeUnless { it.isJsonNull }?.asLong)
            ?.let { store[it] }?.takeIf { it["family_id"]?.asLong == uid }
        return when {
            method == "GET" && segments.size == 1 -> ok(obj("data" to arr(owned(kind, user))))
            method == "POST" && segments.size == 1 -> {
                val id = nextId++
                body!!.addProperty("id", id); body.addProperty("family_id", uid); body.add("photos", JsonArray()); store[id] = body
                ok(obj("data" to body))
            }
            item == null -> error(404, "No such $kind")
            method == "PUT" && segments.size == 1 -> {
                val kept = body!!.get("photos")?.takeIf { it.isJsonArray }?.asJsonArray ?: item.getAsJsonArray("photos")
                item.getAsJsonArray("photos").filter { it !in kept }.forEach { photos.remove("$kind/${item["id"]}/photo/${it.asString}") }
                body.entrySet().forEach { (k, v) -> item.add(k, v) }
                item.add("photos", JsonArray().apply { kept.forEach { if (it.isJsonPrimitive) add(it) } })
                item.addProperty("family_id", uid)
                ok(obj("data" to item))
            }
            method == "DELETE" && segments.size == 2 -> {
                store.remove(item["id"].asLong); photos.keys.removeIf { it.startsWith("$kind/${item["id"]}/") }
                ok(obj("data" to item))
            }
            method == "POST" && segments.size == 3 && segments[2] == "photo" -> {
                parts(request).filter { it.first == "photos[]" }.forEach { (_, file, bytes) ->
                    val name = "${nextId++}-${file ?: "photo.jpg"}"
                    photos["$kind/${item["id"]}/photo/$name"] = bytes; item.getAsJsonArray("photos").add(name)
                }
                ok(obj("data" to item))
            }
            method == "GET" && segments.size == 4 && segments[2] == "photo" -> image(segments.joinToString("/"))
            else -> error(404, "No route $method /${segments.joinToString("/")}")
        }
    }

    private fun panicRoute(method: String, segments: List<String>, url: HttpUrl, uid: Long, user: JsonObject, body: JsonObject?): MockResponse {
        val active = panics.values.lastOrNull { owner(it) == uid && isActive(it) }
        val byId = segments.getOrNull(if (segments.size == 3) 2 else 1)?.toLongOrNull()?.let { panics[it] }?.takeIf { owner(it) == uid }
        fun current(r: JsonObject?) = ok(if (r == null) obj("count" to 0) else obj("count" to 1, "data" to r))
        return when {
            method == "GET" && segments.size == 1 -> current(active)
            method == "POST" && segments.size == 1 -> current(active ?: createPanic(user, body!!))
            method == "PUT" && segments.size == 1 -> current(active?.also { details(it, uid, body!!) })
            method == "GET" && segments.size == 2 && segments[1] == "history" -> {
                val statuses = url.queryParameterValues("filter[panics.status][]")
                val list = panics.values.filter { owner(it) == uid && (statuses.isEmpty() || it.s("status") in statuses) }
                ok(obj("data" to arr(if (url.queryParameter("filter[ORDER][id]") == "DESC") list.reversed() else list)))
            }
            method == "GET" && segments.size == 2 && segments[1] == "request" -> {
                val id = active?.o("panic")?.get("id")?.asLong ?: return error(404, "No active panic")
                operatorRequests += id; ok(obj("data" to obj("panic" to id, "requests" to operatorRequests.count { it == id })))
            }
            byId == null -> error(404, "No such panic")
            method == "POST" && segments.size == 3 && segments[1] == "cancel" -> { close(byId, "canceled"); MockResponse() }
            method == "POST" && segments.size == 3 && segments[1] == "extend" -> { extend(byId); MockResponse() }
            method == "GET" && segments.size == 3 && segments[1] == "log" -> ok(obj("data" to obj("panic" to obj("panic" to byId["panic"],
                "services" to arr(services(byId)), "client" to clientData(byId), "agent" to byId["agent"]))))
            method == "GET" && segments.size == 2 -> current(byId)
            method == "DELETE" && segments.size == 2 -> { panics.remove(byId.o("panic")!!["id"].asLong); MockResponse() }
            else -> error(404, "No route $method /${segments.joinToString("/")}")
        }
    }

    private fun createPanic(user: JsonObject, request: JsonObject): JsonObject {
        val id = nextId++
        val services = data.getAsJsonArray("services").map { it.asJsonObject }
        val panic = obj("id" to id, "status" to "pending", "created_at" to now(), "service_ids" to services.joinToString(",") { it.s("id")!! },
            "price" to "%.2f".format(Locale.US, services.sumOf { it.d("price")!! }))
        return obj("source" to "http", "status" to "pending", "panic" to panic, "client" to user.deepCopy()).also {
            details(it, user["id"].asLong, request); panics[id] = it
        }
    }

    /** lat/lon, comment, and address/car ids (absent or 0: unchanged) from a PanicRequest or a socket "update". */
    private fun details(r: JsonObject, uid: Long, d: JsonObject) {
        val p = r.o("panic")!!; val client = r.o("client")!!
        d.d("lat")?.let { p.addProperty("client_lat", it); client.add("gps", obj("lat" to it, "lon" to d["lon"])) }
        d.d("lon")?.let { p.addProperty("client_lon", it) }
        d.s("comment")?.let { p.addProperty("comment", it) }
        for (kind in listOf("address", "car")) d.get(kind)?.takeUnless { it.isJsonNull || it.asLong == 0L }?.let {
            client.add(kind, assets[kind]!![it.asLong]?.takeIf { a -> a["family_id"].asLong == uid } ?: return@let)
        }
    }

    private fun close(r: JsonObject, status: String) {
        status(r, status); r.o("panic")!!.addProperty("closed_at", now()); push(r, obj("type" to status))
    }

    private fun extend(r: JsonObject) {
        val p = r.o("panic")!!; status(r, "extended"); p.addProperty("extended_at", now())
        push(r, obj("type" to "extended", "eta" to p["eta"], "inplace_at" to p["inplace_at"], "extended_at" to p["extended_at"]))
    }

    private fun moveAgent(panicId: Long, offset: Double): Pair<JsonObject, JsonObject> {
        val r = panics[panicId]!!; val p = r.o("panic")!!
        val lat = p.d("client_lat")!! + offset; val lon = p.d("client_lon")!! + offset
        p.addProperty("agent_lat", lat); p.addProperty("agent_lon", lon); r.o("agent")?.add("gps", obj("lat" to lat, "lon" to lon))
        return r to p
    }

    private fun services(r: JsonObject): List<JsonObject> {
        val ids = r.o("panic")!!.s("service_ids").orEmpty().split(",")
        return data.getAsJsonArray("services").map { it.asJsonObject }.filter { it.s("id") in ids }
    }

    private fun clientData(r: JsonObject): JsonObject {
        val c = r.o("client")!!; val a = c.o("address")
        fun person() = obj("id" to c.s("id"), "name" to listOfNotNull(c.s("name"), c.s("surname"), c.s("midname")).joinToString(" "),
            "phone" to c.s("phone").orEmpty(), "photo" to c.s("photo").orEmpty(), "user_id" to c.s("user_id"),
            "height" to c.s("height").orEmpty(), "weight" to c.s("weight").orEmpty())
        return person().apply {
            add("address", a); add("car", c["car"]); add("owner", person())
            add("gps", c["gps"] ?: obj("lat" to 0.0, "lon" to 0.0))
            add("emergency", obj("contact" to c.s("phone").orEmpty(),
                "address" to if (a == null) "" else "${a.s("city")}, ${a.s("street")} ${a.s("building")}"))
        }
    }

    // ----- auth, socket, web map

    private fun activate(code: String?): MockResponse {
        val members = users.values.filter { codeFor(it.s("phone")!!) == code }
        if (members.size > 1) return error(401, "Multiple members")
        val member = members.firstOrNull() ?: return ok(obj("error" to obj("message" to "Wrong code", "fields" to JsonArray()), "count" to 0))
        return ok(obj("data" to obj("token" to signIn(member.s("phone")!!)), "count" to 1))
    }

    private fun reset(phone: String?): MockResponse {
        if (phone == null || phone.length < 8 || !phone.all(Char::isDigit)) return error(422, "Invalid phone")
        if (phone !in users) addMember(phone, status = "new")
        sms += phone to codeFor(phone)
        println("ZalrivexBackend: SMS to $phone: code ${codeFor(phone)}")
        return ok(obj("data" to obj("phone" to phone)))
    }

    private fun socket(token: String?): MockResponse {
        val user = token?.let { tokens[it] } ?: return error(401, "Unauthorized")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { sockets += user to webSocket }
            override fun onMessage(webSocket: WebSocket, text: String) = frame(user, JsonParser.parseString(text).asJsonObject)
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.removeIf { it.second == webSocket } }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.removeIf { it.second == webSocket } }
        })
    }

    /** A frame from the client: update / cancel / done / extend / request (notes/area-panic.md §1a). */
    @Synchronized private fun frame(user: JsonObject, f: JsonObject) {
        socketFrames += f
        val uid = user["id"].asLong
        val r = f.s("to")?.toLongOrNull()?.let { panics[it] }?.takeIf { owner(it) == uid && f.s("type") != "update" }
            ?: panics.values.lastOrNull { owner(it) == uid && isActive(it) } ?: return
        when (f.s("type")) {
            "update" -> details(r, uid, f)
            "cancel" -> close(r, "canceled")
            "done" -> close(r, "done")
            "extend" -> extend(r)
            "request" -> operatorRequests += r.o("panic")!!["id"].asLong
        }
    }

    private fun push(r: JsonObject, message: JsonObject) {
        message.addProperty("to", r.o("panic")!!["id"].asString)
        r.o("agent")?.let { message.add("agent_id", it["id"]) }
        val text = message.toString()
        sockets.filter { it.first["id"] == r.o("client")!!["id"] }.forEach { it.second.send(text) }
    }

    private fun webmap(op: String, u: HttpUrl): MockResponse {
        val cities = data.getAsJsonArray("cities").map { it.asJsonObject }
        fun JsonObject.list(k: String) = getAsJsonArray(k).map { it.asJsonObject }
        fun point(o: JsonObject) = obj("lat" to o["lat"], "lon" to o["lon"])
        fun features(type: String, l: List<JsonObject>, q: String?) = arr(l.filter { it.s("name")!!.contains(q.orEmpty(), true) }
            .map { obj("type" to type, "name" to it["name"], "id" to it["id"], "centroid" to point(it)) })
        val city = cities.firstOrNull { it.s("name").equals(u.queryParameter("location"), true) }
        return when (op) {
            "list_cities" -> ok(features("city", cities, u.queryParameter("q")))
            "search_street" -> ok(features("street", city?.list("streets").orEmpty(), u.queryParameter("q")))
            "near" -> {
                val lat = u.queryParameter("lat")!!.toDouble(); val lon = u.queryParameter("lon")!!.toDouble()
                val near = cities.flatMap { c -> c.list("streets").flatMap { st -> st.list("buildings").map { Triple(c, st, it) } } }
                    .minByOrNull { (_, _, b) -> Math.hypot(b.d("lat")!! - lat, b.d("lon")!! - lon) }
                    ?.takeIf { (_, _, b) -> Math.hypot(b.d("lat")!! - lat, b.d("lon")!! - lon) < 0.01 }
                ok(near?.let { (c, st, b) -> obj("building" to obj("location" to c["name"], "street_name" to st["name"], "number" to b["number"])) } ?: JsonObject())
            }
            "get_street" -> {
                val street = (city?.let { listOf(it) } ?: cities).flatMap { it.list("streets") }.firstOrNull { it.s("id") == u.queryParameter("id") }
                val building = street?.list("buildings")?.firstOrNull { it.s("number") == u.queryParameter("number") }
                ok((building ?: street ?: city)?.let { obj("centroid" to point(it)) } ?: JsonObject())
            }
            else -> error(404, "No route webmap/$op")
        }
    }

    // ----- helpers

    private fun owner(r: JsonObject) = r.o("client")!!["id"].asLong
    private fun isActive(r: JsonObject) = r.s("status") !in listOf("canceled", "cancel", "done", "completed")
    private fun owned(kind: String, user: JsonObject) = assets[kind]!!.values.filter { it["family_id"].asLong == user["id"].asLong }
    private fun status(r: JsonObject, status: String) { r.addProperty("status", status); r.o("panic")!!.addProperty("status", status) }

    private fun parts(request: RecordedRequest): List<Triple<String?, String?, ByteArray>> {
        val body = request.body.clone().readByteArray().toResponseBody(request.getHeader("Content-Type")!!.toMediaType())
        return MultipartReader(body).use { reader ->
            generateSequence { reader.nextPart() }.map { part ->
                val disposition = part.headers["Content-Disposition"].orEmpty()
                Triple(Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                    Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1), part.body.readByteArray())
            }.toList()
        }
    }

    private fun image(path: String) = photos[path]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) }
        ?: error(404, "No photo at /$path")

    private fun ok(json: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, message: String) = ok(obj("error" to obj("message" to message, "fields" to JsonArray()))).setResponseCode(code)

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(java.util.Date())

    private fun arr(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v != null) add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
    }

    private fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.d(k: String): Double? = get(k)?.takeIf { it.isJsonPrimitive }?.asDouble
}
