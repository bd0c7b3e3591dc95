/*
 * Draws one row of a lazy list for each index, in a form chosen by the type field. Type 0 turns a
 * picked Uri into a readable module title and shows a ModuleItem with a remembered click callback.
 * Any other type shows a FilterChip for a String variant, selected when it equals the shared
 * selected-module state. Both forms first merge the caller's change flags with the composer's own
 * checks, then either skip the row or run it inside a replace group.
 */
package ui.flash;

import android.net.Uri;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import actions.ModuleActionCallback;
import widgets.ChipLabel;
import widgets.ChipSingletons;

public final class ModuleItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final int type;
    public final List $variants;
    public final MutableState $selectedModule$delegate;

    public ModuleItemContent(List list, MutableState mutableState, int type) {
        super(4);
        this.type = type;
        this.$variants = list;
        this.$selectedModule$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (type) {
            case 0: {
                LazyItemScope items = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Mask 6 holds the scope's change state; when it is 0 the caller did not know, so
                // the composer is asked and records 4 for changed or 2 for same. Mask 48 does the
                // same for the index with 32 or 16.
                int i = intValue2 & 6;
                int i2 = intValue2;
                if (i == 0) {
                    i2 = intValue2 | (composer.changed(items) ? 4 : 2);
                }
                if ((intValue2 & 48) == 0) {
                    i2 |= composer.changed(intValue) ? 32 : 16;
                }
                // Skipping needs the masked flags to equal 146 with bit 0 (forced run) clear; for
                // example, incoming flags of 0 with nothing changed give 2 | 16 = 18, and 18 & 147
                // is not 146, so the row runs.
                if (!composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    Uri uri = (Uri) this.$variants.get(intValue);
                    // This group is closed by endReplaceGroup below, and the try block keeps title
                    // errors from escaping between the two calls.
                    composer.startReplaceGroup(-1810135863);
                    // Derive a display name from the URI's last path segment
                    String title;
                    try {
                        String lastPathSegment = uri.getLastPathSegment();
                        // When there is no last segment, the whole URI string is used; the
                        // prefixes are stripped before the extension is checked.
                        title = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(lastPathSegment == null ? uri.toString() : lastPathSegment,
                                "primary:", "", false), "/tree/primary:", "", false);
                        // The .zip check ignores case and removes exactly four characters:
                        // primary:Download/Foo.ZIP becomes Download/Foo.ZIP, then Download/Foo,
                        // then Foo after the slash step.
                        if (kotlin.text.StringsKt.endsWith(title, ".zip", true)) {
                            int end = title.length() - 4;
                            title = kotlin.text.StringsKt.take(title, end < 0 ? 0 : end);
                        }
                        int slash = title.lastIndexOf("/");
                        if (slash != -1) {
                            title = title.substring(1 + slash, title.length());
                        }
                        // An empty result, such as a segment that was only .zip, falls back to the
                        // default title, as does any exception above.
                        if (title.length() == 0) {
                            title = "Unknown Module";
                        }
                    } catch (Exception e) {
                        title = "Unknown Module";
                    }
                    // The callback is rebuilt only when the Uri instance differs or nothing is
                    // remembered yet, so ModuleItem receives the same Function0 across
                    // recompositions.
                    boolean changedInstance = composer.changedInstance(uri);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ModuleActionCallback(1, this.$selectedModule$delegate, uri);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ModuleReviewScreenKt.ModuleItem(title, (kotlin.jvm.functions.Function0) rememberedValue, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LazyItemScope items = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i = intValue2 & 6;
                int i2 = intValue2;
                if (i == 0) {
                    i2 = intValue2 | (composer.changed(items) ? 4 : 2);
                }
                if ((intValue2 & 48) == 0) {
                    i2 |= composer.changed(intValue) ? 32 : 16;
                }
                if (!composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    String variant = (String) this.$variants.get(intValue);
                    composer.startReplaceGroup(-1717303513);
                    MutableState mutableState = this.$selectedModule$delegate;
                    // Selection is a plain equality test against the shared state; a null state
                    // matches no non-null variant.
                    boolean areEqual = kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), variant);
                    boolean changed = composer.changed(variant);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ModuleActionCallback(3, variant, mutableState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                    MutableState mutableState2 = this.$selectedModule$delegate;
                    // The mask 16344 sets bits 3, 4 and 6 to 13, so those arguments take their
                    // defaults and the null and false passed there are ignored. Bits 0 to 2 and 5
                    // are clear, so the selection flag, click handler, label and icon given here
                    // are used. The icon is shown only while this chip is selected.
                    ChipKt.FilterChip(areEqual, onClick,
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(209319306, true, new ChipLabel(variant), composer, 54),
                            null, false, kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState2.getValue(), variant) ? ChipSingletons.selectedIcon : null,
                            null, null, null, null, null, null, null, null, composer, 384, 0, 16344);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
