package app.ui.module

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** animateItem with its default specs, for the Java item content (LazyModuleItemContent). */
fun LazyItemScope.animateItemDefault(modifier: Modifier): Modifier = modifier.animateItem()
