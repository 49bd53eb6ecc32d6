/*
 * Stand-in backend: a small working replacement of the app's REST backend for tests and the start
 * run, not the real service. It serves the endpoints of PublicService and AuthenticatedService under
 * http://127.0.0.1:<port>/api/ on loopback only, keeps its state in memory, seeded from
 * stubs/seed.json (system property stl.stub.seed), and computes every answer from that state and
 * the request. Errors are {"message": ..., "errors": {field: [...]}}: 422 for field errors, 400 for
 * other refusals, 401 for a missing or unknown bearer token, 503 where the harness asks for a
 * failure.
 */
package com.welrevia.stl.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

class StubServer private constructor(private val seedText: String, port: Int) {

    private class User(
        val username: String, val phone: String, val password: String, val firstName: String,
        val lastName: String, val birthday: String, val type: String, val code: String,
        var betCredits: Double, var cashableCredits: Double
    )

    private class Schedule(val id: Int, val name: String, val gameId: Int)

    private class Game(
        val id: Int, val type: String, val subType: String, val name: String, val minimumBet: Int,
        val maximumBet: Int, val ratioBet: Int, val ratioWin: Int, val commission: Double,
        val schedules: List<Schedule>, val blocked: List<String>, val outOfStock: List<String>
    )

    private class Result(val scheduleId: Int, val date: String, val numbers: List<String>)

    private class Record(
        val combination: String, val type: String, val amount: Double, val charged: Double,
        val possibleWinnings: Double, val possibleCommission: Double, var credited: Boolean = false
    )

    private class Bet(
        val id: Int, val code: String, val username: String, val scheduleId: Int, val date: String,
        val createdAt: String, val records: List<Record>
    )

    private class LedgerEntry(
        val username: String, val operation: String, val remarks: String, val amount: Double,
        val newBalance: Double, val updatedAt: String
    )

    private class CreditRequestEntry(
        val code: String, val username: String, val status: String, val operation: String,
        val amount: Double, val invoiceUrl: String?, val updatedAt: String
    )

    private class Account(val id: Int, val username: String, val name: String, val number: String, val channel: String)

    private class ApiError(val status: Int, message: String, val errors: Map<String, List<String>>? = null) :
        Exception(message)

    private class Reply(val status: Int, val body: Any?, val html: Boolean = false)

    private class Outcome(val combination: String, val type: String, val amount: Double, val refusal: String?)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val lock = Any()
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val origin: String

    /** The app's base URL for this stub; endpoint paths are relative to it. */
    val baseUrl: String

    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, String>()
    private val games = mutableListOf<Game>()
    private val results = mutableListOf<Result>()
    private val bets = mutableListOf<Bet>()
    private val ledger = mutableListOf<LedgerEntry>()
    private val requests = mutableListOf<CreditRequestEntry>()
    private val accounts = mutableListOf<Account>()
    private val delays = mutableMapOf<String, Long>()
    private val failing = mutableSetOf<String>()

    init {
        val address = server.address.address
        val host = if (address is Inet6Address) "[${address.hostAddress}]" else address.hostAddress
        origin = "http://$host:${server.address.port}"
        baseUrl = "$origin/api/"
        load()
        server.createContext("/") { handle(it) }
        server.start()
    }

    // ---- harness API ----

    fun stop() = server.stop(0)

    /** Back to the seed: every user, bet, ledger entry, request, account and token made since is gone. */
    fun reset() = synchronized(lock) { load(); delays.clear(); failing.clear() }

    /** Calls of this route (e.g. "GET results") are answered this much later, as on a slow network. */
    fun delay(route: String, millis: Long) = synchronized(lock) { delays[route] = millis }

    /** The next call of this route (e.g. "GET games") answers 503, as a backend that is down. */
    fun failNext(route: String) = synchronized(lock) { failing.add(route) }

    /** Forgets every token, so the next authenticated call gets 401. */
    fun dropTokens() = synchronized(lock) { tokens.clear() }

    /** Today's draw of the schedule: its result is stored and the won bets are credited. */
    fun draw(scheduleId: Int, vararg numbers: String) = synchronized(lock) {
        results.add(Result(scheduleId, LocalDate.now().toString(), numbers.toList()))
        settle()
    }

    /** Removes every draw result, so the results list is empty. */
    fun clearResults() = synchronized(lock) { results.clear() }

    /** The bet credits of the user with this username or phone. */
    fun userCredits(username: String): Double = synchronized(lock) {
        (findUser(username) ?: error("No user $username")).betCredits
    }

