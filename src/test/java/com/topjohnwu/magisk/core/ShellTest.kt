/*
 * Runs three commands in one shell call and checks that stdout and stderr come back as separate
 * lines, and that exit 3 counts as failure.
 */
package com.topjohnwu.magisk.core

import com.topjohnwu.superuser.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ShellTest {
    @Test
    fun commandOutputAndExitCodeComeBack() {
        val result = Shell.cmd("echo one", "echo two >&2; echo three", "exit 3").exec()
        assertEquals(listOf("one", "three"), result.out)
        assertEquals(listOf("two"), result.err)
        assertEquals(3, result.code)
        assertFalse(result.isSuccess)
    }
}
