/*
 * Serves a repository catalogue and three module lists from one MockWebServer, then checks how
 * OnlineRepoService merges, filters and lists them. A dispatcher answers by path and records every
 * path it is asked for, so a test can prove a request was made. The service reads the catalogue
 * URL and the default repositories from system properties, which setUp sets and tearDown clears.
 * Repositories a and b both carry an alpha module, spelled "alpha" at version 1 and "Alpha" at
 * version 2, so one module id appears in two repositories.
 */
package com.topjohnwu.magisk.core.repository

import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The online repositories served by MockWebServer on this machine. */
@RunWith(RobolectricTestRunner::class)
class OnlineRepoServiceTest {

    /**
     * A new server for each test instance, closed in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Filled from the server's dispatch threads, hence the synchronized add below.
     */
    private val requested = mutableListOf<String>()
    /**
     * Defaults to a 500 so every test that does not replace it gets a failing catalogue; the
     * dispatcher reads this field per request, so a test may reassign it before calling the
     * service.
     */
    private var catalogue: MockResponse = MockResponse.Builder().code(500).build()

    /**
     * Wraps the given JSON objects as {"modules":[...]}, e.g. two entries give a two-element
     * array.
     */
    private fun modules(vararg entries: String) =
        MockResponse.Builder().body("""{"modules":[${entries.joinToString(",")}]}""").build()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.url.encodedPath
                synchronized(requested) { requested.add(path) }
                // Unknown paths get a 404, so a request to a wrong path shows up as missing
                // modules rather than a crash.
                return when (path) {
                    "/api/repositories.json" -> catalogue
                    "/a/json/modules.json" -> modules(
                        """{"id":"alpha","name":"Alpha","versionCode":1,"zipUrl":"${server.url("/a/alpha.zip")}"}""",
                        """{"id":"only_a","name":"Only A","versionCode":3}"""
                    )
                    "/b/json/modules.json" -> modules(
                        """{"id":"Alpha","name":"Alpha","versionCode":2,"zipUrl":"${server.url("/b/alpha.zip")}"}""",
                        """{"id":"only_b","name":"Only B","versionCode":1}"""
                    )
                    "/c/json/modules.json" -> modules("""{"id":"custom","name":"Custom","versionCode":7}""")
                    else -> MockResponse.Builder().code(404).build()
                }
            }
        }
        server.start()
        System.setProperty("magisk.repo.catalogue", server.url("/api/repositories.json").toString())
        // The two defaults as one comma-separated value, a before b.
        System.setProperty("magisk.repo.defaults", "${server.url("/a/")},${server.url("/b/")}")
    }

    @After
    fun tearDown() {
        server.close()
        // Cleared so later tests in the same JVM do not read this server's URLs.
        System.clearProperty("magisk.repo.catalogue")
        System.clearProperty("magisk.repo.defaults")
    }

    /**
     * A fresh service for each call; tests that change state keep one instance for the whole test.
     */
    private fun service() = OnlineRepoService(RuntimeEnvironment.getApplication())

    @Test
    fun mergesModulesOfBothRepositoriesKeepingHigherVersion() = runBlocking {
        val list = service().fetchAllModules(true)
        // Ids are compared lowercased because the merged alpha may carry either spelling; one
        // alpha survives, not two.
        assertEquals(listOf("alpha", "only_a", "only_b"), list.map { it.id.lowercase() })
        val alpha = list.first { it.id.lowercase() == "alpha" }
        // Version 2 from b beats version 1 from a, and its zip URL comes with it.
        assertEquals(2, alpha.versionCode)
        assertTrue(alpha.downloadUrl.startsWith(server.url("/b/alpha.zip").toString()))
    }

    @Test
    fun disablingRepositoryDropsItsModules() = runBlocking {
        val service = service()
        service.setRepoEnabled(server.url("/b/").toString(), false)
        val list = service.fetchAllModules(true)
        // With b off, only a's modules remain, in a's order and spelling, and alpha falls back to
        // version 1.
        assertEquals(listOf("alpha", "only_a"), list.map { it.id })
        assertEquals(1, list.first().versionCode)
        assertTrue(service.getRepositories().first { it.url == server.url("/b/").toString() }.enabled.not())
    }

    @Test
    fun customRepositoryWithoutTrailingSlashIsFetched() = runBlocking {
        val service = service()
        // The URL has no trailing slash; the recorded path below shows the service still asks for
        // /c/json/modules.json.
        service.addRepo(server.url("/c").toString())
        val list = service.fetchAllModules(true)
        assertTrue(list.any { it.id == "custom" && it.versionCode == 7 })
        assertTrue("/c/json/modules.json" in requested)
    }

    @Test
    fun failingCatalogueFallsBackToDefaultRepositories() = runBlocking {
        // The catalogue answers 500 here, yet the request for it is still recorded, and the result
        // is the two defaults in property order.
        val repos = service().fetchRepositories()
        assertTrue("/api/repositories.json" in requested)
        assertEquals(listOf(server.url("/a/").toString(), server.url("/b/").toString()), repos.map { it.url })
        assertTrue(repos.all { it.enabled })
    }

    @Test
    fun catalogueIsListedByModuleCount() = runBlocking {
        // A catalogue of a default (A, 2 modules) and a non-default (X, 9 modules).
        catalogue = MockResponse.Builder().body(
            """[{"url":"${server.url("/a/")}","name":"A","modules_count":2},
                {"url":"${server.url("/x/")}","name":"X","modules_count":9,"description":"more"}]"""
        ).build()
        val repos = service().fetchRepositories()
        // Sorted by modules_count, highest first: X with 9 before A with 2.
        assertEquals(listOf("X", "A"), repos.map { it.name })
        // X, not among the defaults, comes back disabled; A, one of the defaults, enabled.
        assertEquals(listOf(false, true), repos.map { it.enabled })
    }
}
