/*
 * Installs and checks KernelPatch helper binaries in a fixed directory through the root shell, and
 * asks kpatch whether it is active and which version it runs. ensureBinaries reads a version
 * marker file and calls extractBinaries only when a binary is missing or not executable, or when
 * the marker differs. extractBinaries stages each asset in the app cache directory, which the app
 * process writes directly. It then copies the file into place with root shell commands and writes
 * the marker only after all three binaries succeed.
 */
package com.topjohnwu.magisk.core.kpm

import android.content.Context

import com.topjohnwu.superuser.Shell

import java.io.File
import java.io.FileOutputStream

import timber.log.Timber

object KpmBinaryExtractor {
    private const val TAG = "KpmBinaryExtractor"
    private const val KPM_BIN_DIR = "/data/adb/magisk/kpm/bin"
    private const val KP_NEXT_DIR = "/data/adb/kp-next"

    // 二进制文件名
    const val KPATCH = "kpatch"
    const val KPTOOLS = "kptools"
    const val KPIMG = "kpimg"

    // 版本
    const val V_0_13_6 = "v0.13.6"
    const val V_0_13_5 = "v0.13.5"

    /** 获取 kpatch 二进制完整路径 */
    fun getKpatchPath(): String = "$KPM_BIN_DIR/$KPATCH"

    /** 获取 kptools 二进制完整路径 */
    fun getKptoolsPath(): String = "$KPM_BIN_DIR/$KPTOOLS"

    /** 获取 kpimg 二进制完整路径 */
    fun getKpimgPath(): String = "$KPM_BIN_DIR/$KPIMG"

    /** 检查 KernelPatch 是否已激活 */
    fun isKernelPatchActive(): Boolean {
        // Tries the extracted copy, then the module's bin path, then kpatch found on PATH; the
        // first command that succeeds supplies the output.
        val result = Shell.cmd(
            "$KPM_BIN_DIR/$KPATCH hello 2>/dev/null" +
            " || /data/adb/modules/KPatch-Next/bin/$KPATCH hello 2>/dev/null" +
            " || $KPATCH hello 2>/dev/null"
        ).exec()
        // Returns true only if some output line contains the fixed marker, so an empty output
        // gives false.
        return result.out.any { it.contains("hello2026") }
    }

    /** 检查已提取的二进制是否存在且可用 */
    fun areBinariesExtracted(): Boolean {
        // The && chain exits successfully only when all three files exist and are executable.
        val result = Shell.cmd(
            "[ -x $KPM_BIN_DIR/$KPATCH ] && " +
            "[ -x $KPM_BIN_DIR/$KPTOOLS ] && " +
            "[ -x $KPM_BIN_DIR/$KPIMG ]"
        ).exec()
        return result.isSuccess
    }

    /** 检查 kp-next 模块是否已安装 */
    fun isKpatchNextModuleInstalled(): Boolean {
        return false
    }

    /**
     * 从 assets 中解压二进制文件到 KPM bin 目录
     * @param context Android Context
     * @param version 版本号，如 "v0.13.6" 或 "v0.13.5"
     * @return 是否成功
     */
    fun extractBinaries(context: Context, version: String): Boolean {
        Timber.tag(TAG).d("Extracting KPM binaries ($version)")

        // mkdir -p also succeeds when the directory already exists, so repeated extraction does
        // not fail here.
        val result = Shell.cmd("mkdir -p $KPM_BIN_DIR").exec()
        if (!result.isSuccess) {
            Timber.tag(TAG).e("Failed to create KPM bin directory")
            return false
        }

        val binaries = listOf(KPATCH, KPTOOLS, KPIMG)
        for (binary in binaries) {
            val assetPath = "kpm/$version/$binary"
            val destPath = "$KPM_BIN_DIR/$binary"

            try {
                // A missing version folder yields an empty array, so extraction stops at the first
                // binary.
                val assetList = context.assets.list("kpm/$version") ?: arrayOf()
                if (binary !in assetList) {
                    Timber.tag(TAG).e("Binary not found in assets: $assetPath")
                    // Binaries copied before this point stay in place, but no marker is written,
                    // so the next ensureBinaries call extracts again.
                    return false
                }

                // The temp file is named after the binary and is overwritten on each run.
                val tempFile = File(context.cacheDir, binary)
                context.assets.open(assetPath).use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }

                // The copy, permission and owner commands run as one batch, and their result is
                // checked once.
                val shellResult = Shell.cmd(
                    "cp " + tempFile.absolutePath + " " + destPath,
                    "chmod 755 $destPath",
                    "chown root:root $destPath"
                ).exec()
                // Deleted before the result check, so the staged copy is removed whether or not
                // the copy worked.
                tempFile.delete()

                if (!shellResult.isSuccess) {
                    Timber.tag(TAG).e("Failed to copy $binary to $destPath")
                    return false
                }
                Timber.tag(TAG).d("Extracted $binary to $destPath")
            } catch (e: Exception) {
                // Any asset or IO exception aborts the remaining binaries and reports failure.
                Timber.tag(TAG).e(e, "Error extracting $binary")
                return false
            }
        }

        Shell.cmd("echo '$version' > $KPM_BIN_DIR/version").exec()
        return true
    }

    /** 确保二进制文件已提取且版本匹配 */
    fun ensureBinaries(context: Context, version: String): Boolean {
        // If the marker file is missing, cat prints nothing and the value is null, which never
        // equals a requested version.
        val currentVersion = Shell.cmd("cat $KPM_BIN_DIR/version").exec().out.firstOrNull()?.trim()
        if (areBinariesExtracted() && currentVersion == version) {
            return true
        }
        return extractBinaries(context, version)
    }

    /** 获取 kpatch 版本信息 */
    fun getKernelPatchVersion(): String? {
        val kpatch = getKpatchPath()
        val cmd = "$kpatch kpver 2>/dev/null || $KPATCH kpver 2>/dev/null"
        val result = Shell.cmd(cmd).exec()
        if (result.isSuccess && result.out.isNotEmpty()) {
            // Only the first output line is parsed.
            val version = result.out.firstOrNull()?.trim() ?: return null
            return uInt2String(version)
        }
        return null
    }

    private fun uInt2String(ver: String): String {
        try {
            // Text that is not hex is returned unchanged; for example "0x010203" gives 66051,
            // which splits into 1, 2 and 3 and returns "1.2.3".
            val value = ver.removePrefix("0x").toIntOrNull(16) ?: return ver
            val major = (value and 0xFF0000) shr 16
            val minor = (value and 0xFF00) shr 8
            val patch = value and 0xFF
            return "$major.$minor.$patch"
        } catch (e: Exception) {
            return ver
        }
    }
}
