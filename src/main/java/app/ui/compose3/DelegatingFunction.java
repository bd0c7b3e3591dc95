package app.ui.compose3;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.MutableIntState;

import c4.f_2;

import com.topjohnwu.magisk.core.di.ServiceLocator;
import com.topjohnwu.magisk.core.su.SuRequestHandler;
import com.topjohnwu.magisk.ui.module.ModuleInstallActivity;
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity;

import f9.a_2;

import g9.e0_2;
import g9.g_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import r8.x_2;

import ya.k0_2;

import z3.l0;
import z3.s0_2;
import z3.u0;

import za.h_2;

/**
 * Dispatches to one of several zero-argument actions, chosen by {@code caseIndex}.
 */
public final class DelegatingFunction implements a_2 {
    /**
     * Selects the branch of invoke(). Any value not listed there, including negatives and values
     * above 13, takes the default branch, which expects target to be an h_2.
     */
    public final int caseIndex;
    /**
     * Cast in invoke() to the type the chosen branch expects. A mismatch throws ClassCastException
     * when invoked, not when constructed.
     */
    public final Object target;

    public DelegatingFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Runs the action for caseIndex and returns its result. Every throwable, including the checked
     * IOException and URISyntaxException, leaves unchanged through sneakyThrow, so callers see no
     * declared exception.
     */
    @Override
    public Object invoke() {
        try {
            switch (caseIndex) {
                default:
                    {
                        // Roots of the class loader: "file" resource directories, then every jar
                        // that holds a manifest, opened as a zip file system.
                        h_2 resourceFileSystem = (h_2) target;
                        ClassLoader classLoader = resourceFileSystem.n;
                        ya.t_2 fileSystem = resourceFileSystem.o;
                        // Only URLs with the "file" protocol become roots here. Jar-backed roots
                        // come from the manifest pass below.
                        ArrayList directories = Collections.list(classLoader.getResources(""));
                        ArrayList directoryRoots = new ArrayList<>();
                        int size = directories.size();
                        for (int i = 0; i < size; i++) {
                            URL url = (URL) directories.get(i);
                            r8.g_2 root;
                            if (!g9.o_2.b(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                // toURI can throw URISyntaxException for a malformed URL, and it
                                // leaves invoke unwrapped.
                                root = new r8.g_2(fileSystem, r3.b_2.n(new File(url.toURI())));
                            }
                            if (root != null) {
                                directoryRoots.add(root);
                            }
                        }
                        // Jars are found through their own manifest, so a jar without
                        // META-INF/MANIFEST.MF gets no root.
                        ArrayList manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                        ArrayList jarRoots = new ArrayList<>();
                        int manifestCount = manifests.size();
                        for (int i = 0; i < manifestCount; i++) {
                            String location = ((URL) manifests.get(i)).toString();
                            r8.g_2 root = null;
                            // Only local "jar:file:" URLs are opened. Any other form leaves root
                            // null and is dropped.
                            if (p9.v_2.e0(location, "jar:file:", false)) {
                                // Example: for "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", "!" is
                                // at 17, and substring(4, 17) gives "file:/a/b.jar".
                                int separator = p9.o_2.v0(6, location, "!");
                                if (separator != -1) {
                                    ya.x_2 jarPath = r3.b_2.n(new File(URI.create(location.substring(4, separator))));
                                    ya.s_2 handle = fileSystem.f0(jarPath);
                                    k0_2 zipFileSystem;
                                    try {
                                        // With an empty comment the end record is 22 bytes, so it
                                        // starts no later than size - 22. Anything shorter cannot
                                        // be a zip.
                                        long eocdOffset = handle.size() - 22;
                                        if (eocdOffset < 0L) {
                                            throw new IOException("not a zip: size=" + handle.size());
                                        }
                                        // A zip comment is at most 65535 bytes, which bounds the
                                        // backward scan. Example: size 1000 gives offset 978 and
                                        // limit 0; size 100000 gives 99978 and 34442.
                                        long scanLimit = Math.max(eocdOffset - 65536L, 0L);
                                        ya.b0_2 eocd;
                                        int diskNumber;
                                        int centralDirDisk;
                                        long entryCount;
                                        long totalEntryCount;
                                        // Scan backwards for the end of central directory record
                                        while (true) {
                                            // Each candidate offset opens its own source, which is
                                            // closed before stepping one byte back.
                                            eocd = new ya.b0_2(handle.f(eocdOffset));
                                            try {
                                                if (eocd.Q() == 101010256) {
                                                    // Masking keeps these fields unsigned, so the entry
                                                    // counts range over 0..65535.
                                                    diskNumber = eocd.U() & 0xffff;
                                                    centralDirDisk = eocd.U() & 0xffff;
                                                    entryCount = eocd.U() & 0xffff;
                                                    totalEntryCount = eocd.U() & 0xffff;
                                                    break;
                                                }
                                            } catch (Throwable e) {
                                                eocd.close();
                                                throw e;
                                            }
                                            eocd.close();
                                            eocdOffset--;
                                            if (eocdOffset < scanLimit) {
                                                throw new IOException("not a zip: end of central directory signature not found");
                                            }
                                        }
                                        za.f_2 record;
                                        int commentLength;
                                        try {
                                            // Multi-disk archives are refused. Both disk numbers
                                            // must be 0, and the entry count on this disk must
                                            // equal the total.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || centralDirDisk != 0) {
                                                throw new IOException("unsupported zip: spanned");
                                            }
                                            // Skips the central directory size, since only its
                                            // offset is needed.
                                            eocd.skip(4L);
                                            // Masked to unsigned so that offsets up to 4 GiB - 1
                                            // stay positive.
                                            long centralDirOffset = eocd.Q() & 0xffffffffL;
                                            commentLength = eocd.U() & 0xffff;
                                            record = new za.f_2(entryCount, centralDirOffset, commentLength);
                                            eocd.p(commentLength);
                                        } catch (Throwable e) {
                                            eocd.close();
                                            throw e;
                                        }
                                        eocd.close();
                                        // A zip64 locator, when present, sits just before the record
                                        long locatorOffset = eocdOffset - 20;
                                        if (locatorOffset > 0L) {
                                            ya.b0_2 locator = new ya.b0_2(handle.f(locatorOffset));
                                            try {
                                                if (locator.Q() == 117853008) {
                                                    int zip64Disk = locator.Q();
                                                    long zip64Offset = locator.o();
                                                    // The total disk count must be 1 and the zip64
                                                    // record must sit on disk 0, or the archive is
                                                    // treated as spanned.
                                                    if (locator.Q() != 1 || zip64Disk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    ya.b0_2 zip64 = new ya.b0_2(handle.f(zip64Offset));
                                                    try {
                                                        int signature = zip64.Q();
                                                        if (signature != 101075792) {
                                                            throw new IOException("bad zip: expected "
                                                                    + za.b_2.d(101075792) + " but was "
                                                                    + za.b_2.d(signature));
                                                        }
                                                        // Skips the record size and the two version fields.
                                                        zip64.skip(12L);
                                                        int zip64DiskNumber = zip64.Q();
                                                        int zip64CentralDirDisk = zip64.Q();
                                                        long zip64EntryCount = zip64.o();
                                                        // Same spanning rule as the 32-bit record. Counts
                                                        // must match and both disks must be 0.
                                                        if (zip64EntryCount != zip64.o() || zip64DiskNumber != 0 || zip64CentralDirDisk != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        zip64.skip(8L);
                                                        long zip64CentralDirOffset = zip64.o();
                                                        // Zip64 values replace the entry count and the
                                                        // offset. The comment length still comes from the
                                                        // 32-bit record.
                                                        record = new za.f_2(zip64EntryCount, zip64CentralDirOffset, commentLength);
                                                    } catch (Throwable e) {
                                                        try {
                                                            zip64.close();
                                                        } catch (Throwable closeError) {
                                                            ta.g_2.f(e, closeError);
                                                        }
                                                        throw e;
                                                    }
                                                    zip64.close();
                                                }
                                            } catch (Throwable e) {
                                                try {
                                                    locator.close();
                                                } catch (Throwable closeError) {
                                                    ta.g_2.f(e, closeError);
                                                }
                                                throw e;
                                            }
                                            locator.close();
                                        }
                                        ArrayList entries = new ArrayList<>();
                                        // One central directory entry is read per counted entry,
                                        // starting at the recorded offset.
                                        ya.b0_2 centralDir = new ya.b0_2(handle.f(record.b));
                                        try {
                                            long count = record.a;
                                            for (long index = 0L; index < count; index++) {
                                                za.j entry = za.b_2.e(centralDir);
                                                // A local header at or past the central directory
                                                // cannot be valid, so the whole jar is rejected.
                                                if (entry.h >= record.b) {
                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                }
                                                if (r3.b_2.f(entry.a)) {
                                                    entries.add(entry);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                centralDir.close();
                                            } catch (Throwable closeError) {
                                                ta.g_2.f(e, closeError);
                                            }
                                            throw e;
                                        }
                                        centralDir.close();
                                        LinkedHashMap entryMap = za.b_2.b(entries);
                                        zipFileSystem = new k0_2(jarPath, fileSystem, entryMap);
                                    } catch (Throwable e) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeError) {
                                            ta.g_2.f(e, closeError);
                                        }
                                        throw e;
                                    }
                                    // A close failure after the entries are read is ignored, and
                                    // the jar still yields a root.
                                    try {
                                        handle.close();
                                    } catch (Throwable ignored) {
                                    }
                                    root = new r8.g_2(zipFileSystem, h_2.q);
                                }
                            }
                            if (root != null) {
                                jarRoots.add(root);
                            }
                        }
                        return s8.r_2.m0(directoryRoots, jarRoots);
                    }
                case 13:
                    {
                        Context context = (SuRequestActivity) target;
                        // A new handler is built on every call from the activity's package manager
                        // and the policy database.
                        return new SuRequestHandler(context.getPackageManager(), ServiceLocator.INSTANCE.getPolicyDB());
                    }
                case 12:
                    {
                        s0_2 provider = r3.b_2.j((u0) target, new f4.a_2(2), 4);
                        g_2 modelClass = g9.f0_2.a(l0.class);
                        return (l0) ((f_2) provider.a).q(modelClass, "androidx.lifecycle.internal.SavedStateHandlesVM");
                    }
                case 11:
                    return PullToRefreshDefaults.k((PullToRefreshState) target);
                case 10:
                    {
                        Activity activity = (ModuleInstallActivity) target;
                        // Finishing the activity is this branch's only effect.
                        activity.finish();
                        return x_2.a;
                    }
                case 9:
                    return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl) target);
                case 8:
                    return TextFieldColors.a((TextFieldColors) target);
                case 7:
                    return SliderState.a((SliderState) target);
                case 6:
                    return SheetState.b((SheetState) target);
                case 5:
                    return SearchBarState.a((SearchBarState) target);
                case 4:
                    return SearchBarKt.h((PredictiveBackState) target);
                case 3:
                    return ModalWideNavigationRailState.b((ModalWideNavigationRailState) target);
                case 2:
                    return LabelKt.d((e0_2) target);
                case 1:
                    return FloatingActionButtonMenuKt.v((MutableIntState) target);
                case 0:
                    return FloatingActionButtonKt.r((Transition) target);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
