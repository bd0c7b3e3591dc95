/*
 * Packs many small one-argument callbacks into one class. Each instance stores a branch number and
 * a receiver, and invoke uses the number to pick which body runs with that receiver and the call's
 * argument. Most branches pass both straight to a static helper or a receiver method. The larger
 * ones build serialization descriptors, map a navigation back-stack entry to a new destination,
 * restore navigation controller state from a saved Bundle, format self-referencing collections and
 * map entries, and render a markdown note into a TextView. Both fields are final and set in a
 * constructor, so an instance always runs the same branch.
 */
package app.compose.bridge;

import android.app.Notification;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import com.topjohnwu.magisk.core.di.ServiceLocator;
import com.topjohnwu.magisk.core.di.ServiceLocatorKt;
import com.topjohnwu.magisk.core.download.DownloadEngine;
import com.topjohnwu.magisk.core.download.DownloadProcessor;
import com.topjohnwu.magisk.core.download.Subject;
import com.topjohnwu.magisk.core.model.UpdateInfo;
import com.topjohnwu.magisk.ui.webui.WebUIActivity;

import fa.b1_2;
import fa.n1_2;
import fa.o1_2;

import navigation.c0_2;
import navigation.g0_2;

import g9.f0_2;

import j$.util.DesugarCollections;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import n4.d0_2;

/** Shared one-argument function; {@code kind} selects which body runs against {@code receiver}. */
public final class LambdaDispatcher implements f9.c_2 {

    /**
     * Branch selector read by invoke. Values 0 to 28 pick their own case, and any other value,
     * including negatives, falls to the default app bar branch.
     */
    public final int kind;

    /**
     * Each branch casts this to the type it expects, so a receiver of the wrong type makes invoke
     * throw ClassCastException rather than run another branch.
     */
    public final Object receiver;

    /**
     * Fixes the branch to 15, the navigation entry mapping, with target as the receiver; the
     * second argument is not stored.
     */
    public LambdaDispatcher(g0_2 target, c0_2 ignored) {
        this.kind = 15;
        this.receiver = target;
    }

