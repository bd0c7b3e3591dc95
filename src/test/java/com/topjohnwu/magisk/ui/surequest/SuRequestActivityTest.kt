/*
 * Starts SuRequestActivity for a package registered with Robolectric's package manager and checks
 * the policy the daemon's database then holds for uid 10200. The policy is read with magisk
 * --sqlite through the shell, the su log through ServiceLocator.logRepo. Each wait idles the main
 * looper on every poll so the activity's posted work, such as a countdown, runs. Config values set
 * per test choose the case: timeout and whether grant needs authentication.
 */
package com.topjohnwu.magisk.ui.surequest

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import com.topjohnwu.magisk.StubRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * SuRequestActivity started with the intent the daemon would send (action "request", extras uid
 * and pid): grant writes an allow policy and a su log entry; a request left alone times out to deny;
 * with authentication in the app, grant asks for it first.
 */
@RunWith(RobolectricTestRunner::class)
class SuRequestActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val stub = StubRoot()
    private val root get() = stub.root
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        AppContext.attach(context)
        // uid and label match the request's uid and the name the screen is waited for.
        val app = ApplicationInfo().apply {
            packageName = "com.example.shell"
            uid = 10200
            nonLocalizedLabel = "Shell App"
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.shell"
            applicationInfo = app
        })
        // Maps uid 10200 back to the package, so a request carrying only a uid finds this app.
        shadowOf(context.packageManager).setPackagesForUid(10200, "com.example.shell")
    }


    /**
     * The pid is checked again in the log entry of the grant test.
     */
    private fun request() = Intent(context, SuRequestActivity::class.java)
        .setAction("request").putExtra("uid", 10200).putExtra("pid", 4321)

    /**
     * Output lines of the form policy=N; an empty list when no row exists for the uid.
     */
    private fun policy() = Shell.cmd("magisk --sqlite \"SELECT policy FROM policies WHERE uid=10200\"").exec().out

    /**
     * Idling the main looper inside the condition lets timers and callbacks advance between
     * checks.
     */
    private fun waitFor(check: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    @Test
    fun grantWritesAllowPolicyAndLogEntry() {
        // -1 here, whereas the timeout test uses 2 and sees a countdown on Deny.
        Config.suDefaultTimeout = -1
        ActivityScenario.launch<SuRequestActivity>(request()).use {
            waitFor { compose.onAllNodes(hasText("Shell App")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Grant").performClick()
            // After Grant the row holds policy 2.
            waitFor { policy() == listOf("policy=2") }
            // the su log database is shared by the tests of one run, so find this request's entry
            waitFor { runBlocking { ServiceLocator.logRepo.fetchSuLogs() }.any { it.packageName == "com.example.shell" } }
            val log = runBlocking { ServiceLocator.logRepo.fetchSuLogs() }.first { it.packageName == "com.example.shell" }
            assertEquals(10200, log.fromUid)
            assertEquals(4321, log.fromPid)
            // The log's action equals the policy value written by the grant.
            assertEquals(2, log.action)
        }
    }

    @Test
    fun requestLeftAloneTimesOutToDeny() {
        // A 2-second timeout; the Deny label shows the seconds left, 2 at first.
        Config.suDefaultTimeout = 2
        ActivityScenario.launch<SuRequestActivity>(request()).use {
            waitFor { compose.onAllNodes(hasText("Shell App")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Deny (2)").assertExists()
            // Left alone, the request ends with policy 1.
            waitFor { policy() == listOf("policy=1") }
        }
    }

    @Test
    fun grantAsksForAuthenticationFirstWhenSetInTheApp() {
        Config.suDefaultTimeout = -1
        Config.suBiometric = 2
        // Lets the app find a usable authenticator, so Grant becomes an Authenticate button.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        ActivityScenario.launch<SuRequestActivity>(request()).use {
            waitFor { compose.onAllNodes(hasText("Authenticate")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Authenticate").performClick()
            waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
            // A failed authentication shows a toast and writes no policy row, as the next two
            // lines check.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, "no")
            waitFor { ShadowToast.getTextOfLatestToast() == "Authentication failed" }
            assertEquals(emptyList<String>(), policy())
            // Cleared so the following wait sees the second prompt, not the first one.
            ShadowBiometricPrompt.reset()
            compose.onNodeWithText("Authenticate").performClick()
            waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            waitFor { policy() == listOf("policy=2") }
        }
    }
}
