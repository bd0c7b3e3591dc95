/*
 * Serializes three kinds of values behind one class, chosen by the constructor used. Mode 0 is a
 * polymorphic value whose concrete serializer is looked up at runtime in the encoder's or
 * decoder's registry. Mode 1 is an enum written as its position in a fixed value array. Mode 2 is
 * an Android SparseArray converted to and from a pair of parallel key and value lists. Every
 * method switches on mode, so value and descriptor must be read with the types the matching
 * constructor stored.
 */
package serialization;

import app.compose.bridge.x_2;

import android.util.SparseArray;

import serialization.f_2;

import fa.z0_2;

import g9.f0_2;
import g9.i0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import r8.m_2;

import s8.q_2;

import w4.g_2;

import x4.o_2;

public final class SerializerAdapter implements Serializer {
    /**
     * Set only by the constructors to 0, 1 or 2; every switch treats any value other than 0 or 1
     * as the SparseArray case.
     */
    public final int mode;
    /**
     * Holds the base class in mode 0, the enum value array in mode 1, and the pair serializer in
     * mode 2.
     */
    public final Object value;
    /**
     * In modes 0 and 1 this is an object whose getValue() yields the descriptor; in mode 2 it is
     * the descriptor itself, taken once from the pair serializer.
     */
    public final Object descriptor;

    public SerializerAdapter(n9.c_2 baseClass) {
        this.mode = 0;
        this.value = baseClass;

        this.descriptor = r8.e_2.r(
                2,
                new x_2(this, 3)
        );
    }

    @Override
    public final da.f_2 getDescriptor() {
        // Modes 0 and 1 call getValue() on the stored holder on every call; mode 2 returns the
        // stored descriptor directly.
        switch (mode) {
            case 0:
                return (da.f_2)((r8.d_2)this.descriptor).getValue();
            case 1:
                return (da.f_2)((m_2)this.descriptor).getValue();
            default:
                return (da.f_2)this.descriptor;
        }
    }

    @Override
    public final void serialize(g_2 encoder, Object obj) {
        switch (mode) {
            case 0:
                {
                    // The module is read from the encoder on each call, so lookups use whatever
                    // registry that encoder carries.
                    ga.d_2 module = encoder.d;
                    n9.c_2 baseClass = (n9.c_2) value;
                    Serializer actualSerializer;
                    // The registry is consulted only when baseClass.d(obj) is true; otherwise no
                    // serializer is chosen and the failure path below runs.
                    if (((g9.g_2) baseClass).d(obj)) {
                        Map byClass = (Map) ((Map) module.c).get(baseClass);
                        Serializer registered;
                        if (byClass != null) {
                            registered = (Serializer) byClass.get(f0_2.a(obj.getClass()));
                        } else {
                            registered = null;
                        }
                        if (registered instanceof Serializer) {
                            actualSerializer = registered;
                        } else {
                            actualSerializer = null;
                        }
                        // As a fallback, a default provider stored for the base class is called
                        // with the object itself, but only if it passes i0_2.e(1, …).
                        if (actualSerializer == null) {
                            Object defaultProvider = ((Map) module.d).get(baseClass);
                            f9.c_2 provider;
                            if (i0_2.e(1, defaultProvider)) {
                                provider = (f9.c_2) defaultProvider;
                            } else {
                                provider = null;
                            }
                            if (provider != null) {
                                actualSerializer = (Serializer) provider.invoke(obj);
                            } else {
                                actualSerializer = null;
                            }
                        }
                    } else {
                        actualSerializer = null;
                    }

                    if (actualSerializer != null) {
                        // Writes a two-element structure: element 0 is the concrete serializer's
                        // serial name and element 1 is the value encoded with that serializer.
                        // deserialize expects this same order.
                        g_2 composite = encoder.a(getDescriptor());
                        da.f_2 structureDescriptor = getDescriptor();
                        String serialName = actualSerializer.getDescriptor().a();
                        composite.f(structureDescriptor, 0);
                        composite.o(serialName);
                        composite.l(
                                getDescriptor(),
                                1,
                                actualSerializer,
                                obj
                        );
                        return;
                    }

                    // Reached when no serializer was found; the class is named by its simple name,
                    // or by its string form when that is null, and passed to z0_2.h.
                    g9.g_2 objectClass = f0_2.a(obj.getClass());
                    String simplename = objectClass.c();
                    if (simplename == null) {
                        simplename = String.valueOf(objectClass);
                    }

                    z0_2.h(simplename, baseClass);
                    throw null;
                }
            case 1:
                Enum<?> anEnum = (Enum<?>) obj;
                Enum<?>[] enumValuesArray = (Enum<?>[]) value;
                // Gives the position of the constant in the stored array, or -1 when it is absent;
                // with values [A, B, C] and obj B, the stored index is 1.
                int index = q_2.Y(enumValuesArray, anEnum);

                if (index != -1) {
                    getDescriptor();
                    // Only the index is written, through encoder.a.putInt under the key encoder.c,
                    // so reordering the enum array changes what stored numbers mean.
                    encoder.a.putInt(encoder.c, index);
                    return;
                }

                // Reached when q_2.Y reports -1; the message lists every value in the array.
                throw new f_2(
                        anEnum
                        + " is not a valid enum "
                        + getDescriptor().a()
                        + ", must be one of "
                        + Arrays.toString(enumValuesArray)
                );
            default:
                // Keys and values are copied into two lists in the same index order, so position j
                // in one list matches position j in the other.
                SparseArray sparse = (SparseArray) obj;
                int sparseSize = sparse.size();
                ArrayList sparseIndices = new ArrayList(sparseSize);
                int j;
                for (j = 0; j < sparseSize; j++) {
                    sparseIndices.add(Integer.valueOf(sparse.keyAt(j)));
                }
                int valueCount = sparse.size();
                ArrayList sparseValues = new ArrayList(valueCount);
                for (j = 0; j < valueCount; j++) {
                    sparseValues.add(sparse.valueAt(j));
                }

                encoder
                    .m(
                            (Serializer) value,
                            new o_2(
                                    sparseIndices,
                                    sparseValues
                            )
                    );
        }
    }