    /**
     * The caller must pair kind with a receiver of the type that branch casts to, since nothing is
     * checked until invoke runs.
     */
    public LambdaDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Runs the body chosen by kind. Arguments are cast per branch, so a branch that unboxes arg,
     * such as 11 or 12 reading an Integer index, throws NullPointerException on null and
     * ClassCastException on a mismatched type.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Returned by the branches that act only for their side effects (10, 13, 20, 21, 22 and
        // 27).
        r8.x_2 unit = r8.x_2.a;
        Object receiver = this.receiver;
        switch (kind) {
            // Branches 0 through 9 only forward receiver and arg to the named helper and return
            // its result unchanged.
            case 0:
                return ComposerImpl.c(receiver, arg);
            case 1:
                return MovableContentState.a((MovableContentState) receiver, (MovableContentStateReference) arg);
            case 2:
                return Recomposer.a((ControlledComposition) receiver, arg);
            case 3:
                return Recomposer.g((Recomposer) receiver, (Throwable) arg);
            case 4:
                return SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl) receiver, (Double) arg);
            case 5:
                return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) receiver, (Float) arg);
            case 6:
                return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) receiver, (Integer) arg);
            case 7:
                return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) receiver, (Long) arg);
            case 8:
                return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) receiver, arg);
            case 9:
                return WebUIActivity.onResult((WebUIActivity) receiver, (Boolean) arg);
            case 10: {
                ba.d_2 serializer = (ba.d_2) receiver;
                da.a_2 descriptorBuilder = (da.a_2) arg;
                // Element order fixes descriptor indices: "type" is added first and so becomes
                // index 0, before "value".
                da.a_2.a(descriptorBuilder, "type", n1_2.b);
                // With c() returning Base, the name becomes
                // kotlinx.serialization.Polymorphic<Base>.
                String serialName = "kotlinx.serialization.Polymorphic<" + ((g9.g_2) (n9.c_2) serializer.b).c() + '>';
                da.c_2 serialKind = da.c_2.d;
                da.f_2[] typeParameters = new da.f_2[0];
                // Both checks run after "type" was added, so an invalid name or kind throws
                // IllegalArgumentException and leaves descriptorBuilder holding only that element.
                if (p9.o_2.s0(serialName)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (serialKind.equals(da.j.c)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                da.a_2 valueBuilder = new da.a_2(serialName);
                // The nested descriptor gets an empty type-parameter list, and its element count
                // from valueBuilder, which gains no elements between its creation and this call.
                da.a_2.a(descriptorBuilder, "value", new da.g_2(serialName, serialKind, valueBuilder.b.size(), s8.q_2.b0(typeParameters), valueBuilder));
                return unit;
            }
            case 11: {
                da.g_2 descriptor = (da.g_2) receiver;
                int index = (Integer) arg;
                // Formats one element as name and descriptor text: index 1 with e[1] = "id" gives
                // "id: " followed by f[1].a(). An index outside e throws
                // ArrayIndexOutOfBoundsException.
                return descriptor.e[index] + ": " + descriptor.f[index].a();
            }
            case 12: {
                b1_2 indexedDescriptor = (b1_2) receiver;
                int index = (Integer) arg;
                // Same format as branch 11, but the element descriptor comes from g(index) rather
                // than a direct array read.
                return indexedDescriptor.e[index] + ": " + indexedDescriptor.g(index).a();
            }
            case 13: {
                o1_2 tripleSerializer = (o1_2) receiver;
                da.a_2 descriptorBuilder = (da.a_2) arg;
                // Added in first, second, third order, so the elements take indices 0, 1 and 2
                // matching the triple's components.
                da.a_2.a(descriptorBuilder, "first", tripleSerializer.a.e());
                da.a_2.a(descriptorBuilder, "second", tripleSerializer.b.e());
                da.a_2.a(descriptorBuilder, "third", tripleSerializer.c.e());
                return unit;
            }
            case 14:
                return SnapshotStateObserver.c((SnapshotStateObserver) receiver, arg);
            case 15: {
                g0_2 navigator = (g0_2) receiver;
                g4.i_2 entry = (g4.i_2) arg;
                j4.c_2 entryState = entry.t;
                g4.u_2 destination = entry.n;
                if (destination == null) {
                    destination = null;
                }
                // An entry without a destination maps to null, as does one whose destination the
                // navigator answers with null.
                if (destination != null) {
                    entryState.b();
                    g4.u_2 newDestination = navigator.c(destination);
                    if (newDestination != null) {
                        // When the navigator keeps an equal destination, the original entry object
                        // is returned, so no new entry or argument bundle is built.
                        if (newDestination.equals(destination)) {
                            return entry;
                        }
                        g4.l_2 navState = navigator.b();
                        // Arguments are rebuilt for the new destination from entryState.b(), then
                        // a fresh entry is made with values read from the controller: a_3.c, h()
                        // and o.
                        Bundle arguments = newDestination.a(entryState.b());
                        j4.j controller = navState.h.b;
                        return t6.e_2.e(controller.a_3.c, newDestination, arguments, controller.h(), controller.o);
                    }
                }
                return null;
            }
            case 16: {
                Context context = (Context) receiver;
                Bundle bundle = (Bundle) arg;
                // Restores a navigation controller's saved state. The controller comes from
                // context, and a null bundle skips every restore step, so the controller is
                // returned as obtained.
                g4.a0_2 navController = a.a_2.r(context);
                if (bundle != null) {
                    // The class loader is set before any nested Bundle or Parcelable is read;
                    // unparcelling app-defined classes depends on it.
                    bundle.setClassLoader(navController.a.getClassLoader());
                }
                j4.j controller = navController.b;
                LinkedHashMap backStackStates = controller.m;
                if (bundle != null) {
                    Bundle navigatorState;
                    // Every key follows one rule: absent means no saved value, while present but
                    // null is passed to r8.z_2.v with the key, followed by throw null.
                    if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorState == null) {
                            r8.z_2.v("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        navigatorState = null;
                    }
                    controller.d = navigatorState;
                    Bundle[] backStack;
                    if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        Class bundleClass = f0_2.a(Bundle.class).a();
                        Collection collection;
                        // API 34 and above use the class-typed reader d3.a_2.c; older releases
                        // fall back to the untyped getParcelableArrayList.
                        if (Build.VERSION.SDK_INT >= 34) {
                            collection = d3.a_2.c(bundle, "android-support-nav:controller:backStack", bundleClass);
                        } else {
                            collection = bundle.getParcelableArrayList("android-support-nav:controller:backStack");
                        }
                        if (collection == null) {
                            r8.z_2.v("android-support-nav:controller:backStack");
                            throw null;
                        }
                        backStack = (Bundle[]) collection.toArray(new Bundle[0]);
                    } else {
                        backStack = null;
                    }
                    controller.e = backStack;
                    // The saved-state map is cleared before refilling, so only ids present in this
                    // bundle remain. It is cleared even when the bundle has no backStackStates
                    // key.
                    backStackStates.clear();
                    // Both parallel lists must be present. They are paired by position, so destId
                    // i takes id i, and a shorter id list throws IndexOutOfBoundsException.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            r8.z_2.v("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            r8.z_2.v("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int index = 0;
                        for (int destId : intArray) {
                            // An empty id string is stored as null: destIds [5, 7] with ids ["a",
                            // ""] give 5 -> "a" and 7 -> null.
                            controller.l.put(Integer.valueOf(destId), !g9.o_2.b(stringArrayList.get(index), "") ? (String) stringArrayList.get(index) : null);
                            index++;
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            r8.z_2.v("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        for (String stateId : stateIds) {
                            // A listed id is restored only if its own key, the prefix plus the id,
                            // exists; ids without one are skipped.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                String stateKey = u.c_2.l("android-support-nav:controller:backStackStates:", stateId);
                                Class bundleClass = f0_2.a(Bundle.class).a();
                                ArrayList parcelableArrayList;
                                if (Build.VERSION.SDK_INT >= 34) {
                                    parcelableArrayList = d3.a_2.c(bundle, stateKey, bundleClass);
                                } else {
                                    parcelableArrayList = bundle.getParcelableArrayList(stateKey);
                                }
                                if (parcelableArrayList == null) {
                                    r8.z_2.v(stateKey);
                                    throw null;
                                }
                                s8.p_2 entryStates = new s8.p_2(parcelableArrayList.size());
                                Iterator iterator = parcelableArrayList.iterator();
                                // Entries are appended in stored order, so the restored deque
                                // keeps the saved back-stack order.
                                while (iterator.hasNext()) {
                                    entryStates.addLast(new g4.j((Bundle) iterator.next()));
                                }
                                backStackStates.put(stateId, entryStates);
                            }
                        }
                    }
                }
                if (bundle != null) {
                    boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    // Null when the key is absent
                    Boolean deepLinkHandled;
                    // Reading with default false and then default true tells a missing key from a
                    // stored false. Missing gives false then true; stored false gives false both
                    // times; stored true gives true at once. A non-boolean value reads like a
                    // missing key, and both end as false below.
                    if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        deepLinkHandled = null;
                    } else {
                        deepLinkHandled = handled;
                    }
                    navController.e = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                }
                return navController;
            }
            case 17:
                return DownloadEngine.applyNotification((Subject) receiver, (Notification.Builder) arg);
            case 18:
                return DownloadEngine.Companion.invokeBlock((f9.e_2) receiver, (r8.g_2) arg);
            case 19:
                return DownloadProcessor.applyNotification((DownloadProcessor) receiver, (Notification.Builder) arg);
            case 20: {
                ka.i_2 call = (ka.i_2) receiver;
                TimeZone timeZone = ja.g_2.a;
                // Sets flag w on the call and returns unit; arg is not read.
                call.w = true;
                return unit;
            }
            case 21: {
                l5.e_2 cache = (l5.e_2) receiver;
                cache.w = true;
                return unit;
            }
            // Stores arg in the receiver's h field, replacing any earlier value.
            case 22:
                ((n4.u_2) receiver).h = (z4.a_2) arg;
                return unit;
            case 23:
                return ((d0_2) receiver).createOpenHelper((n4.a_2) arg);
            case 24:
                return ((p9.l_2) receiver).a((Integer) arg);
            case 25:
                // Compared by identity, so a collection that contains itself prints "(this
                // Collection)" instead of being formatted again inside its own text.
                return arg == (s8.a_2) receiver ? "(this Collection)" : String.valueOf(arg);
            case 26: {
                s8.h_2 map = (s8.h_2) receiver;
                Map.Entry entry = (Map.Entry) arg;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each checked against the map by identity: key "a" whose value
                // is the map itself gives "a=(this Map)".
                StringBuilder keyPart = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 27: {
                UpdateInfo updateInfo = (UpdateInfo) receiver;
                TextView textView = (TextView) arg;
                // Renders the update's release note as markdown into textView, using the Markwon
                // instance from the service locator.
                j8.a_2 markwon = ServiceLocator.INSTANCE.getMarkwon();
                String note = updateInfo.getNote();
                j8.b_2 markwonImpl = (j8.b_2) markwon;
                List plugins = markwonImpl.c;
                // Plugin hooks are empty; only the null checks on each plugin remain
                for (k8.c_2 plugin : (List<k8.c_2>) plugins) {
                    plugin.getClass();
                }
                c4.f_2 parserConfig = markwonImpl.a;
                // A null note throws here, after the first plugin loop, so nothing reaches the
                // parser or the view.
                if (note == null) {
                    throw new NullPointerException("input must not be null");
                }
                gd.h_2 parser = new gd.h_2((ArrayList) parserConfig.n, (t6.e_2) parserConfig.p, (ArrayList) parserConfig.o);
                int lineStart = 0;
                // Splits the note at each \n or \r and feeds the lines to the parser one by one;
                // the line break characters are never passed on.
                while (true) {
                    int length = note.length();
                    int lineEnd = lineStart;
                    while (true) {
                        if (lineEnd >= length) {
                            // -1 marks that no further line break exists, so the rest of the text
                            // is the last line.
                            lineEnd = -1;
                            break;
                        }
                        char charAt = note.charAt(lineEnd);
                        if (charAt == '\n' || charAt == '\r') {
                            break;
                        }
                        lineEnd++;
                    }
                    if (lineEnd == -1) {
                        // Feeds the tail only when it is non-empty. For "a\n" the tail starts at
                        // 2, equal to the length, so no empty last line is added; an empty note
                        // feeds nothing.
                        if (note.length() > 0 && (lineStart == 0 || lineStart < note.length())) {
                            parser.i(note.substring(lineStart));
                        }
                        // Block parsing is finished before inline parsing, which then runs over
                        // every block in parser.o with one shared inline parser.
                        parser.f(parser.n);
                        e3.b_2 inlineContext = new e3.b_2(parser.k, parser.m);
                        parser.j.getClass();
                        gd.m_2 inlineParser = new gd.m_2(inlineContext);
                        Iterator blockIterator = parser.o.iterator();
                        while (blockIterator.hasNext()) {
                            ((ld.a_2) blockIterator.next()).f(inlineParser);
                        }
                        jd.i_2 document = (jd.i_2) parser.l.b;
                        Iterator postProcessors = ((ArrayList) parserConfig.q).iterator();
                        if (postProcessors.hasNext()) {
                            postProcessors.next().getClass();
                            throw new ClassCastException();
                        }
                        for (k8.c_2 plugin : (List<k8.c_2>) plugins) {
                            plugin.getClass();
                        }
                        e3.b_2 renderConfig = markwonImpl.b;
                        j8.d_2 spanFactories = (j8.d_2) renderConfig.m;
                        b4.a_2 theme = (b4.a_2) renderConfig.n;
                        j8.d_2 visitorRegistry = new j8.d_2(1);
                        t6.e_2 renderProps = new t6.e_2();
                        c4.f_2 visitor = new c4.f_2(theme, visitorRegistry, new j8.h_2(), DesugarCollections.unmodifiableMap(spanFactories.a), renderProps);
                        // The visitor walks the parsed document, writing text into spanBuilder.m
                        // and queuing spans in spanBuilder.n.
                        visitor.A(document);
                        for (k8.c_2 plugin : (List<k8.c_2>) plugins) {
                            plugin.getClass();
                        }
                        j8.h_2 spanBuilder = (j8.h_2) visitor.p;
                        SpannableStringBuilder spanned = new j8.g_2(spanBuilder.m);
                        for (j8.f_2 span : (ArrayDeque<j8.f_2>) spanBuilder.n) {
                            // Spans are applied in queue order, each with its stored start, end
                            // and flags.
                            spanned.setSpan(span.a, span.b, span.c, span.d);
                        }
                        // Falls back to the plain note when rendering produced no text, so a
                        // non-empty note is never shown as blank.
                        if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(note)) {
                            spanned = new SpannableStringBuilder(note);
                        }
                        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                        for (k8.c_2 plugin : (List<k8.c_2>) plugins) {
                            plugin.getClass();
                            m8.i_2[] measuredSpans = spanned.getSpans(0, spanned.length(), m8.i_2.class);
                            if (measuredSpans != null) {
                                Paint paint = textView.getPaint();
                                for (m8.i_2 measuredSpan : measuredSpans) {
                                    // Adding 0.5f before the int cast rounds the width to the
                                    // nearest pixel: 12.4 becomes 12 and 12.6 becomes 13.
                                    measuredSpan.p = (int) (paint.measureText(measuredSpan.n) + 0.5f);
                                }
                            }
                            m8.j[] oldSpans = spanned.getSpans(0, spanned.length(), m8.j.class);
                            if (oldSpans != null) {
                                for (m8.j oldSpan : oldSpans) {
                                    // Earlier m8.j spans are removed first, so the text carries
                                    // only the one added below.
                                    spanned.removeSpan(oldSpan);
                                }
                            }
                            m8.j newSpan = new m8.j();
                            new WeakReference<>(textView);
                            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE: the span covers the
                            // whole text and stretches over text inserted at either end.
                            spanned.setSpan(newSpan, 0, spanned.length(), 18);
                        }
                        // Hands the spanned text to the view together with a callback built from
                        // markwonImpl and textView.
                        ServiceLocatorKt.setSpannedText(textView, spanned, new b6.c_2(3, markwonImpl, false, textView));
                        return unit;
                    }
                    parser.i(note.substring(lineStart, lineEnd));
                    // For "a\r\nb", "a" is fed and lineStart moves to 2. The \n there is skipped,
                    // so scanning restarts at 3 and "b" is fed as the tail.
                    lineStart = lineEnd + 1;
                    // Treat "\r\n" as a single line break
                    if (lineStart < note.length() && note.charAt(lineEnd) == '\r' && note.charAt(lineStart) == '\n') {
                        lineEnd += 2;
                        lineStart = lineEnd;
                    }
                }
            }
            case 28:
                // Forwards the scroll behavior and the Float argument to AppBarKt.d.
                return AppBarKt.d((BottomAppBarScrollBehavior) receiver, (Float) arg);
            // Reached for kind 29 and for any value outside 0 to 28; the receiver must be a
            // BottomAppBarState and arg an AnimationScope.
            default:
                return AppBarKt.z((BottomAppBarState) receiver, (AnimationScope) arg);
        }
    }
}
