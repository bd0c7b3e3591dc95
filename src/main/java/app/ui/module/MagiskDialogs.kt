package app.ui.module

/**
 * The module dialogs. The app shell also keeps the item of its install confirm dialog under this
 * type.
 */
object MagiskDialogs
