/*
 * Converts a release JSON object to and from Release with Moshi, handing each value to an adapter
 * for its type that is taken from the given Moshi instance. Reading walks the object key by key
 * and stores each value. Every problem, whether an explicit null or a missing key, goes into one
 * set of messages, and all of them are thrown together as a single JsonDataException once the
 * object is closed. All six properties are required and unknown keys are skipped, while writing
 * emits the same six keys in a fixed order.
 */
package com.topjohnwu.magisk.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import r8.c_2
import java.time.Instant

public class ReleaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Release>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so reordering or
     * adding names must be mirrored in those branches; toJson writes the same names literally.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "name", "prerelease",
        "assets", "body", "created_at")

    /**
     * Shared by tag_name, name and body, which are all strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tag")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "prerelease")

    private val assetsAdapter: JsonAdapter<List<ReleaseAssets>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, ReleaseAssets::class.java), emptySet(), "assets")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java, emptySet(),
        "createdTime")

    override fun fromJson(reader: JsonReader): Release {
        var tag: String? = null
        var name: String? = null
        var prerelease: Boolean? = null
        var assets: List<ReleaseAssets>? = null
        var body: String? = null
        var createdTime: Instant? = null
        // Each tagNMissingMask flag stays true unless its key was read with an explicit null;
        // clearing it stops the post-loop check from adding a missing-property message for a key
        // already reported as null.
        var tag0MissingMask = true
        var tag1MissingMask = true
        var tag2MissingMask = true
        var tag3MissingMask = true
        var tag4MissingMask = true
        var tag5MissingMask = true
        // A set, so identical messages are kept once; problems are gathered rather than thrown at
        // once so one exception reports every bad field.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key not listed there.
            when (reader.selectName(this.options)) {
                0 -> {
                    tag = this.stringAdapter.fromJson(reader)
                    if (tag == null) {
                        errors = errors + Util.unexpectedNull("tag", "tag_name", reader).message
                        tag0MissingMask = false
                    }
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        tag1MissingMask = false
                    }
                }
                2 -> {
                    prerelease = this.booleanAdapter.fromJson(reader)
                    if (prerelease == null) {
                        errors = errors + Util.unexpectedNull(
                            "prerelease",
                            "prerelease", reader
                        ).message
                        tag2MissingMask = false
                    }
                }
                3 -> {
                    assets = this.assetsAdapter.fromJson(reader)
                    if (assets == null) {
                        errors = errors + Util.unexpectedNull("assets", "assets", reader).message
                        tag3MissingMask = false
                    }
                }
                4 -> {
                    body = this.stringAdapter.fromJson(reader)
                    if (body == null) {
                        errors = errors + Util.unexpectedNull("body", "body", reader).message
                        tag4MissingMask = false
                    }
                }
                5 -> {
                    createdTime = this.instantAdapter.fromJson(reader)
                    if (createdTime == null) {
                        errors = errors + Util.unexpectedNull(
                            "createdTime",
                            "created_at", reader
                        ).message
                        tag5MissingMask = false
                    }
                }
                -1 -> {
                    // On -1 the name has not been consumed, so it is skipped before its value, and
                    // any nesting inside the value is skipped with it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after the whole object is read, so a key anywhere in it counts.
        // Example: {"tag_name": null, "name": "x"} yields one unexpected-null message for tag plus
        // missing-property messages for prerelease, assets, body and createdTime, five lines in
        // all.
        if (tag0MissingMask and (tag == null)) {
            errors = errors + Util.missingProperty("tag", "tag_name", reader).message
        }
        if (tag1MissingMask and (name == null)) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (tag2MissingMask and (prerelease == null)) {
            errors = errors + Util.missingProperty("prerelease", "prerelease", reader).message
        }
        if (tag3MissingMask and (assets == null)) {
            errors = errors + Util.missingProperty("assets", "assets", reader).message
        }
        if (tag4MissingMask and (body == null)) {
            errors = errors + Util.missingProperty("body", "body", reader).message
        }
        if (tag5MissingMask and (createdTime == null)) {
            errors = errors + Util.missingProperty("createdTime", "created_at", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every field is non-null here: a null value either added an unexpected-null message or,
        // if never set, a missing-property message, and any message throws above.
        return Release(
            tag = tag!!,
            name = name!!,
            prerelease = prerelease!!,
            assets = assets!!,
            body = body!!,
            createdTime = createdTime!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Release?,
    ) {
        // A null Release is rejected instead of being written as JSON null; the message points
        // callers to nullSafe().
        if (value == null) {
            throw c_2("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_name")
        this.stringAdapter.toJson(writer, value.tag)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("prerelease")
        this.booleanAdapter.toJson(writer, value.prerelease)
        writer.name("assets")
        this.assetsAdapter.toJson(writer, value.assets)
        writer.name("body")
        this.stringAdapter.toJson(writer, value.body)
        writer.name("created_at")
        this.instantAdapter.toJson(writer, value.createdTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Release)"
}
