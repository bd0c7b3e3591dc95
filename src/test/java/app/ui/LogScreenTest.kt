/*
 * Seeds one su-log row straight into sulogs.db and writes 25 numbered lines to /cache/magisk.log.
 * It then drives the app the way a user does: it waits for the bottom bar, opens Logs and checks
 * the row's app name, package and command. Next it switches to the Core tab and pages through the
 * file. Finally it presses Remove and expects the Superuser tab's empty text, and cleanup removes
 * only what the test made.
 */
package app.ui

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.magisk.core.data.SuLogDatabase
import com.topjohnwu.magisk.startRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Route "log", reached from home through the bottom bar's Logs item: it lists the su-log database,
 * and its second tab the daemon log's lines (/cache/magisk.log, read through the shell) a page at a time.
 */
@RunWith(RobolectricTestRunner::class)
class LogScreenTest {
    @get:Rule
    val compose = startRule()

    private val log = File("/cache/magisk.log")

    @Test
    fun suLogEntryShows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Main-thread queries are allowed because the insert runs directly on the test thread.
        val db = Room.databaseBuilder(app, SuLogDatabase::class.java, "sulogs.db").allowMainThreadQueries().build()
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO logs (fromUid, toUid, fromPid, packageName, appName, command, action, target, context, gids, time) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(10123, 0, 4321, "com.example.term", "Example Terminal", "id -u", 2, -1, "u:r:untrusted_app:s0", "", 1700000000000L),
        )
        db.close()
        // mkdirs is true only when it created the directory, so the cleanup below removes /cache
        // only in that case.
        val cacheMade = log.parentFile!!.mkdirs()
        log.writeText((1..25).joinToString("\n", postfix = "\n") { "zz line $it" })

        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("Logs")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Logs").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Example Terminal")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Save log").assertExists()
        compose.onNodeWithText("com.example.term").assertExists()
        compose.onNodeWithText("id -u").assertExists()
        compose.onNodeWithText("Core").performClick()
        // The daemon log shows a page of 20 lines; Load More adds the rest.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("zz line 1")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Load More"))
        compose.onNodeWithText("zz line 21").assertDoesNotExist()
        compose.onNodeWithText("Load More").performClick()
        // The 5 remaining lines fit in one more page, so the button is expected to vanish.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Load More")).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("zz line 25"))
        compose.onNodeWithContentDescription("Remove").performClick()
        compose.onNodeWithText("Superuser").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("You have no logs")).fetchSemanticsNodes().isNotEmpty() }
        log.delete()
        if (cacheMade) log.parentFile!!.delete()
    }
}
