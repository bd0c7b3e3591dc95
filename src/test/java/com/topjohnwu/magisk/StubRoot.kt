package com.topjohnwu.magisk

import org.junit.rules.ExternalResource
import java.io.File
import java.nio.file.Files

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
