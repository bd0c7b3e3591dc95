/*
 * Converts UpdateInfo to and from JSON with Moshi, keeping the data class's defaults for keys the
 * JSON leaves out. Reading records which keys appeared as cleared bits in mask0 and collects
 * explicit-null errors into a set. Those errors are thrown together after the object closes. The
 * object is then built either directly or with defaults filled in per bit, and writing always
 * emits all five keys.
 */
package com.topjohnwu.magisk.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException as c_2

public class UpdateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInfo>() {
    /**
     * Position in this list is both the branch number in fromJson and the bit index in mask0:
     * version bit 0 (1), versionCode bit 1 (2), link bit 2 (4), note bit 3 (8), hash bit 4 (16).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "versionCode", "link", "note", "hash")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "version")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "versionCode")
    override fun fromJson(reader: JsonReader): UpdateInfo {
        var version: String? = null
        // Starts at 0, not the class default -1; when the key is absent this value is ignored and
        // -1 comes from the mask check instead.
        var versionCode: Int = 0
        var link: String? = null
        var note: String? = null
        var hash: String? = null
        // All bits start set; a key's bit is cleared when the key is seen, even if its value is
        // null.
        var mask0 = -1
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    version = this.stringAdapter.fromJson(reader)
                    if (version == null) {
                        errors = errors + Util.unexpectedNull("version", "version", reader).message
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val v = this.intAdapter.fromJson(reader)
                    if (v == null) {
                        errors = errors + Util.unexpectedNull("versionCode", "versionCode", reader).message
                    } else {
                        versionCode = v
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    link = this.stringAdapter.fromJson(reader)
                    if (link == null) {
                        errors = errors + Util.unexpectedNull("link", "link", reader).message
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    note = this.stringAdapter.fromJson(reader)
                    if (note == null) {
                        errors = errors + Util.unexpectedNull("note", "note", reader).message
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    hash = this.stringAdapter.fromJson(reader)
                    if (hash == null) {
                        errors = errors + Util.unexpectedNull("hash", "hash", reader).message
                    }
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any explicit null throws here, so each cleared bit below belongs to a key read with a
        // non-null value.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // Bits still set in mask0 mark properties absent from the JSON, which take their defaults
        return if (mask0 == -32) {
            UpdateInfo(
                version = version!!,
                versionCode = versionCode,
                link = link!!,
                note = note!!,
                hash = hash!!
            )
        } else {
            UpdateInfo(
                version = if (mask0 and 1 == 0) version!! else "",
                versionCode = if (mask0 and 2 == 0) versionCode else -1,
                link = if (mask0 and 4 == 0) link!! else "",
                note = if (mask0 and 8 == 0) note!! else "",
                hash = if (mask0 and 16 == 0) hash!! else ""
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateInfo?) {
        if (value == null) {
            throw c_2("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written like any other value, so UpdateInfo() becomes versionCode -1 and
        // four empty strings.
        writer.beginObject()
        writer.name("version")
        this.stringAdapter.toJson(writer, value.version)
        writer.name("versionCode")
        this.intAdapter.toJson(writer, value.versionCode)
        writer.name("link")
        this.stringAdapter.toJson(writer, value.link)
        writer.name("note")
        this.stringAdapter.toJson(writer, value.note)
        writer.name("hash")
        this.stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateInfo)"
}
