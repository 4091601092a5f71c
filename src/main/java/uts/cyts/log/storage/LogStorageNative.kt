/*
 * Buffers JSON log entries per type in memory and keeps them in one file per type, each entry
 * SM2-encrypted under a fixed public key. flush is the path from queues to disk: under lock it
 * copies and clears each non-empty queue, then outside the lock it merges the new entries into
 * that type's file as read by readFile, trims to the type's cap and rewrites the file, one JSON
 * object per line.
 */
package uts.cyts.log.storage

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean

import org.bouncycastle.crypto.digests.SM3Digest
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.util.encoders.Hex
import org.json.JSONObject

/**
 * Root folder for the log files; logFilePath reads it on every call, so a new value applies from
 * the next read or flush.
 */
var baseDir: String =
    ""
/**
 * Guards queues; flush holds it only while copying and clearing them, not during encryption or
 * file I/O.
 */
val lock: Any =
    Object()
val executor: java.util.concurrent.ScheduledExecutorService =
    java.util.concurrent.Executors.newSingleThreadScheduledExecutor()
val flushScheduled: AtomicBoolean =
    AtomicBoolean(false)

/**
 * Built on first use from PUBLIC_KEY_HEX as a point on sm2p256v1, then reused by every sm2Encrypt
 * call.
 */
private val sm2PubKey: ECPublicKeyParameters by lazy() {
    val curve = org.bouncycastle.asn1.gm.GMNamedCurves.getByName("sm2p256v1")
    val point = curve.curve.decodePoint(
        Hex.decode(PUBLIC_KEY_HEX),
    )
    val params = ECDomainParameters(
        curve.curve, curve.g, curve.n, curve.h, curve.seed,
    )
    return@lazy ECPublicKeyParameters(point, params,)
}

/**
 * Per-type cap on lines kept in a file; flush uses 5 for a type not listed.
 */
private val MAX_LOG_COUNT =
    mapOf(
        "route" to 20,
        "workflow" to 30,
        "request" to 30,
        "error" to 10
    )

val queues: MutableMap<String, ArrayList<JSONObject>> = mutableMapOf(
    "route" to ArrayList<JSONObject>(),
    "workflow" to ArrayList<JSONObject>(),
    "request" to ArrayList<JSONObject>(),
    "error" to ArrayList<JSONObject>()
)

private const val PUBLIC_KEY_HEX =
    "04a069aca6e363fef972876128011ffff95ee0da17d9a9e4deb89438c18ab326a3ebde4350fcb68f988685600756f89c28187071881b3b7b5ecda6262a5f69e3f7"

private fun logFilePath(type: String) =
    "$baseDir/midenix_logs_$type"

/**
 * Encrypts the UTF-8 bytes in C1C3C2 order with a fresh SecureRandom, so the same text gives
 * different output each call; a leading "04" is cut from the hex.
 */
private fun sm2Encrypt(plain: String): String {
    val engine = SM2Engine(
        SM3Digest(), SM2Engine.Mode.C1C3C2,
    )
    engine.init(true, ParametersWithRandom(sm2PubKey, SecureRandom()))
    val input = plain.toByteArray(StandardCharsets.UTF_8,)
    val encrypted = engine.processBlock(input, 0, input.size,)
    var hex = Hex.toHexString(encrypted)
    if (hex.startsWith("04"))
        hex = hex.substring(2,)
    return hex
}

fun readFile(type: String): ArrayList<JSONObject> {
    val file = File(
        logFilePath(type),
    )
    val result = ArrayList<JSONObject>()
    if (!file.exists()) return result
    try {
        // use closes the reader also when reading fails partway.
        BufferedReader(FileReader(file,),).use { reader ->
            var line: String? =
                reader.readLine()
            while (line != null) {
                // Blank or unparseable lines are skipped; a read error keeps the lines parsed
                // before it.
                if (line.length > 0) {
                    try {
                        result.add(JSONObject(line,),)
                    } catch (e: Exception) {
                        // skip bad line
                    }
                }
                line = reader.readLine()
            }
        }
    } catch (e: java.lang.Exception) {
        // file read error
    }

    return result
}

fun flush() {
    val toWrite = HashMap<String, ArrayList<JSONObject>>()
    // Entries queued while the file work below runs stay in the queue for the next flush.
    synchronized(lock) {
        for (entry in queues.entries) {
            val key = entry.key
            val queue = entry.value
            if (queue.isNotEmpty()) {
                toWrite[key] = ArrayList(queue,)
                queue.clear()
            }
        }
    }
    if (toWrite.isNotEmpty()) {
        // One timestamp per batch, so each wrapper carries the flush time, not the time its entry
        // was queued.
        val now = System.currentTimeMillis()
        for (entry in toWrite.entries) {
            val type = entry.key
            val items = entry.value
            val list = readFile(type,)
            for (obj in items) {
                val json = obj.toString()
                val encrypted = sm2Encrypt(json,)
                val wrapper = JSONObject(
                )
                wrapper.put("time", now,)
                wrapper.put("info", encrypted,)
                list.add(wrapper,)
            }
            val max = MAX_LOG_COUNT[type]
                ?: 5
            // New wrappers sit at the end, so index 0 is the oldest: with a cap of 20, 18 stored
            // lines plus 5 new make 23 and the first 3 go.
            while (list.size > max) {
                list.removeAt(0,)
            }
            val sb = StringBuilder()
            for (obj in list) { sb.append(obj.toString()).append("\n") }
            try {
                // Overwrites the whole file; a failed write loses the entries taken from the
                // queue, and use still closes the writer.
                FileWriter(
                    File(
                        logFilePath(type,),
                    ),
                ).use { writer -> writer.write(sb.toString(),) }
            } catch (e: java.lang.Exception) {
                // file write error
            }

        }
    }
}
