package common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import com.topjohnwu.magisk.core.repository.RepoSource
import io.github.x0eg0.magisk.R

/**
 * Content that reads [state]; kind 9 is the repositories sheet's count under its title (ScreenLambda
 * branch 3, on its white 20% surface): how many of the repositories are enabled.
 */
class StateContentLambda(private val state: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val repos = state.value as List<*>
        Text(
            stringResource(R.string.online_repos_enabled_fmt, repos.count { (it as RepoSource).enabled }, repos.size),
            Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
