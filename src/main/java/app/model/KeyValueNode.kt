package app.model

/** A node with a key and a value under a parent, as DisposeCallback ids 1 and 2 read it. */
interface KeyValueNode {
    val key: Any?
    val value: Any?
    val parent: Any?
}
