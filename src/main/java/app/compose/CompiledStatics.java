/*
 * Forwards each call to a Compose library static or a project composable with the same arguments
 * in the same order, including composer, changed flags and defaults masks, and returns what that
 * call returns. Theme getters go through MaterialTheme.INSTANCE, layouts and measure policies
 * through ColumnKt, RowKt, BoxKt and SpacerKt, and tracing through ComposerKt. A layout node takes
 * two steps. A first-step member (setMeasurePolicy, setPolicyAndLocals, applyPolicyAndLocals,
 * setMeasurePolicyAndLocals or applyMeasurePolicy) calls ComposeNodeHelper.setupNode and returns a
 * Function2, which goes as setter to a second-step member that calls ComposeNodeHelper.updateNode.
 * The class holds no state.
 */
package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.ui.node.ComposeNodeHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The library statics that Kotlin written in the compiled form calls with the composer and flags
 * it holds. Kotlin cannot name a library's file facade (ColumnKt, ComposablesKt, ...), so those
 * files import this class under the facade's name; each member passes its arguments on unchanged.
 * The node outlines that callers name ComposeNodeHelper.setMeasurePolicy/setPolicyAndLocals/... are
 * the two steps of {@link ComposeNodeHelper}.
 */
public final class CompiledStatics {
    /**
     * Private constructor: only the static members are used.
     */
    private CompiledStatics() {
    }

    /** MaterialTheme.$stable, ButtonDefaults.$stable, SwitchDefaults.$stable. */
    public static final int $stable = 0;

    /**
     * Composer and changed flags go to MaterialTheme's getter untouched.
     */
    public static ColorScheme getColorScheme(Composer composer, int changed) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, changed);
    }

    /**
     * Typography of the current theme, with the same pass-through.
     */
    public static Typography getTypography(Composer composer, int changed) {
        return MaterialTheme.INSTANCE.getTypography(composer, changed);
    }

    /**
     * Column measure policy for the given arrangement and alignment, built by the library with the
     * caller's composer.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * CompiledCalls.spacedRowPolicy reaches this with a spacedBy arrangement.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Needs no composer; the alignment and the min-constraints flag go straight to the library.
     */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * CompiledCalls.space and heightSpacer end here with a height modifier.
     */
    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /**
     * Clips the modifier's content to the shape.
     */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /**
     * The key hash that the second node step receives as hash.
     */
    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /**
     * The Composer.materializeModifier extension in CompiledCalls.kt calls this with its receiver.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * block arrives as Object and is passed on; key and tracked go through unchanged.
     */
    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /**
     * Resource id to string through the library, with the caller's composer.
     */
    public static String stringResource(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /**
     * formatArgs fill the resource's format placeholders.
     */
    public static String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }

    /**
     * initial is the starting scroll position; defaults is the library's own mask.
     */
    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    /**
     * CompiledCalls.endColumnsAndIsTracing returns this flag after closing its two nodes.
     */
    public static boolean isTraceInProgress() {
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Pairs with traceEventEnd; key, dirty flags and info pass on unchanged.
     */
    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEventEnd() {
        ComposerKt.traceEventEnd();
    }

    /**
     * Raw Function1 and Function2 types are accepted and handed on as they are.
     */
    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer, changed, defaults);
    }

    /**
     * Button with a raw Function3 content, forwarded unchanged along with its defaults mask.
     */
    public static void Button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /**
     * Same parameters as Button, routed to TextButton.
     */
    public static void TextButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /**
     * content is the raw Function1 that fills the lazy list.
     */
    public static void LazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }

    /** The project's own composables in their compiled form (app/ui/compose4/Preferences.kt). */
    public static void listPreference(String title, String summary, String value, java.util.List options, boolean enabled, Function1 onSelect, Composer composer, int changed, int defaults) {
        // Forwards the caller's defaults mask unchanged.
        app.ui.compose4.PreferencesKt.listPreference(title, summary, value, options, enabled, onSelect, composer, changed, defaults);
    }

    public static void clickablePreference(String title, String summary, androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        // This member takes no defaults argument and passes 0 as the final argument.
        app.ui.compose4.PreferencesKt.clickablePreference(title, summary, icon, onClick, composer, changed, 0);
    }

    // The node outline under the names its callers use (../shared/names.md): first step.
    public static Function2 setMeasurePolicy(Object companion, Composer composer, MeasurePolicy measurePolicy, Composer nodeComposer, CompositionLocalMap locals) {
        // The five first-step names share this body, so each returns the same kind of setter from
        // setupNode.
        return ComposeNodeHelper.setupNode(companion, composer, measurePolicy, nodeComposer, locals);
    }

    public static Function2 setPolicyAndLocals(Object companion, Composer composer, MeasurePolicy measurePolicy, Composer nodeComposer, CompositionLocalMap locals) {
        return ComposeNodeHelper.setupNode(companion, composer, measurePolicy, nodeComposer, locals);
    }

    public static Function2 applyPolicyAndLocals(Object companion, Composer composer, MeasurePolicy measurePolicy, Composer nodeComposer, CompositionLocalMap locals) {
        return ComposeNodeHelper.setupNode(companion, composer, measurePolicy, nodeComposer, locals);
    }

    public static Function2 setMeasurePolicyAndLocals(Object companion, Composer composer, MeasurePolicy measurePolicy, Composer nodeComposer, CompositionLocalMap locals) {
        return ComposeNodeHelper.setupNode(companion, composer, measurePolicy, nodeComposer, locals);
    }

    // Second step.
    public static void setCompositeKeyHash(Function2 setter, int hash, Composer composer, int value) {
        // setter is the Function2 a first-step call returned; hash and value go to updateNode
        // unchanged.
        ComposeNodeHelper.updateNode(setter, hash, composer, value);
    }

    public static void applyKeyHash(Function2 setter, int hash, Composer composer, int value) {
        ComposeNodeHelper.updateNode(setter, hash, composer, value);
    }

    public static void applyCompositeKeyHash(Function2 setter, int hash, Composer composer, int value) {
        ComposeNodeHelper.updateNode(setter, hash, composer, value);
    }

    // The same two steps under the names the reboot menu and the home card call them by.
    public static Function2 applyMeasurePolicy(Object companion, Composer composer, MeasurePolicy measurePolicy, Composer nodeComposer, CompositionLocalMap locals) {
        // First step under the reboot-menu and home-card name.
        return ComposeNodeHelper.setupNode(companion, composer, measurePolicy, nodeComposer, locals);
    }

    public static void setKeyHash(Function2 setter, int hash, Composer composer, int value) {
        // Second step under the reboot-menu and home-card name.
        ComposeNodeHelper.updateNode(setter, hash, composer, value);
    }

    /**
     * Loads resource id as a Painter through the library, using the caller's composer.
     */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
