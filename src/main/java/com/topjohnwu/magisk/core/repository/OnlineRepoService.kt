/*
 * Keeps the set of enabled module repository URLs and the set of custom ones in SharedPreferences,
 * and fetches and merges module lists from every enabled repository. fetchRepositories loads a
 * catalogue of repositories into cachedRepos, and getRepositories combines that catalogue, or the
 * defaults when it is empty, with any custom or enabled URLs not yet listed. fetchAllModules
 * downloads each enabled repository's modules.json at the same time and turns each entry into an
 * OnlineModuleInfo through parseModule. It then merges entries that share an id and caches the
 * result for five minutes. searchModules and getUpdatableModules filter that merged list, and the
 * enable, disable and clear calls empty cachedModules so the next fetch goes back to the network.
 */
package com.topjohnwu.magisk.core.repository

import android.content.Context
import android.content.SharedPreferences

import com.topjohnwu.magisk.core.data.RawUrl
import com.topjohnwu.magisk.core.di.ServiceLocator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArraySet

import timber.log.Timber

/**
 * Service for fetching modules from multiple Magisk repositories
 */
class OnlineRepoService(context: Context) {
    
    /**
     * Retrofit needs a base URL to build the service; each request here hands its own URL to
     * fetchString.
     */
    private val rawUrl: RawUrl = ServiceLocator.retrofit.baseUrl("https://example.com/").build().create(RawUrl::class.java)
    /**
     * This private preferences file holds two string sets, "enabled_repos" and "custom_repos", and
     * every setter below rewrites them.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("online_repos", Context.MODE_PRIVATE)
    
    // Cache
    private var cachedModules: List<OnlineModuleInfo> = emptyList()
    /**
     * Only a successful fetchRepositories sets this. A failed fetch leaves the previous catalogue
     * in place for getRepositories.
     */
    private var cachedRepos: List<RepoSource> = emptyList()
    /**
     * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
     */
    private val cacheValidityMs = 5 * 60 * 1000L
    
    // Enabled repos tracking
    private val enabledRepos: MutableSet<String>
    /**
     * Holds URLs added through addRepo and URLs that getRepositories found outside its listing.
     * Unlike enabledRepos it is a plain mutable set.
     */
    private val customRepos: MutableSet<String>
    
    /**
     * enabledRepos is a CopyOnWriteArraySet, so fetchAllModules and getRepositories iterate over a
     * snapshot even if setRepoEnabled, addRepo or removeRepo change the set at the same time.
     */
    init {
        val storedEnabled = prefs.getStringSet("enabled_repos", null)
        // A missing key means nothing was ever saved and the default repos apply; a stored empty
        // set stays empty. The set is a copy, so the one returned by prefs is never changed.
        enabledRepos = CopyOnWriteArraySet(storedEnabled ?: RepoSources.DEFAULT_REPOS)
        val storedCustom = prefs.getStringSet("custom_repos", null)
        // A missing key gives an empty set. The stored set is copied because the set returned by
        // getStringSet must not be modified.
        customRepos = storedCustom?.toMutableSet() ?: mutableSetOf()
    }
    
    /**
     * Zero means nothing has been fetched yet. Together with an empty cachedModules, it makes the
     * next fetchAllModules go to the network.
     */
    private var lastFetchTime: Long = 0
    
    /**
     * Get list of all available repositories from mmrl.dev API
     */
    suspend fun fetchRepositories(): List<RepoSource> = withContext(Dispatchers.IO) {
        // Any network or JSON failure in the block is logged and falls through to the default list
        // below. cachedRepos is not touched in that case.
        try {
            val response = rawUrl.fetchString(RepoSources.CATALOGUE_URL)
            val jsonArray = JSONArray(response)
            val repos = mutableListOf<RepoSource>()
            
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                // Entries without a "url" are still added, with an empty URL.
                val url = obj.optString("url", "")
                val name = obj.optString("name", "Unknown")
                val modulesCount = obj.optInt("modules_count", 0)
                // With a null fallback, optString returns null when the key is absent, so
                // description stays nullable.
                val description = obj.optString("description", null)
                val isEnabled = url in enabledRepos
                
                repos.add(RepoSource(
                    name = name,
                    url = url,
                    modulesCount = modulesCount,
                    description = description,
                    isEnabled = isEnabled
                ))
            }
            
            // Example: counts 12, 40 and 3 come out as 40, 12, 3. A null count sorts as 0, and
            // because the sort is stable, ties keep catalogue order.
            cachedRepos = repos.sortedByDescending { it.modulesCount ?: 0 }
            return@withContext cachedRepos
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch repositories")
        }
        
