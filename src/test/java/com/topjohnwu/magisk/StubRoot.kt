package com.topjohnwu.magisk

import org.junit.rules.ExternalResource
import java.io.File
import java.io.OutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A fresh folder that the device stand-ins take as the device root, for one test. */
class StubRoot : ExternalResource() {
    lateinit var root: File

    override fun before() {
        root = Files.createTempDirectory("stubroot").toFile()
        System.setProperty("magisk.stub.root", root.path)
    }

    override fun after() {
        System.clearProperty("magisk.stub.root")
        root.deleteRecursively()
    }
}

/** Writes a zip of [entries] (name to text) to [out], as the tests hand modules to the app. */
fun writeZip(out: OutputStream, vararg entries: Pair<String, String>) = ZipOutputStream(out).use { zip ->
    entries.forEach { (name, text) ->
        zip.putNextEntry(ZipEntry(name))
        zip.write(text.toByteArray())
        zip.closeEntry()
    }
}
