/*
 * Builds one function object that runs one of several unrelated bodies, picked by the integer kind
 * fixed when it is built. Kind 0 lays out navigation rail entries, kind 1 shows the install
 * progress card, and any kind above 5 shows a scrollable language picker. Kinds 2 to 5 only
 * forward their values to other functions. The three constructor values and the three invoke
 * arguments have no fixed types: each branch casts them to what it needs, so a value of the wrong
 * type for its kind fails with a ClassCastException when invoked.
 */
package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.material3.f
import androidx.compose.material3.I
import androidx.compose.material3.k
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import app.layout.ColumnModifiers
import app.layout.SpacerHelper
import app.ui.compose3.LanguageSelectorLambda
import app.ui.compose5.LocaleItemCallback
import app.ui.home.StatsWaveCard
import navigation.ActionCallback
import navigation.HomeViewModel

import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.Info

import io.github.x0eg0.magisk.R

/**
 * The suppression covers unchecked generic casts such as List<NavItem> and MutableState<String>,
 * which cannot be checked at run time and so only fail later, when an element is used.
 */
@Suppress("UNCHECKED_CAST")
internal class InstallMethodOption(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
        /**
         * Stores currentStep as first, navController as second and totalSteps as third, and fixes
         * kind to 1. These positions match the casts in branch 1, so the two must change together.
         */
        constructor(
            navController: HomeViewModel,
            currentStep: MutableIntState,
            totalSteps: MutableIntState,
        ) : this(currentStep, navController, totalSteps, 1)
    /**
     * What p1, p2 and p3 mean depends on kind. Branch 0 reads only p1, as the column scope. Branch
     * 1 and the picker ignore all three. Kinds 2 to 5 forward all three after the captured values.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Any kind other than 0 to 5, including negative ones, reaches the language picker branch.
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val items = first as List<NavItem>
                val navController = second as HomeViewModel
                val selectedRoute = third as MutableState<String>

                // The same spacer call follows the loop, so the items sit between two spacers with
                // equal weight 1f.
                Spacer(ColumnModifiers.weight(scope, Modifier, 1f, false))

                items.forEach { item ->
                    // These routes need an active environment
                    val isSuperuser = (item == LabeledText.ModulesRoute || item == SettingsNavItem.SuperuserRoute)
                    // Routes other than the two checked above are always enabled. Those two are
                    // enabled only while Info.env.isActive is true, and a disabled item still
                    // shows as selected if its route matches.
                    val isActive = !isSuperuser || Info.env.isActive
                    // Selection compares route strings, so two items sharing a route would both
                    // show as selected.
                    val isSelected = selectedRoute.value == item.route
                    // Keying on navController and item reuses one click object across
                    // recompositions and builds a new one only when either key changes.
                    val onClick = remember(
                        navController,
                        item,
                    ) { ComponentProvider(navController, item, 0) }

                    // The icon and the label both come from ResourceContentLambda for the same
                    // item, told apart only by the trailing 0 or 1.
                    NavigationRailItem(
                        selected = isSelected,
                        onClick = onClick,
                        icon = ResourceContentLambda(item, 0),
                        enabled = isActive,
                        label = ResourceContentLambda(item, 1),
                    )
                }

                Spacer(ColumnModifiers.weight(scope, Modifier, 1f, false))
            }

            1 -> {
                val navController = second as HomeViewModel
                val currentStepState = first as MutableIntState
                val totalStepsState = third as MutableIntState
                // Both intValue reads happen during composition, so a change to either state
                // recomposes this branch with the new numbers.
                val currentStep = currentStepState.intValue
                val totalSteps = totalStepsState.intValue
                // The two callbacks share one class and differ only in the integer passed, and
                // both are rebuilt only when navController changes.
                val onStartInstall = remember(navController) { ActionCallback(navController, 9) }
                val onCancel = remember(navController) { ActionCallback(navController, 10) }

                StatsWaveCard(
                    currentStep,
                    totalSteps,
                    onStartInstall,
                    onCancel,
                )
            }

            // Kinds 2 to 5 pass the three captured values and then p1 to p3, in that order, and
            // return whatever the callee returns instead of Unit.
            2 -> return f(first as DragHandleSizes, second as State<*>, third as MutableState<*>, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)

            3 -> return k(first as Density, second as (Any?) -> Any?, third as () -> Any?, p1 as Path, p2 as Size, p3 as LayoutDirection)

            4 -> return I(first as TextFieldValue, second as MutableInteractionSource, third as TextFieldColors, p1 as (Any?, Any?) -> Any?, p2 as Composer, p3 as Int)

            5 -> return CarouselItemScopeImpl.a(first as CarouselItemScopeImpl, second as Shape, third as Density, p1 as Path, p2 as Size, p3 as LayoutDirection)

            else -> {
                // names and values are read as parallel arrays by index. If values is shorter than
                // names, the loop throws an index error, and extra values are never read.
                val names = first as Array<String>
                val values = second as Array<String>
                val onSelect = third as () -> Unit

                // Caps the whole sheet at 500dp. The inner scrolling column absorbs longer lists,
                // so the header and divider stay in place.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 500.dp)
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Language,
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Text(
                            text = stringResource(R.string.settings_language_select),
                            style = MaterialTheme.typography.titleLarge,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }

                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    )

                    // Adds 8f of space between the divider and the list.
                    SpacerHelper.spacer(8f, Modifier)

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        names.forEachIndexed { index, displayName ->
                            val localeName = values[index]
                            // Config.locale is read again for each entry and compared by string
                            // equality with that entry's value. If values holds duplicates,
                            // several entries can show as selected.
                            val currentConfig = Config.locale
                            val isSelected = currentConfig == localeName
                            val isSystemDefault = localeName.isEmpty()
                            // The click object is rebuilt only when values, index or onSelect
                            // changes. It receives the whole array and the index rather than one
                            // string.
                            val onClick = remember(
                                values,
                                index,
                                onSelect,
                            ) {
                                LocaleItemCallback(values, index, onSelect)
                            }
                            val shape = RoundedCornerShape(24.dp)
                            // Only a selected entry gets a tinted container, primaryContainer at
                            // 30% alpha, and a 1dp primary border at 50% alpha. Unselected entries
                            // are transparent with no border.
                            val containerColor = if (isSelected) {
                                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                            } else {
                                Color.Transparent
                            }
                            val borderStroke = if (isSelected) {
                                BorderStroke(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                                )
                            } else {
                                null
                            }

                            // Both elevations are 0dp, so the container colour and the border are
                            // the only signs of selection. LanguageSelectorLambda receives the
                            // selection flag, the empty-value flag and the display name.
                            Surface(
                                onClick = onClick,
                                modifier = Modifier,
                                shape = shape,
                                color = containerColor,
                                tonalElevation = 0.dp,
                                shadowElevation = 0.dp,
                                border = borderStroke,
                                content = LanguageSelectorLambda(
                                    isSelected,
                                    isSystemDefault,
                                    displayName,
                                    3,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // Reached only by kind 0, kind 1 and the picker branch, which draw as a side effect and
        // return nothing else.
        return Unit
    }
}
