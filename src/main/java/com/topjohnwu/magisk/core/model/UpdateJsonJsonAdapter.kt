/*
 * Converts UpdateJson to and from JSON with Moshi, reading the single "magisk" key through the
 * UpdateInfo adapter taken from the supplied Moshi and skipping every other key. An absent key
 * yields a default UpdateInfo(), while an explicit null throws JsonDataException.
 */
package com.topjohnwu.magisk.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException as c_2

public class UpdateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("magisk")
    private val updateInfoAdapter: JsonAdapter<UpdateInfo> = moshi.adapter<UpdateInfo>(UpdateInfo::class.java, emptySet(), "magisk")
    override fun fromJson(reader: JsonReader): UpdateJson {
        var magisk: UpdateInfo? = null
        var mask0 = -1
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    magisk = this.updateInfoAdapter.fromJson(reader)
                    if (magisk == null) {
                        errors = errors + Util.unexpectedNull("magisk", "magisk", reader).message
                    }
                    // The bit is cleared even for a null value, which then throws below instead of
                    // taking the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // A set bit 0 in mask0 means "magisk" was absent and takes its default
        return if (mask0 == -2) {
            UpdateJson(
                magisk = magisk!!
            )
        } else {
            UpdateJson(
                magisk = if (mask0 and 1 == 0) magisk!! else UpdateInfo()
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateJson?) {
        if (value == null) {
            throw c_2("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magisk")
        // The magisk key is always written, its object produced by the UpdateInfo adapter.
        this.updateInfoAdapter.toJson(writer, value.magisk)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateJson)"
}
