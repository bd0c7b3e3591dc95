package app.ui.compose3;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

/**
 * Four untyped slots reused by two calls. Mode 0 expects a painter, a color producer, a String and
 * a Modifier. Other modes expect a ColorScheme, Shapes, Typography and an Function2 content. The types
 * are checked only when invoke casts them.
 */
public final class IconOrThemeLambda implements Function2 {
    public final int mode;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;
    public final int flags2;

    public IconOrThemeLambda(Object first, Object second, Object third, Object fourth, int flags, int flags2, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (mode) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal((Painter) this.first, (ColorProducer) this.second, (String) this.third, (Modifier) this.fourth, this.flags, this.flags2, (Composer) obj1, (int) ((Integer) obj2));
            default:
                return app.compose.ComposeCallsKt.libraryInternal((ColorScheme) this.first, (Shapes) this.second, (Typography) this.third, (Function2) this.fourth, this.flags, this.flags2, (Composer) obj1, (int) ((Integer) obj2));
        }
    }
}
