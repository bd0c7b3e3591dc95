/*
 * A no-argument function bound to one ComposerImpl: invoke passes it to ComposerImpl.d when kind
 * is 0 and to ComposerImpl.b for any other kind, and returns that result.
 */
package app.compose.bridge;

import androidx.compose.runtime.ComposerImpl;

import f9.a_2;

public final class ComposerSupplier implements a_2 {
    public final int kind;
    public final ComposerImpl composerImpl;

    public ComposerSupplier(ComposerImpl composerImpl, int kind) {
        this.kind = kind;
        this.composerImpl = composerImpl;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposerImpl.d(composerImpl);
            default:
                return ComposerImpl.b(composerImpl);
        }
    }
}
