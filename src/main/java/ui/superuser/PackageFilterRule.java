/*
 * Parses "package|process", splitting at the first bar only: "a|b|c" gives package "a" and process
 * "b|c", and "a" alone gives "a" for both.
 */
package ui.superuser;

import java.util.List;

import kotlin.text.Regex;

public final class PackageFilterRule {
    public final String packageName;
    public final String processName;

    public PackageFilterRule(String packageEntry) {
        List parts = new Regex("\\|").split(packageEntry, 2);
        packageName = (String)parts.get(0);
        processName = 1 < parts.size() ? (String)parts.get(1) : packageName;
    }
}
