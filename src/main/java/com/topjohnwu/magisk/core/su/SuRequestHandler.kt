package com.topjohnwu.magisk.core.su

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.topjohnwu.magisk.core.data.magiskdb.PolicyDao
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.ktx.getLabel
import com.topjohnwu.magisk.core.model.su.SuLog
import com.topjohnwu.magisk.core.model.su.SuPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One su request: the requesting uid and pid come in the request's extras ("uid", "pid"); the
 * answer is written as the uid's policy and as an entry of the su log.
 */
class SuRequestHandler(val pm: PackageManager, private val policyDB: PolicyDao) {

    lateinit var pkgInfo: PackageInfo
        private set
    private var uid = -1
    private var pid = -1

    /** False when the extras name no uid or no installed package has that uid. */
    suspend fun start(extras: Bundle?): Boolean = withContext(Dispatchers.IO) {
        uid = extras?.getInt("uid", -1) ?: -1
        pid = extras?.getInt("pid", -1) ?: -1
        val pkg = pm.getPackagesForUid(uid)?.firstOrNull() ?: return@withContext false
        pkgInfo = try {
            pm.getPackageInfo(pkg, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return@withContext false
        }
        true
    }

    /** [policy]: 2 allows, 1 denies; no time limit, logging and notification on. */
    suspend fun respond(policy: Int) = withContext(Dispatchers.IO) {
        policyDB.update(SuPolicy(uid, policy, 0L, true, true))
        val label = pkgInfo.applicationInfo?.getLabel(pm) ?: pkgInfo.packageName
        ServiceLocator.logRepo.insert(
            SuLog(uid, 0, pid, pkgInfo.packageName, label, "", policy, -1, "", "")
        )
    }
}
