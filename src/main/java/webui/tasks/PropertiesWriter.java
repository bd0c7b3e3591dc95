/*
 * Writes key/value pairs for a BiConsumer caller: mode 0 forwards each pair to the web view
 * interface, and any other mode appends a length-prefixed line to a StringWriter.
 */
package webui.tasks;

import com.topjohnwu.magisk.ui.webui.WebViewInterface;

import j$.util.function.BiConsumer$_CC;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

public final class PropertiesWriter implements BiConsumer {
    public final int mode;
    public final Object target;

    public PropertiesWriter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                WebViewInterface.acceptEntry((a1.g_2) this.target, obj, obj2);
                return;
            default:
                StringWriter stringWriter = (StringWriter) this.target;
                String str = (String) obj;
                String str2 = (String) obj2;
                // The prefix must equal the UTF-8 byte length of the whole line, its own digits
                // included, and multi-byte characters make that exceed the char count. So the
                // length is guessed, then recomputed until stable: for key a and value b, the
                // guess 7 gives a 6-byte line, and 6 then gives 6.
                int length = str.length() + str2.length() + 5;

                // Initial line: length-based
                String line = length + " " + str + "=" + str2 + "\n";

                // Adjust byte length UTF-8, iterate until it's stable
                int byteLength = line.getBytes(StandardCharsets.UTF_8).length;
                while (length != byteLength) {
                    length = byteLength;
                    line = length + " " + str + "=" + str2 + "\n";
                    byteLength = line.getBytes(StandardCharsets.UTF_8).length;
                }

                // Write to string writer
                stringWriter.write(line);
                return;
        }
    }

    /**
     * Returns the standard composed consumer, which runs this one first.
     */
    public BiConsumer andThen(BiConsumer consumer) {
        switch (this.mode) {
            default:
                return BiConsumer$_CC.$default$andThen(this, consumer);
        }
    }
}
