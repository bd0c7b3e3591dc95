package com.topjohnwu.magisk.test

import app.files.RequestedFeatures

/** The feature check that DisposeCallback id 7 calls; nothing in the app asks for it. */
object Environment {
    fun checkFeatures(features: RequestedFeatures) = Unit
}
