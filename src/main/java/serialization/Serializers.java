/*
 * Creates four shared static values once, during class initialization. Each one wraps a freshly
 * made object (r0_2 built with 1 or 2, a8.b_2 with 4 or 5). The wrapper is p_2 when the flag l_2.a
 * is true and e3.b_2 otherwise, and the flag is read again as each field is set.
 */
package serialization;

import b.r0_2;

import fa.j1_2;
import fa.l_2;
import fa.p_2;
import fa.y0;

public abstract class Serializers {
    public static final j1_2 firstSerializer;
    public static final j1_2 secondSerializer;
    public static final y0 thirdSerializer;
    public static final y0 fourthSerializer;

    static {
        final r0_2 nav = new r0_2(
                    1
            );

        firstSerializer =
                l_2
                    .a
                        ? new p_2(nav)
                        : new e3.b_2(nav);

        final r0_2 settings = new r0_2(
                2
            );

        secondSerializer =
                l_2
                    .a
                        ? new p_2(settings)
                        : new e3.b_2(settings);

        final a8.b_2 about = new a8.b_2(
                4
            );

        thirdSerializer =
                l_2
                    .a
                        ? new p_2(about)
                        : new e3.b_2(about);

        final a8.b_2 github = new a8.b_2(
                5
            );

        fourthSerializer =
                l_2
                    .a
                        ? new p_2(github)
                        : new e3.b_2(github);
    }
}
