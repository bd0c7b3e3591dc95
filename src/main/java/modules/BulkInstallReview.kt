package modules

/**
 * What the module review screen (route module_review) shows: the picked module zips and the
 * screen's title. Filled before navigating there.
 */
object BulkInstallReview {
    var modules: List<*> = emptyList<Any>()
    var title: String = ""
}