    companion object {
        private const val PAGE_SIZE = 10
        private val AUTHENTICATED_ROUTES = setOf("GET user", "GET games", "POST bet", "GET bets",
            "GET credits/history", "GET credits/requests", "POST credits/requests", "GET accounts", "POST accounts")
        private val TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'")

        fun start(port: Int = 0): StubServer {
            val seed = File(System.getProperty("stl.stub.seed", "stubs/seed.json"))
            return StubServer(seed.readText(), port)
        }
    }

    // ---- seed ----

    private fun load() {
        listOf(users, games, results, bets, ledger, requests, accounts).forEach { it.clear() }
        tokens.clear()
        val seed = JsonParser.parseString(seedText).asJsonObject
        seed.list("users").forEach {
            users.add(User(it.str("username"), it.str("phone"), it.str("password"), it.str("first_name"),
                it.str("last_name"), it.str("birthday"), it.str("type"), it.str("code"),
                it.num("bet_credits") ?: 0.0, it.num("cashable_credits") ?: 0.0))
        }
        seed.list("games").forEach { g ->
            val id = g.int("id")
            games.add(Game(id, g.str("type"), g.str("sub_type"), g.str("name"), g.int("minimum_bet"),
                g.int("maximum_bet"), g.int("ratio_bet"), g.int("ratio_win"), g.num("commission") ?: 0.0,
                g.list("game_schedules").map { Schedule(it.int("id"), it.str("name"), id) },
                g.strings("blocked"), g.strings("out_of_stock")))
        }
        seed.list("results").forEach {
            results.add(Result(it.int("schedule_id"), it.str("date"), it.strings("winning_combinations")))
        }
        seed.list("bets").forEach { b ->
            val game = gameOf(b.int("schedule_id"))!!
            val records = b.list("records").map { newRecord(game, it.str("combination"), it.str("type"), it.num("amount")!!, 1) }
            bets.add(Bet(bets.size + 1, betCode(bets.size + 1), b.str("username"), b.int("schedule_id"),
                b.str("date"), b.str("created_at"), records))
        }
        seed.list("ledger").forEach {
            ledger.add(LedgerEntry(it.str("username"), it.str("operation"), it.str("remarks"),
                it.num("amount") ?: 0.0, it.num("new_balance") ?: 0.0, it.str("updated_at")))
        }
        seed.list("credit_requests").forEach {
            requests.add(CreditRequestEntry(it.str("code"), it.str("username"), it.str("status"),
                it.str("operation"), it.num("amount") ?: 0.0, null, it.str("updated_at")))
        }
        seed.list("accounts").forEach {
            accounts.add(Account(accounts.size + 1, it.str("username"), it.str("account_name"),
                it.str("account_no"), it.str("channel")))
        }
        settle()
    }

    private fun JsonObject.str(key: String): String =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun JsonObject.num(key: String): Double? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toDoubleOrNull()

    private fun JsonObject.int(key: String): Int = num(key)?.toInt() ?: 0

    private fun JsonObject.list(key: String): List<JsonObject> =
        (get(key) as? JsonArray)?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

