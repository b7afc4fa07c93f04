/*
 * A Function0 that returns whatever composer.Q() yields on the held ComposerImpl; both switch
 * branches make the same call, so mode does not change the result.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

public final class ComposerStateLambda implements Function0 {
    public final int mode;
    public final ComposerImpl composer;

    public ComposerStateLambda(ComposerImpl composerImpl, int i) {
        this.mode = i;
        this.composer = composerImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.composer.Q();
            default:
                return this.composer.Q();
        }
    }
}
