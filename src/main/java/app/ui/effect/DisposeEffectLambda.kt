package app.ui.effect

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.anim.DisposeCallback

/** DisposeCallback [id] as the effect of a DisposableEffect (ids 28 and 29 give its StateResetEffect). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun DisposeEffectLambda(id: Int) = DisposeCallback(id) as DisposableEffectScope.() -> DisposableEffectResult