        return@withContext RepoSources.DEFAULT_REPOS.map { url ->
            RepoSource(
                name = url.substringAfter("://").substringBefore("/"),
                url = url,
                isEnabled = url in enabledRepos
            )
        }
    }
    
    /**
     * Get enabled repositories
     */
    fun getEnabledRepos(): Set<String> = enabledRepos.toSet()
    
    /**
     * Get list of all available repositories (including custom)
     */
    fun getRepositories(): List<RepoSource> {
        // The catalogue or default entries come first, then extra URLs in set order.
        val result = mutableListOf<RepoSource>()
        
        // Add default/cached repos
        if (cachedRepos.isNotEmpty()) {
            // The copy recomputes isEnabled because the flags in cachedRepos were captured at
            // fetch time and may be outdated after setRepoEnabled.
            result.addAll(cachedRepos.map { it.copy(isEnabled = it.url in enabledRepos) })
        } else {
            RepoSources.DEFAULT_REPOS.forEach { url ->
                result.add(RepoSource(
                    name = getRepoNameFromUrl(url),
                    url = url,
                    isEnabled = url in enabledRepos
                ))
            }
        }
        
        // Add custom repos
        val existingUrls = result.map { it.url }.toSet()
        // Picks up any custom or enabled URL that neither the catalogue nor the defaults list, so
        // a URL that is enabled but no longer in the catalogue still shows.
        val extraUrls = (customRepos + enabledRepos).filter { it !in existingUrls }.toSet()
        if (extraUrls.isNotEmpty()) {
            result.addAll(extraUrls.map { url ->
                RepoSource(
                    name = getRepoNameFromUrl(url),
                    url = url,
                    isEnabled = url in enabledRepos
                )
            })
            // This read call also writes: the extra URLs are stored as custom repos, and later
            // calls then find them in customRepos.
            customRepos.addAll(extraUrls)
            prefs.edit().putStringSet("custom_repos", customRepos).apply()
        }
        
        return result
    }
    
    /**
     * The branches are tested in order with substring matches, so the first fragment found in the
     * URL picks the name. Anything unmatched falls back to the host part.
     */
    private fun getRepoNameFromUrl(url: String): String {
        return when {
            url.contains("modder-one") -> "Modder One's Magisk Modules Repository"
            url.contains("izzysoft") -> "IzzyOnDroid Magisk Repository"
            url.contains("magisk-modules-alt-repo") -> "Magisk Modules Alternative Repo"
            url.contains("modder-two") -> "Modder Two Modules Repo"
            url.contains("modder-three") -> "Magisk Font Collection Repository"
            url.contains("modder-four") -> "Modder Four Magisk Repo"
            url.contains("modder-five") -> "Modder Five's modules repo"
            url.contains("modder-six") -> "Modules Repo by Modder Six"
            url.contains("modder-seven") -> "Modder Seven Magisk Modules Repo"
            url.contains("modder-eight") -> "Magisk Modules Modder Eight Repo"
            url.contains("modder-nine") -> "Modder Nine Projects"
            url.contains("modder-ten") -> "Modder Ten Magisk Repo"
            else -> url.substringAfter("://").substringBefore("/")
        }
    }
    
    /**
     * Enable/disable a repository
     */
    fun setRepoEnabled(repoUrl: String, enabled: Boolean) {
        if (enabled) {
            enabledRepos.add(repoUrl)
        } else {
            enabledRepos.remove(repoUrl)
        }
        // apply writes the set to disk asynchronously; the in-memory set is already updated.
        prefs.edit().putStringSet("enabled_repos", enabledRepos).apply()
        // The cache guard in fetchAllModules needs a non-empty list, so emptying it forces a
        // refetch that respects the new enabled set.
        cachedModules = emptyList()
    }
    
    fun isRepoEnabled(repoUrl: String): Boolean = repoUrl in enabledRepos
    
    /**
     * Add a custom repository
     */
    fun addRepo(repoUrl: String) {
        val normalizedUrl = if (repoUrl.endsWith("/")) repoUrl else "$repoUrl/"
        enabledRepos.add(normalizedUrl)
        customRepos.add(normalizedUrl)
        prefs.edit()
            .putStringSet("enabled_repos", enabledRepos)
            .putStringSet("custom_repos", customRepos)
            .apply()
    }
    
    /**
     * Same as addRepo, including the trailing-slash rule.
     */
    fun addRepository(repoUrl: String) = addRepo(repoUrl)
    
    fun toggleRepository(repoUrl: String) {
        // Flips the current state. An unknown URL becomes enabled.
        val enabled = isRepoEnabled(repoUrl)
        setRepoEnabled(repoUrl, !enabled)
    }
    
    /**
     * Drops the URL from both sets and persists both in a single edit.
     */
    fun removeRepo(repoUrl: String) {
        enabledRepos.remove(repoUrl)
        customRepos.remove(repoUrl)
        prefs.edit()
            .putStringSet("enabled_repos", enabledRepos)
            .putStringSet("custom_repos", customRepos)
            .apply()
    }
    
    /**
     * Fetch all modules from all enabled repositories:
     * group by ID, pick highest versionCode, aggregate downloadUrls
     */
    suspend fun fetchAllModules(forceRefresh: Boolean = false): List<OnlineModuleInfo> = withContext(Dispatchers.IO) {
        // The time is taken before the network calls and later saved as lastFetchTime.
        val now = System.currentTimeMillis()
        // The cache is used only when the call is not forced, the list is non-empty and less than
        // 300,000 ms have passed. An empty result is never served from cache, so it is refetched
        // on every call.
        if (!forceRefresh && cachedModules.isNotEmpty() && (now - lastFetchTime) < cacheValidityMs) {
            return@withContext cachedModules
        }

        // Each enabled repository gets its own async job inside one scope, so the downloads
        // overlap. A failing repository gives an empty list instead of cancelling the others, and
        // flatten keeps the iteration order of the set.
        val rawList = coroutineScope {
            enabledRepos.map { repoUrl ->
                async {
                    try {
                        fetchModulesFromRepo(repoUrl)
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to fetch modules from $repoUrl")
                        emptyList()
                    }
                }
            }.awaitAll().flatten()
        }

        // Group by id
        val grouped = rawList
            .filter { it.id.isNotBlank() }
            .groupBy { it.id.lowercase().trim() }
            .map { (_, group) ->
                // Primary: ID + highest versionCode + most recent update
                val primary = group.maxWithOrNull(
                    compareBy<OnlineModuleInfo>({ it.versionCode }, { it.lastUpdate })
                ) ?: group.last()

                // Collect download URLs (sorted by versionCode descending)
                val downloadUrls = group
                    .sortedByDescending { it.versionCode }
                    .map { it.downloadUrl }
                    .filter { it.isNotBlank() }
                    .toMutableSet()
                    .toList()
                    .joinToString(",,,")

                // Example: ids "Foo" and "foo " both group under "foo". Entries with versionCode 3
                // from repo A and 5 from repo B give B's entry as primary, with lastUpdate
                // breaking ties. Its downloadUrl becomes "urlB,,,urlA", with repeats dropped in
                // first-seen order and blank URLs skipped.
                primary.copy(downloadUrl = downloadUrls)
            }
            .sortedBy { it.name.lowercase() }

        // Cached list is sorted by lowercase name.
        cachedModules = grouped
        // lastFetchTime is set only after a successful merge, so the five-minute window starts
        // from this fetch.
        lastFetchTime = now
        return@withContext cachedModules
    }
    
    /**
     * Fetch modules from a specific repository
     */
    private suspend fun fetchModulesFromRepo(repoUrl: String): List<OnlineModuleInfo> = withContext(Dispatchers.IO) {
        try {
            val modulesUrl = if (repoUrl.endsWith("/")) {
                "${repoUrl}json/modules.json"
            } else {
                "${repoUrl}/json/modules.json"
            }
            
            val jsonString = rawUrl.fetchString(modulesUrl)
            val jsonObject = JSONObject(jsonString)
            
            // Module arrays are read from "modules", or else from "data". If neither key exists
            // the repository yields nothing, and if the value is not an array, getJSONArray throws
            // into the catch below.
            val modulesArray = when {
                jsonObject.has("modules") -> jsonObject.getJSONArray("modules")
                jsonObject.has("data") -> jsonObject.getJSONArray("data")
                else -> return@withContext emptyList()
            }

            val modules = mutableListOf<OnlineModuleInfo>()
            for (i in 0 until modulesArray.length()) {
                val moduleJson = modulesArray.getJSONObject(i)
                // A single entry that is not an object throws, and the whole repository then
                // yields an empty list through the catch.
                modules.add(parseModule(moduleJson, repoUrl))
            }
            return@withContext modules
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch modules from $repoUrl")
        }
        
        return@withContext emptyList()
    }
    
    /**
     * Each download source is tried only while the URL is still blank, so the first non-blank
     * source in the numbered order wins.
     */
    private fun parseModule(obj: JSONObject, repoUrl: String): OnlineModuleInfo {
        val id = obj.optString("id", "")
        
        // Enhanced download URL extraction with multiple fallbacks
        var downloadUrl = ""
        
        // 1. Try the track object
        if (obj.has("track")) {
            // getJSONObject is outside any try here. A "track" that is not an object throws up to
            // fetchModulesFromRepo, which drops the repository's list.
            val trackObj = obj.getJSONObject("track")
            downloadUrl = trackObj.optString("zipUrl", "")
            if (downloadUrl.isBlank()) {
                downloadUrl = trackObj.optString("zip_url", "")
            }
            if (downloadUrl.isBlank()) {
                downloadUrl = trackObj.optString("download", "")
            }
        }
        
        // 2. Try zipUrl directly on module object
        if (downloadUrl.isBlank()) {
            downloadUrl = obj.optString("zipUrl", "")
        }
        
        // 3. Try zip_url directly on module object
        if (downloadUrl.isBlank()) {
            downloadUrl = obj.optString("zip_url", "")
        }
        
        // 4. Try download field directly
        if (downloadUrl.isBlank()) {
            downloadUrl = obj.optString("download", "")
        }
        
        // 5. Try downloadUrl field
        if (downloadUrl.isBlank()) {
            downloadUrl = obj.optString("downloadUrl", "")
        }
        
        // 6. Try download_url field (snake_case)
        if (downloadUrl.isBlank()) {
            downloadUrl = obj.optString("download_url", "")
        }
        
        // 7. Try versions array: latest version with a URL, else the first entry
        if (downloadUrl.isBlank() && obj.has("versions")) {
            try {
                val versionsArray = obj.getJSONArray("versions")
                var latestUrl = ""
                var latestVersionCode = -1
                
                for (i in 0 until versionsArray.length()) {
                    val versionObj = versionsArray.getJSONObject(i)
                    val versionCode = versionObj.optInt("versionCode", versionObj.optInt("version_code", -1))
                    var versionUrl = versionObj.optString("zipUrl", "")
                    if (versionUrl.isBlank()) {
                        versionUrl = versionObj.optString("zip_url", "")
                    }
                    if (versionUrl.isBlank()) {
                        versionUrl = versionObj.optString("download", "")
                    }
                    // Because of >=, an entry with an equal code replaces the earlier one, and
                    // entries without a code (-1) still qualify at first. Example: codes 3, 5, 5
                    // with URLs a, b, c give c.
                    if (versionUrl.isNotBlank() && versionCode >= latestVersionCode) {
                        latestVersionCode = versionCode
                        latestUrl = versionUrl
                    }
                }
                
                if (latestUrl.isNotBlank()) {
                    downloadUrl = latestUrl
                } else if (versionsArray.length() > 0) {
                    val firstVersion = versionsArray.getJSONObject(0)
                    downloadUrl = firstVersion.optString("zipUrl", "")
                    if (downloadUrl.isBlank()) {
                        downloadUrl = firstVersion.optString("zip_url", "")
                    }
                    if (downloadUrl.isBlank()) {
                        downloadUrl = firstVersion.optString("download", "")
                    }
                }
            } catch (e: Exception) {
                // Continue to next fallback
            }
        }
        
        // 8. Try 'states' object
        if (downloadUrl.isBlank() && obj.has("states")) {
            try {
                val statesObj = obj.getJSONObject("states")
                // Only the camelCase key is read from "states".
                downloadUrl = statesObj.optString("zipUrl", "")
            } catch (e: Exception) {
                // Continue to next fallback
            }
        }
        
        // 9. Construct from repository URL (last resort)
        if (downloadUrl.isBlank() && id.isNotBlank()) {
            val baseUrl = repoUrl.trimEnd('/')
            // Pattern: repoUrl/modules/{id}.zip
            downloadUrl = "$baseUrl/modules/${id}.zip"
        }
        
        // A present "track" always wins. Since optString without a fallback returns "" when the
        // key is missing, such a module gets "" and not null, and "notes_url" is not checked.
        val changelog = if (obj.has("track")) {
            obj.getJSONObject("track").optString("changelog")
        } else if (obj.has("notes_url")) {
            obj.optString("notes_url")
        } else if (obj.has("changelog")) {
            obj.optString("changelog")
        } else null
        
        // If "categories" is not an array, or an element cannot be read as a string, the exception
        // gives null for the whole list.
        val categories = if (obj.has("categories")) {
            try {
                val catArray = obj.getJSONArray("categories")
                ArrayList<String>(catArray.length()).apply {
                    for (i in 0 until catArray.length()) {
                        add(catArray.getString(i))
                    }
                }
            } catch (e: Exception) { null }
        } else null
        
        // Fall back to the id when there is no name
        val name = obj.optString("name", id)
        
        val version = obj.optString("version", "")
        // Reads camelCase first, then snake_case, then -1. Since -1 sorts lowest, such entries
        // lose the primary choice in fetchAllModules.
        val versionCode = obj.optInt("versionCode", obj.optInt("version_code", -1))
        val author = obj.optString("author", "")
        val description = obj.optString("description", obj.optString("desc", ""))
        // "last_update" wins over "timestamp", and 0 means neither was present.
        val rawTimestamp = obj.optLong("last_update", obj.optLong("timestamp", 0))
        // Ensure timestamp is in milliseconds (Unix epoch ms)
        // If value looks like seconds (10-digit), convert to ms
        val lastUpdate = when {
            // Example: 1,700,000,000 is below 10^12 and is treated as seconds, becoming
            // 1,700,000,000,000 ms. Values of 10^12 or more, and zero or negative values, pass
            // through unchanged.
            rawTimestamp > 0 && rawTimestamp < 1000000000000L -> rawTimestamp * 1000  // seconds → ms
            else -> rawTimestamp
        }
        
        // The fields read with a null fallback stay null when their key is absent.
        return OnlineModuleInfo(
            id = id,
            name = name,
            version = version,
            versionCode = versionCode,
            author = author,
            description = description,
            lastUpdate = lastUpdate,
            downloadUrl = downloadUrl,
            changelogUrl = changelog,
            license = obj.optString("license", null),
            homepage = obj.optString("homepage", null),
            donate = obj.optString("donate", null),
            support = obj.optString("support", null),
            category = obj.optString("category", null),
            verified = obj.optBoolean("verified", false),
            categories = categories
        )
    }
    
    /**
     * Search modules
     */
    suspend fun searchModules(query: String): List<OnlineModuleInfo> {
        // Goes through fetchAllModules, so a fresh cache answers without network access.
        val allModules = fetchAllModules()
        if (query.isBlank()) return allModules
        
        val lowerQuery = query.lowercase()
        // Case-insensitive substring match on four fields. For example, "mag" matches the name
        // "Magic" or an author "smag".
        return allModules.filter {
            it.name.lowercase().contains(lowerQuery) ||
            it.description.lowercase().contains(lowerQuery) ||
            it.author.lowercase().contains(lowerQuery) ||
            it.id.lowercase().contains(lowerQuery)
        }
    }
    
    /**
     * Get updatable modules
     */
    suspend fun getUpdatableModules(installedModules: Map<String, Int>): List<OnlineModuleInfo> {
        // Keys in installedModules must equal the module id exactly. Example: {"foo": 3} and an
        // online "foo" at versionCode 5 give that module, while installed 5 or higher is left out.
        val allModules = fetchAllModules()
        return allModules.filter { module ->
            val installedVersion = installedModules[module.id]
            installedVersion != null && module.versionCode > installedVersion
        }.groupBy { it.id }.mapNotNull { (_, modules) ->
            modules.maxByOrNull { it.versionCode }
        }
    }
    
    /**
     * Clear cache
     */
    fun clearCache() {
        // Resetting both fields makes the next fetchAllModules refetch, even without forceRefresh.
        cachedModules = emptyList()
        lastFetchTime = 0
    }
}