    @Override
    public final Object deserialize(ta.g_2 decoder) {
        switch (mode) {
            case 0:
                {
                    getDescriptor();
                    // Element indexes are read until -1; index 0 carries the class name, index 1
                    // the value, and any other index raises f_2.
                    final ta.g_2 compositeDecoder = decoder.i();
                    String className = null;
                    Object obj = null;

                    while (true) {
                        final int decodeElementIndex = compositeDecoder.w(getDescriptor());
                        if (decodeElementIndex == -1) {
                            break; // DECODE_DONE
                        }

                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex == 1) {
                                // The value can only be decoded once its name is known, so input
                                // with element 1 ahead of element 0 is rejected.
                                if (className == null) {
                                    throw new IllegalArgumentException("Cannot read polymorphic value before its type token");
                                }

                                ga.d_2 q = compositeDecoder.N();
                                n9.c_2 baseClass = (n9.c_2) value;

                                // The lookup mirrors serialize: first the decoder's map for the
                                // base class keyed by the class-name string, then a default
                                // provider called with that name.
                                Map m = (Map) ((Map) q.e).get(baseClass);
                                Serializer loader;
                                if (m != null) {
                                    loader = (Serializer) m.get(className);
                                } else {
                                    loader = null;
                                }
                                if (!(loader instanceof Serializer)) {
                                    loader = null;
                                }

                                Serializer deserializer;
                                if (loader != null) {
                                    deserializer = loader;
                                } else {
                                    Object f = ((Map) q.f).get(baseClass);
                                    f9.c_2 provider;
                                    if (i0_2.e(1, f)) {
                                        provider = (f9.c_2) f;
                                    } else {
                                        provider = null;
                                    }
                                    if (provider != null) {
                                        deserializer = (Serializer) provider.invoke(className);
                                    } else {
                                        deserializer = null;
                                    }
                                }

                                if (deserializer == null) {
                                    z0_2.h(className, baseClass);
                                    throw null;
                                }

                                this.getDescriptor();
                                // If element 1 appears more than once, each read replaces obj and
                                // the last one is returned.
                                obj = compositeDecoder.C(deserializer);
                            } else {
                                throw new f_2(
                                        "Invalid index in polymorphic deserialization of "
                                        + (className != null ? className : "unknown class")
                                        + "\n Expected 0, 1 or DECODE_DONE(-1), but found "
                                        + decodeElementIndex
                                );
                            }
                        } else {
                            getDescriptor();
                            // A repeated element 0 overwrites the earlier name; only the name
                            // current when element 1 arrives picks the serializer.
                            className = compositeDecoder.E();
                        }
                    }

                    // Input that ends before element 1, including empty input, leaves obj null and
                    // fails here.
                    if (obj == null) {
                        throw new IllegalArgumentException(
                                u.c_2.l("Polymorphic value has not been read for class ", className)
                                        .toString()
                        );
                    }

                    return obj;
                }
            case 1:
                Enum<?>[] values = (Enum<?>[])this.value;
                getDescriptor();
                // The decoded int is used as an array position; with three values, 2 returns the
                // last constant and 3 throws.
                int ordinal = decoder.x();

                if (ordinal >= 0 && ordinal < values.length) {
                    return values[ordinal];
                }

                throw new f_2(
                        ordinal
                        + " is not among valid "
                        + getDescriptor().a()
                        + " enum values, values size is "
                        + values.length
                );
            default:
                o_2 pair = (o_2) decoder.C((Serializer) this.value);

                List list = pair.a;
                List list2 = pair.b;

                // Key and value lists of different lengths cannot be paired, so they are rejected
                // before any entry is built.
                if (list.size() != list2.size()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                SparseArray sparseArray = new SparseArray(list.size());

                // Entries are appended in list order; lists produced by serialize come from keyAt,
                // which yields keys in ascending order, matching the order SparseArray keeps.
                int i = 0;
                int size = list.size();
                while (i < size) {
                    sparseArray.append(
                            ((Number) list.get(i)).intValue(),
                            list2.get(i)
                    );
                    i++;
                }

                return sparseArray;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + value + ")";
            case 1:
                return "kotlinx.serialization.internal.EnumSerializer<" + getDescriptor().a() + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Enum mode: the descriptor holder m_2 gets a callback built from this adapter and the name,
     * and getDescriptor reads it through getValue().
     */
    public SerializerAdapter(String name, Enum<?>[] enumValuesArray) {
        this.mode = 1;
        this.value = enumValuesArray;
        final a1.e_2 action = new a1.e_2(
                2,
                this,
                name
        );

        this.descriptor = new m_2(action);
    }

    /**
     * SparseArray mode: the given element serializer becomes a serializer for the list pair, whose
     * descriptor is copied here once.
     */
    public SerializerAdapter(Serializer serializer) {
        this.mode = 2;
        this.value = o_2
            .Companion
            .serializer(serializer);

        this.descriptor = ((Serializer)this.value).getDescriptor();
    }
}
