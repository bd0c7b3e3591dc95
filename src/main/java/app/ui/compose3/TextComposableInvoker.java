/*
 * Captures every argument of one of two text calls so that either can be replayed later as a
 * composable Function2: a String form that takes a TextAutoSize, and an AnnotatedString form that
 * takes an inline content Map. The constructor that is used fixes caseIndex. invoke casts text and
 * sizeOrMap back to that form's types, then forwards all stored values, the Composer and the
 * Integer int word to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class TextComposableInvoker implements Function2 {
    /**
     * Typed as CharSequence so that one field can hold the String of case 0 or the AnnotatedString
     * of case 1; invoke casts it back according to the case.
     */
    public final CharSequence text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are held as raw long values and forwarded
     * unchanged; no code in this class reads them.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * The three int words are forwarded in this order in both cases, after style and before the
     * Composer.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;
    /**
     * Holds the TextAutoSize in case 0 and the inline content Map in case 1, so each form's extra
     * argument shares this one slot.
     */
    public final Object sizeOrMap;
    /**
     * Set only by the constructors, to 0 or 1; neither constructor takes it as a parameter.
     */
    public final int caseIndex;

    /**
     * Sets caseIndex to 0. autoSize sits right after color here and in the forwarded call, so the
     * positions line up.
     */
    public TextComposableInvoker(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed2, int changed3) {
        this.caseIndex = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.sizeOrMap = autoSize;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Sets caseIndex to 1. inlineContent comes after minLines here, and invoke forwards it in that
     * same slot, not where case 0 places autoSize.
     */
    public TextComposableInvoker(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed2, int changed3) {
        this.caseIndex = 1;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.sizeOrMap = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object composer, Object forceReselectHint) {
        // The Integer is unboxed once and passed after the Composer in both branches.
        int i = ((Integer) forceReselectHint).intValue();
        // Any caseIndex other than 0 takes the AnnotatedString branch, and only the second
        // constructor produces such a value.
        switch (this.caseIndex) {
            case 0:
                // The String cast matches what the first constructor stored. The call has 23
                // arguments, with autoSize fourth.
                return app.compose.ComposeCallsKt.libraryInternal((String) this.text, this.modifier, this.color, (TextAutoSize) this.sizeOrMap, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changed2, this.changed3, (Composer) composer, i);
            default:
                // This call is also 23 arguments long, but it places the Map after minLines rather
                // than after color.
                return app.compose.ComposeCallsKt.libraryInternal((AnnotatedString) this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.sizeOrMap, this.onTextLayout, this.style, this.changed, this.changed2, this.changed3, (Composer) composer, i);
        }
    }
}
