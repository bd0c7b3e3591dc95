/*
 * Tests the superuser, grant-root and deny-list screens. The rule chain first sets up the
 * StubRoot, then registers four fake packages with the shadow package manager and writes policy
 * and settings rows through magisk --sqlite. Only after that does the app start on section
 * "superuser". Each test then acts through the UI and polls the same tables through sql() or
 * magisk --denylist ls until they match.
 */
package ui.superuser

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.superuser.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.tap
import com.topjohnwu.magisk.startRule
import io.github.x0eg0.magisk.R
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The superuser, grant-root and deny-list screens over the daemon stand-in's tables (kept under a
 * temporary MAGISK_STUB_ROOT): the app starts on section "superuser" with the apps and policies
 * already there; grant_root and denylist open from the screen's Grant and Hide buttons.
 */
@RunWith(RobolectricTestRunner::class)
class SuperuserScreensTest {
    private val compose = startRule("superuser")

    /**
     * The seeding resource sits between StubRoot and compose. The root's tables exist before it
     * writes rows, and the packages and rows exist before the activity first reads them.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRoot()).around(object : ExternalResource() {
        override fun before() {
            install("com.example.alpha", "Alpha App", 10123)
            install("com.example.beta", "Beta App", 10124)
            install("com.example.gamma", "Gamma App", 10125)
            // Only delta declares an activity in its own process. That gives the deny-list test
            // one process to add and remove.
            install("com.example.delta", "Delta App", 10126, process = "com.example.delta:remote")
            // Alpha is stored with policy 2 and beta with policy 1, with logging and notification
            // on for beta. The first test asserts that 2 shows as switched on and 1 as off.
            sql("REPLACE INTO policies (uid,policy,until,logging,notification) VALUES(10123,2,0,0,0)")
            sql("REPLACE INTO policies (uid,policy,until,logging,notification) VALUES(10124,1,0,1,1)")
            // hide on (magiskhide status): the list and the grant / hide actions show
            sql("REPLACE INTO settings (key,value) VALUES('denylist',1)")
        }
    }).around(compose)

    /**
     * Returns the command's stdout lines. The tests compare rows as column=value strings, such as
     * policy=1.
     */
    private fun sql(q: String) = Shell.cmd("magisk --sqlite \"$q\"").exec().out

    /**
     * Registers a package with the given uid and label. When process is given, it adds one
     * activity running in that process name.
     */
    private fun install(pkg: String, label: String, uid: Int, process: String? = null) {
        val pm = ApplicationProvider.getApplicationContext<android.content.Context>().packageManager
        val app = ApplicationInfo().apply {
            packageName = pkg
            this.uid = uid
            nonLocalizedLabel = label
            processName = pkg
        }
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = app
            if (process != null) {
                activities = arrayOf(ActivityInfo().apply {
                    name = "$pkg.Main"
                    packageName = pkg
                    processName = process
                    applicationInfo = app
                })
            }
        }
        shadowOf(pm).installPackage(info)
        // Maps the uid back to the package, so screens that start from a policy's uid can find the
        // app and its label.
        shadowOf(pm).setPackagesForUid(uid, pkg)
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Finds the toggleable whose parent also holds the label text, searching the unmerged tree so
     * the switch is matched as its own node.
     */
    private fun switchOf(label: String) =
        compose.onNode(isToggleable() and hasParent(hasAnyDescendant(hasText(label))), useUnmergedTree = true)

    /**
     * The scrollable list may not exist yet. runCatching turns each failed scroll into another try
     * until waitFor times out.
     */
    private fun scrollTo(key: String) = waitFor {
        runCatching { compose.onNode(hasScrollToKeyAction()).performScrollToKey(key) }.isSuccess
    }

    private fun waitFor(check: () -> Boolean) = compose.waitUntil(10_000) { check() }

    private fun open(button: Int) = compose.tap(hasText(compose.activity.getString(button)))

