package lazylist

/**
 * Item key of a lazy list built by row index (kind 2: DateRangePickerLambda's modules list): the
 * key lambda applied to the row's element.
 */
class IndexedItemLambda(private val kind: Int, private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
