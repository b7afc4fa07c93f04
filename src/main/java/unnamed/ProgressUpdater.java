/*
 * Deferred progress update for a GIFMakerProgressDialog. invoke clamps the captured progress to
 * 0..100, scales it into one of two bands and then calls updateProgress.
 */
package unnamed;

import com.garvelia.gif.feature.dialog.GIFMakerProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ProgressUpdater implements Function0 {
    // Selects which progress range this instance maps to.
    public final int kind;
    public final GIFMakerProgressDialog dialog;
    public final int progress;

    /**
     * Argument order picks the band: dialog first gives kind 1 and the 0..50 band.
     */
    public ProgressUpdater(GIFMakerProgressDialog dialog, int progress) {
        this.kind = 1;
        this.dialog = dialog;
        this.progress = progress;
    }

    /**
     * Progress first gives kind 0 and the 60..100 band.
     */
    public ProgressUpdater(int progress, GIFMakerProgressDialog dialog) {
        this.kind = 0;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Integer arithmetic: progress 55 gives 55*40/100 = 22, plus 60 = 82; progress 150
            // clamps to 100 and yields 100.
            case 0:
                // Maps 0..100 onto 60..100.
                this.dialog.updateProgress(RangesKt.coerceIn(this.progress, 0, 100) * 40 / 100 + 60);
                return Unit.INSTANCE;
            // Progress 33 gives 33*50/100 = 16 after truncation; progress -5 clamps to 0.
            default:
                // Maps 0..100 onto 0..50.
                this.dialog.updateProgress(RangesKt.coerceIn(this.progress, 0, 100) * 50 / 100);
                return Unit.INSTANCE;
        }
    }
}
