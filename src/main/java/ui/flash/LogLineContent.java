/*
 * Lazy-list item content that draws one log line, tinted by its leading marker. Compose calls it
 * with the item scope, the item position, the composer and the change flags. It reads the line at
 * that position from the shared list, picks a color from the prefix and hands both to
 * FlashLogBridge.logText. The three modes run identical logic and differ only in the keys of their
 * replace groups.
 */
package ui.flash;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontFamily;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LogLineContent extends Lambda implements Function4 {

    public final ArrayList lines;
    /**
     * Chooses the branch and, with it, only the group keys. Modes 0 and 1 are named; any other
     * value takes the default branch.
     */
    public final int mode;

    public LogLineContent(ArrayList list, int i) {
        super(4);
        this.mode = i;
        this.lines = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int i = flags;
                // The flag bits worth 2 and 4 describe the scope argument. When the caller left
                // them 0, the composer is asked, which adds 4 for changed and 2 for unchanged.
                if ((flags & 6) == 0) {
                    i |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                // Same for the position, adding 32 for changed and 16 for unchanged.
                if ((flags & 48) == 0) {
                    i |= composer.changed(index) ? 32 : 16;
                }
                // The body may be skipped only when the masked bits equal 146, which needs the
                // unchanged bits 2 and 16 plus bit 128 set, and bit 1 clear. Example: flags 0 with
                // both arguments unchanged gives i = 2 | 16 = 18, and 18 & 147 = 18, not 146, so
                // the line is still drawn.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    // Trace start and end sit behind the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // A position outside the list throws IndexOutOfBoundsException.
                    String line = (String) this.lines.get(index);
                    long color = 0;
                    // Outer group wrapping the color choice, closed only after logText, so each
                    // branch must close its own inner group first.
                    composer.startReplaceGroup(-1989374261);
                    // Case-sensitive match that needs the trailing space: a line "-x" falls
                    // through to the default color.
                    if (StringsKt.startsWith(line, "- ", false)) {
                        composer.startReplaceGroup(-756907558);
                        color = FlashLogBridge.primaryColor(composer, 0); composer.endReplaceGroup();
                    } else if (StringsKt.startsWith(line, "! ", false)) {
                        composer.startReplaceGroup(-756904808);
                        color = FlashLogBridge.errorColor(composer, 0);
                        composer.endReplaceGroup();
                    } else if (StringsKt.startsWith(line, "* ", false)) {
                        // This branch opens and closes an empty group, since the fixed color needs
                        // no composer; unlike the other branches, it does not follow the theme.
                        composer.startReplaceGroup(-756902940);
                        composer.endReplaceGroup();
                        color = ColorKt.Color(4283215696L);
                    } else {
                        // Any other line, including an empty one, gets the onSurfaceVariant color.
                        composer.startReplaceGroup(-756900093);
                        color = FlashLogBridge.onSurfaceVariantColor(composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The 0 set above never reaches here, since each of the four branches assigns
                    // a color.
                    FlashLogBridge.logText(line, color, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the composer keeps what it drew last time for this item.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Same logic as mode 0, with its own group keys.
                LazyItemScope lazyItemScope2 = (LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Number) flagsArg).intValue();
                int i2 = flags2;
                if ((flags2 & 6) == 0) {
                    i2 |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    i2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    String line2 = (String) this.lines.get(index2);
                    long color2 = 0;
                    // Keys differ from mode 0, so the two modes do not share group identity.
                    composer2.startReplaceGroup(-935858581);
                    if (StringsKt.startsWith(line2, "- ", false)) {
                        composer2.startReplaceGroup(-1554207249);
                        color2 = FlashLogBridge.primaryColor(composer2, 0); composer2.endReplaceGroup();
                    } else if (StringsKt.startsWith(line2, "! ", false)) {
                        composer2.startReplaceGroup(-1554204627);
                        color2 = FlashLogBridge.errorColor(composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (StringsKt.startsWith(line2, "* ", false)) {
                        composer2.startReplaceGroup(-1554202887);
                        composer2.endReplaceGroup();
                        color2 = ColorKt.Color(4283215696L);
                    } else {
                        composer2.startReplaceGroup(-1554200456);
                        color2 = FlashLogBridge.onSurfaceVariantColor(composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    FlashLogBridge.logText(line2, color2, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 or 1 lands here; it is identical apart from its group
                // keys.
                LazyItemScope lazyItemScope3 = (LazyItemScope) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int flags3 = ((Number) flagsArg).intValue();
                int i3 = flags3;
                if ((flags3 & 6) == 0) {
                    i3 |= composer3.changed(lazyItemScope3) ? 4 : 2;
                }
                if ((flags3 & 48) == 0) {
                    i3 |= composer3.changed(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    String line3 = (String) this.lines.get(index3);
                    long color3 = 0;
                    composer3.startReplaceGroup(254613308);
                    if (StringsKt.startsWith(line3, "- ", false)) {
                        composer3.startReplaceGroup(-1515804930);
                        color3 = FlashLogBridge.primaryColor(composer3, 0); composer3.endReplaceGroup();
                    } else if (StringsKt.startsWith(line3, "! ", false)) {
                        composer3.startReplaceGroup(-1515802308);
                        color3 = FlashLogBridge.errorColor(composer3, 0);
                        composer3.endReplaceGroup();
                    } else if (StringsKt.startsWith(line3, "* ", false)) {
                        composer3.startReplaceGroup(-1515800568);
                        composer3.endReplaceGroup();
                        color3 = ColorKt.Color(4283215696L);
                    } else {
                        composer3.startReplaceGroup(-1515798137);
                        color3 = FlashLogBridge.onSurfaceVariantColor(composer3, 0);
                        composer3.endReplaceGroup();
                    }
                    FlashLogBridge.logText(line3, color3, composer3, 0);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
