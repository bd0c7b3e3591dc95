package app.ui.home

/**
 * The su log entries the home loaders read are the log repository's SuLog rows.
 */
typealias SuLogEntry = com.topjohnwu.magisk.core.model.su.SuLog