    private fun JsonObject.strings(key: String): List<String> =
        (get(key) as? JsonArray)?.map { it.asString }.orEmpty()

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        val name = "${exchange.requestMethod} ${exchange.requestURI.path.removePrefix("/api/").trimEnd('/')}"
        synchronized(lock) { delays[name] }?.let(Thread::sleep)
        val reply = try {
            synchronized(lock) {
                if (failing.remove(name)) throw ApiError(503, "Service unavailable.")
                route(exchange)
            }
        } catch (e: ApiError) {
            Reply(e.status, linkedMapOf("message" to e.message, "errors" to e.errors))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("message" to "Stub server error: $e"))
        }
        val bytes = (if (reply.html) reply.body as String else gson.toJson(reply.body)).toByteArray()
        exchange.responseHeaders.add("Content-Type",
            if (reply.html) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/invoice/")) return invoice(path.removePrefix("/invoice/"))
        if (!path.startsWith("/api/")) throw ApiError(404, "Not found.")
        val route = "${exchange.requestMethod} ${path.removePrefix("/api/").trimEnd('/')}"
        val page = exchange.requestURI.rawQuery.orEmpty().split("&")
            .firstOrNull { it.startsWith("page=") }?.substringAfter("=")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        when (route) {
            "POST register" -> return register(body(exchange))
            "POST login" -> return login(body(exchange))
            "GET results" -> return Reply(200, paginate(results.sortedByDescending { it.date }.map(::resultJson), page))
        }
        if (route !in AUTHENTICATED_ROUTES && !route.startsWith("DELETE accounts/")) throw ApiError(404, "Not found.")
        val user = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
            .let { tokens[it] }?.let(::findUser) ?: throw ApiError(401, "Unauthenticated.")
        return when (route) {
            "GET user" -> Reply(200, userJson(user))
            "GET games" -> Reply(200, games.map(::gameJson))
            "POST bet" -> bet(user, body(exchange))
            "GET bets" -> Reply(200, paginate(bets.filter { it.username == user.username }.reversed().map(::betJson), page))
            "GET credits/history" -> Reply(200, paginate(ledger.filter { it.username == user.username }.reversed().map(::ledgerJson), page))
            "GET credits/requests" -> Reply(200, paginate(requests.filter { it.username == user.username }.reversed().map(::requestJson), page))
            "POST credits/requests" -> creditRequest(user, body(exchange))
            "GET accounts" -> accounts.filter { it.username == user.username }.map(::accountJson)
                .let { Reply(200, paginate(it, 1, maxOf(1, it.size))) }
            "POST accounts" -> addAccount(user, body(exchange))
            else -> deleteAccount(user, route.substringAfterLast('/'))
        }
    }

    private fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        return runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: throw ApiError(400, "Malformed request body.")
    }

    private fun paginate(items: List<Any>, page: Int, size: Int = PAGE_SIZE): Map<String, Any> {
        val lastPage = if (items.isEmpty()) 1 else (items.size - 1) / size + 1
        val data = items.drop(((page - 1).toLong() * size).coerceAtMost(items.size.toLong()).toInt()).take(size)
        return linkedMapOf("data" to data, "meta" to linkedMapOf("current_page" to page, "last_page" to lastPage,
            "per_page" to size, "total" to items.size))
    }

    /** Keeps the first message per field and answers 422 when any field failed. */
    private class FieldErrors {
        val map = linkedMapOf<String, List<String>>()
        fun add(field: String, message: String) { map.putIfAbsent(field, listOf(message)) }
        fun throwIfAny() { if (map.isNotEmpty()) throw ApiError(422, map.values.first().first(), map) }
    }

    // ---- public endpoints ----

    private fun register(body: JsonObject): Reply {
        val errors = FieldErrors()
        val phone = body.str("phone").trim()
        val birthday = body.str("birthday").trim()
        val password = body.str("password")
        val referral = body.str("referral_code").ifEmpty { body.str("sign_up_code") }.trim()
        when {
            phone.isEmpty() -> errors.add("phone", "The phone field is required.")
            !Regex("09\\d{9}").matches(phone) -> errors.add("phone", "The phone must be 11 digits starting with 09.")
            findUser(phone) != null -> errors.add("phone", "The phone has already been taken.")
        }
        if (body.str("first_name").isBlank()) errors.add("first_name", "The first name field is required.")
        if (body.str("last_name").isBlank()) errors.add("last_name", "The last name field is required.")
        val date = runCatching { LocalDate.parse(birthday) }.getOrNull()
        when {
            birthday.isEmpty() -> errors.add("birthday", "The birthday field is required.")
            date == null -> errors.add("birthday", "The birthday must be a date in the format yyyy-MM-dd.")
            !date.isBefore(LocalDate.now()) -> errors.add("birthday", "The birthday must be a date before today.")
        }
        when {
            password.isEmpty() -> errors.add("password", "The password field is required.")
            password.length < 6 -> errors.add("password", "The password must be at least 6 characters.")
            password != body.str("password_confirmation") -> errors.add("password", "The password confirmation does not match.")
        }
        if (referral.isNotEmpty() && users.none { it.code.equals(referral, ignoreCase = true) }) {
            errors.add("sign_up_code", "The selected sign up code is invalid.")
        }
        errors.throwIfAny()
        val user = User(phone, phone, password, body.str("first_name").trim(), body.str("last_name").trim(), birthday,
            "bettor", "U%05d".format(users.size + 1), 0.0, 0.0)
        users.add(user)
        return Reply(201, userJson(user))
    }

    private fun login(body: JsonObject): Reply {
        val errors = FieldErrors()
        val username = body.str("username").trim()
        val password = body.str("password")
        if (username.isEmpty()) errors.add("username", "The username field is required.")
        if (password.isEmpty()) errors.add("password", "The password field is required.")
        errors.throwIfAny()
        val user = findUser(username)?.takeIf { it.password == password }
            ?: throw ApiError(422, "Invalid username or password.")
        val token = UUID.randomUUID().toString()
        tokens[token] = user.username
        return Reply(200, mapOf("token" to token))
    }

    // ---- bets ----

    private fun bet(user: User, body: JsonObject): Reply {
        val schedule = games.flatMap { it.schedules }.firstOrNull { it.id == body.int("schedule_id") }
            ?: throw ApiError(422, "The selected schedule is invalid.", mapOf("schedule_id" to listOf("The selected schedule is invalid.")))
        val game = gameOf(schedule.id)!!
        val sent = body.list("bets")
        if (sent.isEmpty()) throw ApiError(422, "The bets field is required.", mapOf("bets" to listOf("The bets field is required.")))
        val outcomes = sent.map { item ->
            val combination = item.str("combination").trim()
            val type = item.str("type").trim().uppercase()
            val amount = item.num("amount") ?: 0.0
            val refusal = when {
                type != "T" && type != "R" -> "The bet type must be T or R."
                !validCombination(game, combination.split("-")) -> "Invalid combination $combination for ${game.type}."
                amount <= 0 || amount < game.minimumBet || amount > game.maximumBet ->
                    "The amount must be between ${game.minimumBet} and ${game.maximumBet}."
                combination in game.blocked -> "The combination $combination is blocked."
                combination in game.outOfStock -> "The combination $combination is out of stock."
                else -> null
            }
            Outcome(combination, type, amount, refusal)
        }
        val accepted = outcomes.filter { it.refusal == null }
        if (accepted.isEmpty()) {
            throw ApiError(422, outcomes.first().refusal!!, mapOf("bets" to outcomes.mapNotNull { it.refusal }))
        }
        // Dos casas charges each amount once per other number, as the app's total does.
        val multiplier = if (game.type == "2C") maxOf(accepted.size - 1, 1) else 1
        val total = accepted.sumOf { it.amount } * multiplier
        if (total > user.betCredits) {
            throw ApiError(400, "Insufficient bet credits: the total is %.2f and the balance is %.2f.".format(total, user.betCredits))
        }
        val id = (bets.maxOfOrNull { it.id } ?: 0) + 1
        val bet = Bet(id, betCode(id), user.username, schedule.id, LocalDate.now().toString(), now(),
            accepted.map { newRecord(game, it.combination, it.type, it.amount, multiplier) })
        bets.add(bet)
        changeCredits(user, "bet", "Bet ${bet.code} (${game.type} ${schedule.name})", -total, false)
        settle()
        val records = bet.records.iterator()
        val resultsJson = outcomes.map {
            linkedMapOf(
                "is_successful" to (it.refusal == null),
                "message" to (it.refusal ?: "Bet accepted."),
                "bet" to linkedMapOf("combination" to it.combination, "type" to it.type, "amount" to it.amount),
                "record" to (if (it.refusal == null) recordJson(game, bet, records.next()) else null),
                "out_of_stock" to listOf(it.combination).filter { c -> c in game.outOfStock },
                "blocked" to listOf(it.combination).filter { c -> c in game.blocked },
            )
        }
        return Reply(201, linkedMapOf("transaction" to betJson(bet), "results" to resultsJson))
    }

    private fun validCombination(game: Game, parts: List<String>): Boolean {
        if (parts.any { it.isEmpty() || it.length > 2 || !it.all(Char::isDigit) }) return false
        val numbers = parts.map { it.toInt() }
        return when (game.type) {
            "2D" -> parts.size == 2 && numbers.all { it <= 31 }
            "L2" -> parts.size == 2 && parts.all { it.length == 1 }
            "3D" -> parts.size == 3 && parts.all { it.length == 1 }
            "4D" -> parts.size == 4 && parts.all { it.length == 1 }
            "2C" -> parts.size == 1 && numbers[0] <= 40
            "P3" -> parts.size == 3 && numbers.toSet().size == 3 &&
                numbers.all { it <= (game.subType.split("_").last().toIntOrNull() ?: 99) }
            else -> false
        }
    }

    /** Possible winnings and commission as BetWinningsUtils computes them: a ramble splits the amount over its orderings. */
    private fun newRecord(game: Game, combination: String, type: String, amount: Double, multiplier: Int): Record {
        val parts = combination.split("-")
        fun factorial(n: Int) = (1..n).fold(1L) { f, i -> f * i }
        // Distinct orderings: "22-22-34" has 3, not 6.
        val orderings = if (type == "T") 1L else
            factorial(parts.size) / parts.groupingBy { it }.eachCount().values.fold(1L) { f, c -> f * factorial(c) }
        val perOrdering = amount / orderings
        val winnings = (perOrdering * game.ratioWin / game.ratioBet).toInt().toDouble()
        val commission = Math.round(perOrdering * game.commission / game.ratioBet * 100) / 100.0
        return Record(combination, type, amount, amount * multiplier, winnings, commission)
    }

    private fun gameOf(scheduleId: Int): Game? = games.firstOrNull { g -> g.schedules.any { it.id == scheduleId } }

    private fun resultOf(bet: Bet): Result? = results.firstOrNull { it.scheduleId == bet.scheduleId && it.date == bet.date }

    /** null while the schedule has no result; target = exact order, ramble = any order, 2C = the number was drawn. */
    private fun isWinner(game: Game, bet: Bet, record: Record): Boolean? {
        val drawn = resultOf(bet)?.numbers?.map { it.toInt() } ?: return null
        val picked = record.combination.split("-").map { it.toInt() }
        return when {
            game.type == "2C" -> picked.first() in drawn
            record.type == "T" -> picked == drawn
            else -> picked.sorted() == drawn.sorted()
        }
    }

    /** Credits every won record not yet credited: winnings, less commission, to bet and withdrawable credits. */
    private fun settle() {
        bets.forEach { bet ->
            val game = gameOf(bet.scheduleId)!!
            val user = findUser(bet.username) ?: return@forEach
            bet.records.filter { !it.credited && isWinner(game, bet, it) == true }.forEach { record ->
                record.credited = true
                changeCredits(user, "win", "Won ${bet.code} ${record.combination}", record.possibleWinnings, true)
                if (record.possibleCommission > 0) {
                    changeCredits(user, "commission", "Web-admin fee ${bet.code} ${record.combination}", -record.possibleCommission, true)
                }
            }
        }
    }

    private fun changeCredits(user: User, operation: String, remarks: String, amount: Double, cashable: Boolean) {
        user.betCredits += amount
        user.cashableCredits = if (cashable) user.cashableCredits + amount else minOf(user.cashableCredits, user.betCredits)
        ledger.add(LedgerEntry(user.username, operation, remarks, amount, user.betCredits, now()))
    }

    // ---- credits ----

    private fun creditRequest(user: User, body: JsonObject): Reply {
        val operation = body.str("operation")
        val amount = body.num("amount") ?: 0.0
        val errors = FieldErrors()
        if (operation != "cash_in" && operation != "cash_out") errors.add("operation", "The operation must be cash_in or cash_out.")
        if (amount <= 0) errors.add("amount", "The amount must be greater than 0.")
        if (operation == "cash_out") {
            if (body.str("account_name").isBlank()) errors.add("account_name", "The account name field is required.")
            if (body.str("account_no").isBlank()) errors.add("account_no", "The account no field is required.")
            if (amount > user.cashableCredits) {
                errors.add("amount", "The amount may not be greater than the withdrawable credits (%.2f).".format(user.cashableCredits))
            }
        }
        errors.throwIfAny()
        val code = "CR-%06d".format(requests.size + 1)
        val entry = CreditRequestEntry(code, user.username, "pending", operation, amount,
            if (operation == "cash_in") "$origin/invoice/$code" else null, now())
        requests.add(entry)
        if (operation == "cash_out") {
            // The withdrawn amount is held from both balances while the request is pending.
            changeCredits(user, "cash_out", "Cash-out $code to ${body.str("account_name")} ${body.str("account_no")}", -amount, true)
        }
        return Reply(201, requestJson(entry))
    }

    private fun invoice(code: String): Reply {
        val entry = requests.firstOrNull { it.code == code && it.invoiceUrl != null } ?: throw ApiError(404, "Not found.")
        return Reply(200, "<html><body><h1>Invoice ${entry.code}</h1><p>Cash-in of %.2f, status ${entry.status}.</p>".format(entry.amount) +
            "<p>Stand-in page of the stub server; no payment is taken.</p></body></html>", html = true)
    }

    private fun addAccount(user: User, body: JsonObject): Reply {
        val name = body.str("account_name").trim()
        val number = body.str("account_no").trim()
        val channel = body.str("channel").trim()
        val errors = FieldErrors()
        if (name.isEmpty()) errors.add("account_name", "The account name field is required.")
        if (channel.isEmpty()) errors.add("channel", "The channel field is required.")
        when {
            number.isEmpty() -> errors.add("account_no", "The account no field is required.")
            !Regex("09\\d{9}").matches(number) -> errors.add("account_no", "The account no must be 11 digits starting with 09.")
        }
        errors.throwIfAny()
        val account = Account((accounts.maxOfOrNull { it.id } ?: 0) + 1, user.username, name, number, channel)
        accounts.add(account)
        return Reply(201, accountJson(account))
    }

    /** Deletes one of the user's own accounts and answers it; any other id is not found. */
    private fun deleteAccount(user: User, id: String): Reply {
        val account = accounts.firstOrNull { it.id.toString() == id && it.username == user.username }
            ?: throw ApiError(404, "Payment account not found.")
        accounts.remove(account)
        return Reply(200, accountJson(account))
    }

    // ---- JSON shapes read by the app's response classes ----

    private fun findUser(name: String): User? = users.firstOrNull { it.username == name || it.phone == name }

    private fun now(): String = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(TIMESTAMP)

    private fun betCode(id: Int) = "TX-%06d".format(id)

    private fun userJson(u: User) = linkedMapOf("type" to u.type, "username" to u.username, "phone" to u.phone,
        "first_name" to u.firstName, "last_name" to u.lastName, "birthday" to u.birthday, "code" to u.code,
        "bet_credits" to u.betCredits, "cashable_credits" to u.cashableCredits)

    private fun gameJson(g: Game) = linkedMapOf("id" to g.id, "type" to g.type, "sub_type" to g.subType, "name" to g.name,
        "minimum_bet" to g.minimumBet, "maximum_bet" to g.maximumBet, "ratio_bet" to g.ratioBet, "ratio_win" to g.ratioWin,
        "game_schedules" to g.schedules.map { linkedMapOf("id" to it.id, "name" to it.name) })

    private fun resultJson(r: Result) = linkedMapOf("type" to gameOf(r.scheduleId)?.type,
        "schedule" to gameOf(r.scheduleId)?.schedules?.first { it.id == r.scheduleId }?.name, "date" to r.date,
        "winning_combinations" to r.numbers)

    private fun betJson(b: Bet): Map<String, Any?> {
        val game = gameOf(b.scheduleId)!!
        return linkedMapOf("id" to b.id, "code" to b.code, "type" to game.type, "ratio_bet" to game.ratioBet,
            "ratio_win" to game.ratioWin, "commission" to game.commission,
            "total_amount" to b.records.sumOf { it.charged }.toInt(), "created_at" to b.createdAt, "updated_at" to b.createdAt,
            "schedule" to linkedMapOf("name" to game.schedules.first { it.id == b.scheduleId }.name, "date" to b.date),
            "records" to b.records.map { recordJson(game, b, it) })
    }

    private fun recordJson(game: Game, bet: Bet, r: Record): Map<String, Any?> {
        val credits = mutableListOf(linkedMapOf("operation" to "bet", "amount" to r.charged))
        if (r.credited) {
            credits.add(linkedMapOf("operation" to "win", "amount" to r.possibleWinnings))
            if (r.possibleCommission > 0) credits.add(linkedMapOf("operation" to "commission", "amount" to r.possibleCommission))
        }
        return linkedMapOf("combination" to r.combination, "combinations" to r.combination.split("-"), "type" to r.type,
            "amount" to r.amount, "is_winner" to isWinner(game, bet, r), "is_credited" to r.credited,
            "possible_winnings" to r.possibleWinnings, "possible_commission" to r.possibleCommission, "credits" to credits)
    }

    private fun ledgerJson(e: LedgerEntry) = linkedMapOf("operation" to e.operation, "remarks" to e.remarks,
        "amount" to e.amount, "new_balance" to e.newBalance, "updated_at" to e.updatedAt)

    private fun requestJson(r: CreditRequestEntry) = linkedMapOf("code" to r.code, "status" to r.status,
        "operation" to r.operation, "amount" to r.amount, "invoice_url" to r.invoiceUrl, "updated_at" to r.updatedAt)

    private fun accountJson(a: Account) = linkedMapOf("id" to a.id, "account_name" to a.name, "account_no" to a.number,
        "channel" to a.channel)
}
