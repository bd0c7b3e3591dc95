/*
 * CallbackList of strings whose add hook ignores every line, whatever the kind. Lookups and remove
 * accept only strings or null and answer false or -1 for other types without touching the
 * elements. BulkFlashJob passes a kind 0 instance to the launched flash work alongside the output
 * list.
 */
package ui.flash;

public final class StringOnlyList extends com.topjohnwu.superuser.CallbackList<String> {

    /**
     * Selects a branch only; no branch behaves differently.
     */
    public final int kind;

    public StringOnlyList(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-String argument short-circuits to false, so the String cast is never reached with
        // a wrong type.
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) && super.contains((String) obj);
            case 1:
                return (obj == null || (obj instanceof String)) && super.contains((String) obj);
            default:
                return (obj == null || (obj instanceof String)) && super.contains((String) obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        // Same guard, answering -1 for a non-String argument.
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) ? super.indexOf((String) obj) : -1;
            case 1:
                return (obj == null || (obj instanceof String)) ? super.indexOf((String) obj) : -1;
            default:
                return (obj == null || (obj instanceof String)) ? super.indexOf((String) obj) : -1;
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) ? super.lastIndexOf((String) obj) : -1;
            case 1:
                return (obj == null || (obj instanceof String)) ? super.lastIndexOf((String) obj) : -1;
            default:
                return (obj == null || (obj instanceof String)) ? super.lastIndexOf((String) obj) : -1;
        }
    }

    @Override
    public final void onAddElement(String obj) {
        // The hook casts the line and discards it, so adding has no effect beyond what the base
        // list does itself.
        switch (this.kind) {
            case 0:
                String prefix = (String) obj;
                return;
            case 1:
                String prefix2 = (String) obj;
                return;
            default:
                String prefix3 = (String) obj;
                return;
        }
    }

    @Override
    public final boolean remove(Object obj) {
        // remove follows the same guard and reports false for a non-String argument.
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) && super.remove((String) obj);
            case 1:
                return (obj == null || (obj instanceof String)) && super.remove((String) obj);
            default:
                return (obj == null || (obj instanceof String)) && super.remove((String) obj);
        }
    }
}
