/*
 * Wraps a stored target as a four-argument function whose behaviour depends on kind. Kind 0 acts
 * as an SQLite cursor factory callback and returns a new SQLiteCursor. Kind 1 renders one log line
 * from a State-held list of strings. Any other kind wraps a list item in a rounded Surface. Both
 * Compose branches read the item index from p2 and the Composer from p3, then run their content
 * through invokeComposable; p1 and p4 are ignored there.
 */
package app.ui.lambda

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.compose.libraryInternal
import app.compose.bridge.ComposeLambda2
import androidx.sqlite.db.SupportSQLiteQuery as d_2

internal class ComposeLambda(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // SQLite 游标工厂回调
        0 -> {
            val db = p1 as SQLiteDatabase?
            val driver = p2 as SQLiteCursorDriver?
            val table = p3 as String?
            val query = p4 as SQLiteQuery?
            libraryInternal(target as d_2, query)
            // This cursor is the branch's last expression, so it is what invoke returns for kind
            // 0.
            SQLiteCursor(driver, table, query)
        }

        // LazyColumn 项渲染
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val listState = target as State<List<String>>
            // idx must be within listState.value when the content runs, or the lookup throws.
            val idx = p2 as Int
            // p3 must be the caller's Composer, because the content runs inline with it.
            invokeComposable(p3 as Composer) {
                val line = listState.value[idx]

                // The regex expects a line such as "<MM-dd HH:mm:ss.SSS>  100  200 W : low
                // memory", which yields pid 100, tid 200, level W and content "low memory". It is
                // rebuilt on every run of this content.
                val logPattern =
                    Regex("^(\\d{2}-\\d{2}\\s\\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\s+(\\d+)\\s+(\\d+)\\s+([F|E|W|I|D|V])\\s+:\\s+(.*)$")
                val m = logPattern.find(line)
                val display = if (m != null) {
                    val time = m.groupValues[1]
                    val pid = m.groupValues[2]
                    val tid = m.groupValues[3]
                    val level = m.groupValues[4]
                    val content = m.groupValues[5]
                    val levelColor = when (level) {
                        "E", "F" -> MaterialTheme.colorScheme.error
                        "W" -> Color(0xFFFFB300)
                        "I" -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                    }
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))) {
                            append("$time  $pid  $tid ")
                        }
                        withStyle(SpanStyle(color = levelColor, fontWeight = FontWeight.Bold)) {
                            append("$level ")
                        }
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))) {
                            append(": ")
                        }
                        // The message body takes the error colour only for E and F; other levels
                        // use onSurface.
                        withStyle(SpanStyle(color = if (level in listOf("E", "F")) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)) {
                            append(content)
                        }
                    }
                } else {
                    // A line that does not match is shown as plain, unstyled text.
                    AnnotatedString(line)
                }

                Text(
                    text = display,
                    fontFamily = FontFamily.Monospace,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(vertical = 1.dp, horizontal = 0.dp)
                )
            }
        }

        // LazyColumn 项：圆角 Surface 包裹内容
        else -> {
            // In this branch target is an untyped List, and the Surface content is a
            // ComposeLambda2 built from the list, idx and kind 12.
            val items = target as List<*>
            val idx = p2 as Int
            invokeComposable(p3 as Composer) {
                androidx.compose.material3.Surface(
                    shape = RoundedCornerShape(20.dp),
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    content = ComposeLambda2(items, idx = idx, kind = 12)
                )
            }
        }
    }

    // 以传入的 Composer 执行可组合内容
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Composer, content: @Composable () -> Unit): Any? {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        // content has already run with the given Composer and 0 as its Int argument. Unit is
        // returned so that the Compose branches of invoke give back a value.
        return Unit
    }
}
