package app.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.MagiskTheme
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.data.SuLogDatabase
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route "log" content, composed directly (the route is wired in MagiskApp by the coordinator). */
@RunWith(RobolectricTestRunner::class)
class LogScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun suLogEntryShows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppContext.attach(app)
        val db = Room.databaseBuilder(app, SuLogDatabase::class.java, "sulogs.db").allowMainThreadQueries().build()
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO logs (fromUid, toUid, fromPid, packageName, appName, command, action, target, context, gids, time) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(10123, 0, 4321, "com.example.term", "Example Terminal", "id -u", 2, -1, "u:r:untrusted_app:s0", "", 1700000000000L),
        )
        db.close()

        compose.setContent { MagiskTheme(false, false) { LogScreen(rememberNavController()) } }
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Example Terminal")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("com.example.term").assertExists()
        compose.onNodeWithText("id -u").assertExists()
    }
}
