/*
 * Reacts to each finished batch item. A successful result with a non-empty output path is handed,
 * with the scope and DefaultIoScheduler, to BatchDetailScreenKt$BatchDetailScreen$2$2$1$1$1. Every
 * result is then removed from the shared items list, and once that list is empty, onAllDone
 * receives its contents.
 */
package com.garvelia.gif.feature.batch;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.garvelia.gif.core.batch.BatchItemResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Function1的lambda实现类 -- 批量任务单次完成回调
 */
public final class BatchCompletionHandler implements Function1 {
    public final CoroutineScope scope;
    public final SnapshotStateList items;
    public final Function1 onAllDone;

    public BatchCompletionHandler(final CoroutineScope coroutineScope, final SnapshotStateList snapshotStateList, final Function1 function1) {
        this.scope = coroutineScope;
        this.items = snapshotStateList;
        this.onAllDone = function1;
    }

    @Override
    public final Object invoke(Object object) {
        BatchItemResult batchItemResult = (BatchItemResult) object;
        // 成功且有输出路径时，在IO线程处理该结果
        if (batchItemResult.getSuccess() && batchItemResult.getOutputPath().length() > 0) {
            BuildersKt.b(this.scope, DefaultIoScheduler.INSTANCE, new BatchDetailScreenKt$BatchDetailScreen$2$2$1$1$1(batchItemResult, null), 2);
        }
        // Failed results are removed too, so the list holds only items still pending and empties
        // once all of them have reported.
        this.items.remove(batchItemResult);
        if (this.items.isEmpty()) {
            List list = this.items.toList();
            this.onAllDone.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
