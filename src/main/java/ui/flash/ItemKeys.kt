package ui.flash

/**
 * The key selector that ModuleStateUpdater hands to a row key mapper (ListItemMapper) with its
 * list: an item's key is its string form (a picked zip's Uri string, case 1). [index] is the
 * merged lambda's number at the call site.
 */
class ItemKeys(val index: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item.toString()
}
