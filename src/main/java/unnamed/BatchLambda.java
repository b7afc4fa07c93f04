/*
 * Serves as a one-argument callback with two behaviors picked by mode. Mode 1 reports batch retry
 * progress for one row into the view model's rowProgress list. Mode 0 places rows of measured
 * Placeables during layout. Mode 0 spreads each row's item widths across the width stored in index
 * and places each row at the offset from rowOffsets.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

import com.garvelia.gif.feature.batch.BatchCompressViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchLambda implements Function1 {
    public final int mode;
    public final Object first;
    public final int index;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 1:
                Integer it = (Integer) obj;
                // Progress grows with each attempt and is capped at 60%
                ((BatchCompressViewModel) this.first).rowProgress.set(this.index, new BatchCompressViewModel.RowProgress(((BatchCompressViewModel.InputItem) this.second).displayName, Math.min(60, (it.intValue() * 6) + 10), ((Context) this.third).getString(2131820633, new Object[]{it}), false));
                break;
            default:
                ArrayList rows = (ArrayList) this.first;
                // The MeasureScope is used only as a Density here.
                Density density = (MeasureScope) this.third;
                ArrayList rowOffsets = (ArrayList) this.second;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                int rowCount = rows.size();
                for (int row = 0; row < rowCount; row++) {
                    List placeables = (List) rows.get(row);
                    int count = placeables.size();
                    // Item widths plus an 8dp gap after every item but the last
                    int[] widths = new int[count];
                    for (int i = 0; i < count; i++) {
                        // The gap comes from density.F1 and is added to every item except the last
                        // in its row.
                        widths[i] = ((Placeable) placeables.get(i)).a + (i < placeables.size() - 1 ? density.F1(8.0F) : 0);
                    }
                    int[] positions = new int[count];
                    // Positions are filled from the widths, with index as the available width.
                    Arrangement.c(this.index, widths, positions, false);
                    int placeCount = placeables.size();
                    for (int i = 0; i < placeCount; i++) {
                        // rowOffsets must have an entry for every row, since each row's items
                        // share that row's offset.
                        Placeable.PlacementScope.m(scope, (Placeable) placeables.get(i), positions[i], ((Number) rowOffsets.get(row)).intValue());
                    }
                }
                break;
        }
        return unit;
    }

    public BatchLambda(BatchCompressViewModel viewModel, int index, BatchCompressViewModel.InputItem inputItem, Context context) {
        this.mode = 1;
        this.first = viewModel;
        this.index = index;
        this.second = inputItem;
        this.third = context;
    }

    public BatchLambda(ArrayList rows, MeasureScope measureScope, int layoutWidth, ArrayList rowOffsets) {
        this.mode = 0;
        this.first = rows;
        this.third = measureScope;
        // In mode 0, index holds the layout width rather than a row index.
        this.index = layoutWidth;
        this.second = rowOffsets;
    }
}
