/*
 * Builds one app's list entry: its label, its icon, the filter rules naming it, and a sorted set
 * of its component processes, each marked enabled when a kept rule matches. filteredRules is
 * filled before any ProcessInfo is made, since createComponentEntry reads it. Package info comes
 * from the installed package, or else from the archive at sourceDir. Activity, service, receiver
 * and provider processes share one TreeSet, so entries that are equal under its comparator
 * collapse into one.
 */
package ui.superuser;

import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.topjohnwu.magisk.core.ktx.XAndroidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import app.ui.compose.HashUtil;
import app.ui.compose3.FunctionRefAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import kotlin.comparisons.ComparisonsKt;

public final class AppInfoEntry implements Comparable {
    /**
     * This is an empty list when no package info could be read.
     */
    public final Collection components;
    public final ApplicationInfo appInfo;
    public final Drawable icon;
    public final String label;
    /**
     * Holds the rules naming this app's package or "isolated", the package that isolated services
     * are filed under.
     */
    public final ArrayList filteredRules;

    /**
     * Orders by the key from FunctionRefAdapter(29), then by package name via
     * ModuleLambdaMapper(0).
     */
    public static final Comparator COMPARATOR = ComparisonsKt.compareBy((Function1) new FunctionRefAdapter(29), new ModuleLambdaMapper(0));

    public AppInfoEntry(ApplicationInfo appInfo, PackageManager pm, ArrayList rawRules) {
        PackageInfo info;
        Collection list2;
        this.appInfo = appInfo;
        ArrayList arrayList = new ArrayList();
        for (Object t : rawRules) {
            PackageFilterRule packageFilterRule = (PackageFilterRule) t;
            if (Intrinsics.areEqual(packageFilterRule.packageName, this.appInfo.packageName) || Intrinsics.areEqual(packageFilterRule.packageName, "isolated")) {
                arrayList.add(t);
            }
        }
        this.filteredRules = arrayList;
        this.label = XAndroidKt.getLabel(this.appInfo, pm);
        Object loadedIcon;
        // A throwing loadIcon becomes a Failure and is replaced by the default activity icon.
        try {
            loadedIcon = this.appInfo.loadIcon(pm);
        } catch (Throwable e) {
            loadedIcon = new Failure(e);
        }
        Drawable defaultIcon = pm.getDefaultActivityIcon();
        this.icon = (Drawable) (loadedIcon instanceof Failure ? defaultIcon : loadedIcon);
        ApplicationInfo applicationInfo = this.appInfo;
        // 8719: activities, receivers, services, providers, disabled components and uninstalled packages
        try {
            info = pm.getPackageInfo(applicationInfo.packageName, 8719);
        } catch (Exception unused) {
            // When the lookup throws, the archive at sourceDir is parsed with the same flags; a
            // null result leaves the entry with no components.
            info = pm.getPackageArchiveInfo(applicationInfo.sourceDir, 8719);
            if (info == null) {
                list2 = EmptyList.INSTANCE;
                this.components = list2;
                return;
            }
        }
        Comparator componentOrder = ComparisonsKt.compareBy((Function1) new FunctionRefAdapter(27), (Function1) new FunctionRefAdapter(28));
        // TreeSet.add keeps the first of several equal elements, so activities, added first, win
        // over later components that compare equal to them.
        TreeSet treeSet = new TreeSet(componentOrder);
        CollectionsKt.addAll(treeSet, collectComponents(info.activities));
        ServiceInfo[] serviceInfoArr = info.services;
        if (serviceInfoArr == null) {
            serviceInfoArr = new ServiceInfo[0];
        }
        ArrayList arrayList2 = new ArrayList(serviceInfoArr.length);
        for (ServiceInfo serviceInfo : serviceInfoArr) {
            // flag 2: isolated process, flag 8: runs in the app zygote
            ProcessInfo entry = (serviceInfo.flags & 2) != 0 ? (serviceInfo.flags & 8) != 0 ? createComponentEntry(HashUtil.concat(applicationInfo.processName != null ? applicationInfo.processName : applicationInfo.packageName, "_zygote"), this.appInfo.packageName) : createComponentEntry((Build.VERSION.SDK_INT >= 29 ? getProcessName(serviceInfo) + ":" + serviceInfo.name : getProcessName(serviceInfo)), "isolated") : createComponentEntry(getProcessName(serviceInfo), this.appInfo.packageName);
            arrayList2.add(entry);
        }
        CollectionsKt.addAll(treeSet, arrayList2);
        CollectionsKt.addAll(treeSet, collectComponents(info.receivers));
        CollectionsKt.addAll(treeSet, collectComponents(info.providers));
        this.components = treeSet;
    }

    /**
     * Tries the component's process first, then the app's process, then the package name.
     */
    public static String getProcessName(ComponentInfo comp) {
        String proc = comp.processName;
        if (proc == null) {
            proc = comp.applicationInfo.processName;
            if (proc == null) {
                proc = comp.applicationInfo.packageName;
            }
        }
        return proc;
    }

    /**
     * enabled is set only when a kept rule matches both names exactly: rule "pkg|pkg:svc" enables
     * ("pkg:svc", "pkg") but not ("pkg", "pkg").
     */
    public final ProcessInfo createComponentEntry(String processName, String packageName) {
        boolean enabled = false;
        if (this.filteredRules != null && !this.filteredRules.isEmpty()) {
            for (Object item : this.filteredRules) {
                PackageFilterRule rule = (PackageFilterRule) item;
                if (Intrinsics.areEqual(rule.processName, processName) && Intrinsics.areEqual(rule.packageName, packageName)) {
                    enabled = true;
                    break;
                }
            }
        }
        return new ProcessInfo(processName, packageName, enabled);
    }

    public final int countActive() {
        Iterable items = (Iterable) this.components;
        boolean isCollection = items instanceof Collection;
        int count = 0;
        if ((!isCollection || !((Collection) items).isEmpty())) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                ProcessInfo process = (ProcessInfo) element;
                if (process.isEnabled) {
                    count += 1;
                    // A count that wraps negative past Integer.MAX_VALUE is reported through
                    // throwCountOverflow instead of being returned.
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public final int compareTo(Object o) {
        AppInfoEntry entry = (AppInfoEntry) o;
        return COMPARATOR.compare(this, entry);
    }

    public final ArrayList collectComponents(ComponentInfo[] comps) {
        ComponentInfo[] componentInfoArr;
        // A null array counts as empty; every component here is filed under the app's own package.
        if (comps != null) {
            componentInfoArr = comps;
        } else {
            componentInfoArr = new ComponentInfo[0];
        }
        ArrayList<ProcessInfo> list = new ArrayList<>(componentInfoArr.length);
        for (ComponentInfo componentInfo : componentInfoArr) {
            list.add(createComponentEntry(getProcessName(componentInfo), appInfo.packageName));
        }
        return list;
    }
}