    @Test
    fun policiesShowAsAppsTurningOffWritesDenyAloneAndRemoveRevokes() {
        // The rows sit below the mode switcher and the actions: scroll the list to them.
        scrollTo("com.example.beta")
        waitForText("Beta App")
        scrollTo("com.example.alpha")
        waitForText("Alpha App")
        switchOf("Alpha App").assertIsOn()
        switchOf("Beta App").assertIsOff()

        switchOf("Alpha App").performClick()
        // Turning alpha off must store policy 1, the same value beta was seeded with and shows as
        // off.
        waitFor { sql("SELECT policy FROM policies WHERE uid=10123") == listOf("policy=1") }
        switchOf("Alpha App").assertIsOff()
        // the toggle rewrites the policy alone: logging and notification stay off as stored
        assertEquals(listOf("until=0|logging=0|notification=0"), sql("SELECT until, logging, notification FROM policies WHERE uid=10123"))

        // Picks the Remove button in the row that also holds Beta App.
        compose.onNode(hasContentDescription("Remove") and
            hasParent(hasAnyDescendant(hasText("Beta App")))).performClick()
        // Removal deletes beta's policy row. The row then has to leave the screen as well.
        waitFor { sql("SELECT policy FROM policies WHERE uid=10124").isEmpty() }
        waitFor { compose.onAllNodes(hasText("Beta App")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun switchingToSuListAsksThenTurnsOnAutoGrantAndAwaitsReboot() {
        // Picking the su list mode first shows a message, and the setting changes only after
        // Confirm.
        compose.tap(hasText(compose.activity.getString(R.string.su_mode_sulist)))
        waitForText(compose.activity.getString(R.string.su_mode_switch_to_sulist_msg))
        compose.tap(hasText(compose.activity.getString(R.string.action_confirm)))
        // The confirmed switch stores sulist_auto_grant as 1. The banner then reports that a
        // reboot is pending.
        waitFor { sql("SELECT value FROM settings WHERE key='sulist_auto_grant'") == listOf("value=1") }
        waitForText(compose.activity.getString(R.string.su_banner_reboot_pending))
    }

    @Test
    fun grantRootListsAppWithoutPolicyAndGrantWritesAllow() {
        // The grant screen lists gamma, which has no policy row, and leaves out alpha, which has
        // one.
        open(R.string.grant)
        waitForText("Gamma App")
        assertTrue(compose.onAllNodes(hasText("Alpha App")).fetchSemanticsNodes().isEmpty())

        compose.onNodeWithText("Gamma App").performClick()
        // Tapping a listed app writes policy 2, which is the value the superuser list shows as
        // switched on.
        waitFor { sql("SELECT policy FROM policies WHERE uid=10125") == listOf("policy=2") }
    }

    @Test
    fun denyListAddsAndRemovesAnAppAndAProcess() {
        // The deny list prints each entry as package|process, and delta's only process is
        // com.example.delta:remote.
        val entry = "com.example.delta|com.example.delta:remote"
        fun listed() = Shell.cmd("magisk --denylist ls").exec().out.filter { it.isNotBlank() }
        // taps the box or switch once it shows [on], and waits for the list to read [expected]
        fun toggle(role: Role, on: Boolean, expected: List<String>) {
            // Matches by role alone, so it expects a single checkbox or a single switch on the
            // screen at the time.
            val node = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)
            // The node is first awaited in the given state, so a tap is never made before the
            // previous change has shown.
            waitFor { runCatching { compose.onNode(node).apply { if (on) assertIsOn() else assertIsOff() } }.isSuccess }
            compose.tap(node)
            waitFor { listed() == expected }
        }
        open(R.string.hide)
        // 0/1 processes shows that delta's one declared process is not yet on the list.
        waitForText("0/1 processes")
        // the app's box puts all its processes on the list, and takes them off
        toggle(Role.Checkbox, false, listOf(entry))
        toggle(Role.Checkbox, true, emptyList())
        // one process, from the expanded card
        compose.onNodeWithText("Delta App").performClick()
        waitForText("com.example.delta:remote")
        toggle(Role.Switch, false, listOf(entry))
        toggle(Role.Switch, true, emptyList())
    }
}
