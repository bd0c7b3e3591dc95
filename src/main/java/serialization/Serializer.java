/*
 * Contract pairing decoding and encoding of a value with the descriptor of its shape.
 */
package serialization;

import w4.g_2;

public interface Serializer {
    public abstract Object deserialize(ta.g_2 decoder);

    public abstract void serialize(g_2 encoder, Object obj);

    da.f_2 getDescriptor();
}
