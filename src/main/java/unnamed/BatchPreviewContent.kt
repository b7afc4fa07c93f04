/*
 * Acts as one shared two-argument function whose kind, fixed at construction, picks one of 28
 * numbered behaviours in invoke; any other kind renders empty content. Most entries treat the two
 * arguments as a Composer and an Int of change flags and hand them to render. Each of those draws
 * a fixed piece of batch UI: icons, labels, a card, or whole compress, result and detail screens
 * fed with hard-coded sample states and no-op callbacks. A few entries return values instead: a
 * start-alignment offset, three-value lists built from bar or carousel state passed with a
 * SaverScope, and a comma-joined string step. Every entry casts its arguments to the types it
 * needs, so a wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialogKt
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garvelia.gif.feature.batch.BatchCompressScreen
import com.garvelia.gif.feature.batch.BatchCompressUiState
import com.garvelia.gif.feature.batch.BatchCompressViewModel
import com.garvelia.gif.feature.batch.BatchDetailScreen
import com.garvelia.gif.feature.batch.BatchDetailUiState
import com.garvelia.gif.feature.batch.BatchPreviewData
import com.garvelia.gif.feature.batch.BatchResultScreen
import com.garvelia.gif.feature.batch.BatchResultUiState
import com.garvelia.gif.feature.batch.ResultDialog
import com.garvelia.gif.feature.batch.previewCallbacks
import kotlin.coroutines.CoroutineContext

/**
 * Holds no state besides kind, so two instances with the same kind behave alike, and one instance
 * may be invoked any number of times.
 */
class BatchPreviewContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: values 0 to 27 each have an entry, and any other value reaches
     * the else branch.
     */
    val kind: Int

    // The argument is ignored; this constructor always selects entry 3.
    constructor(i: Int) {
        kind = 3
    }

    /**
     * Stores i unchanged as kind, so the caller chooses the entry; for example, i = 19 yields the
     * in-progress compress preview.
     */
    constructor(b: Byte, i: Int) {
        kind = i
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Returned by every entry that only draws or checks types; entries 1, 4, 5, 6 and 7 return
        // a computed value instead.
        val unit = Unit
        return when (kind) {
            0 -> {
                render(p1, p2) {
                    // Lays out a Column with an empty Modifier and passes the current composer on
                    // with flag 6 to the call inside it.
                    Column(Modifier) {
                        AlertDialogKt.a(null, null, currentComposer, 6)
                    }
                }
                unit
            }
            // Returns the offset of a zero-size, start-aligned item in space p1 under direction
            // p2: with p1 = 100 that is 0 for Ltr and 100 for Rtl, because start flips to the
            // right edge.
            1 -> Alignment.Start.align(0, p1 as Int, p2 as LayoutDirection)
            2 -> {
                // Both casts throw if the arguments are not Ints; otherwise the entry reads
                // BatchCompressViewModel.items and returns Unit.
                p1 as Int
                p2 as Int
                BatchCompressViewModel.items
                unit
            }
            3 -> {
                p2 as Int
                // p2 is only type-checked, and the content always receives 1 as its change flags
                // rather than the value passed in.
                render(p1, 1) {
                    ResultDialog()
                }
                unit
            }
            4 -> {
                // The SaverScope is only type-checked, and nothing is taken from it.
                p1 as SaverScope
                // Collects three values from the bar state in a fixed order, so whatever restores
                // them must read index 0, 1 and 2 in that same order.
                val fs = arrayOfNulls<Float>(3)
                val state = p2 as BottomAppBarState
                fs[0] = state.e()
                fs[1] = state.b()
                fs[2] = state.c()
                fs.toList()
            }
            5 -> {
                p1 as SaverScope
                val state = p2 as CarouselPagerState
                // The middle value is clamped to the range -0.5 to 0.5 before saving, so 0.8 is
                // stored as 0.5 and -0.7 as -0.5; the other two values are stored as read.
                listOf(state.l(), state.m().coerceIn(-0.5f, 0.5f), state.K.value)
            }
            6 -> {
                p1 as SaverScope
                val state = p2 as CarouselState
                // Unlike entry 5, the three values read through state.a are stored without
                // clamping.
                val pager = state.a
                listOf(pager.l(), pager.m(), pager.o())
            }
            7 -> {
                val s = p1 as String
                val element = p2 as CoroutineContext.Element
                // Works as a fold step that builds a comma list: starting from an empty string,
                // elements A then B give "A" and then "A, B".
                if (s.isEmpty()) element.toString() else "$s, $element"
            }
            8 -> {
                // Entries 8, 15 and 25 draw the same back arrow tinted onSurface.
                render(p1, p2) {
                    Icon(painterResource(R.drawable.arrow_back), "Back", tint = MaterialTheme.colorScheme.onSurface)
                }
                unit
            }
            9 -> {
                render(p1, p2) {
                    // Entries 9, 10 and 13 differ only in the string resource, and each is a
                    // full-width, centred titleLarge heading.
                    val s = stringResource(R.string.batch_detail_copy)
                    Text(
                        s, Modifier.fillMaxWidth(1.0f), textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                unit
            }
            10 -> {
                render(p1, p2) {
                    val s = stringResource(R.string.batch_detail_compress)
                    Text(
                        s, Modifier.fillMaxWidth(1.0f), textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                unit
            }
            11 -> {
                render(p1, p2) {
                    // Plain text in the default style, unlike the centred headings.
                    Text(stringResource(R.string.batch_result_share_button))
                }
                unit
            }
            12 -> {
                render(p1, p2) {
                    // A literal suffix that is not looked up from resources, so it reads the same
                    // in every locale.
                    Text("px")
                }
                unit
            }
            13 -> {
                render(p1, p2) {
                    val s = stringResource(R.string.batch_share_one_by_one)
                    Text(
                        s, Modifier.fillMaxWidth(1.0f), textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                unit
            }
            14 -> {
                render(p1, p2) {
                    val s = stringResource(R.string.batch_result_keep_gif)
                    // Uses bodyMedium in onSurface, which is smaller than the centred titleLarge
                    // labels.
                    Text(s, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
                }
                unit
            }
            15 -> {
                render(p1, p2) {
                    Icon(painterResource(R.drawable.arrow_back), "Back", tint = MaterialTheme.colorScheme.onSurface)
                }
                unit
            }
            16 -> {
                render(p1, p2) {
                    // Sample results with 2048L and false; entry 21 renders the same screen with
                    // 0L and true, and all four callbacks do nothing.
                    val state = BatchResultUiState(2048L, BatchPreviewData.sampleResults, false)
                    BatchResultScreen(state, {}, {}, {}, {})
                }
                unit
            }
            17 -> {
                render(p1, p2) {
                    // Entries 17, 18, 19, 20, 23 and 24 all render BatchCompressScreen with
                    // previewCallbacks and differ only in argument values. Entry 24 is the
                    // baseline, and this entry differs from it by 1024L in place of 2048L and by
                    // true as the sixth argument.
                    val state = BatchCompressUiState(
                        false, BatchPreviewData.sampleInputs, true, 1024L,
                        false, true, 240, false, 480, true, true, false, false, false, false, false, "",
                        emptyList()
                    )
                    val callbacks = previewCallbacks()
                    BatchCompressScreen(state, callbacks, {})
                }
                unit
            }
            18 -> {
                render(p1, p2) {
                    // Differs from entry 24 by true first, an empty input list, false third and
                    // 2000L; it is the only state without the sample inputs.
                    val state = BatchCompressUiState(
                        true, emptyList(), false, 2000L,
                        false, false, 240, false, 480, true, true, false, false, false, false, false, "",
                        emptyList()
                    )
                    val callbacks = previewCallbacks()
                    BatchCompressScreen(state, callbacks, {})
                }
                unit
            }
            19 -> {
                render(p1, p2) {
                    // The only state with non-empty text and rows: 320 as the seventh argument,
                    // true as the sixth and sixteenth, and three RowProgress rows for the sample
                    // file names with the numbers 100, 72 and 0.
                    val state = BatchCompressUiState(
                        false, BatchPreviewData.sampleInputs, true, 2048L,
                        false, true, 320, false, 480, true, true, false, false, false, false, true,
                        "2/3 \u00b7 child_eating.gif",
                        listOf(
                            BatchCompressViewModel.RowProgress("cat_funny.gif", 100, "完成", false),
                            BatchCompressViewModel.RowProgress("child_eating.gif", 72, "压缩中", false),
                            BatchCompressViewModel.RowProgress("white_cat_haha.gif", 0, "排队", false)
                        )
                    )
                    val callbacks = previewCallbacks()
                    BatchCompressScreen(state, callbacks, {})
                }
                unit
            }
            20 -> {
                render(p1, p2) {
                    // Differs from entry 24 by false as the eleventh argument and true as the
                    // fourteenth.
                    val state = BatchCompressUiState(
                        false, BatchPreviewData.sampleInputs, true, 2048L,
                        false, false, 240, false, 480, true, false, false, false, true, false, false, "",
                        emptyList()
                    )
                    val callbacks = previewCallbacks()
                    BatchCompressScreen(state, callbacks, {})
                }
                unit
            }
            21 -> {
                render(p1, p2) {
                    val state = BatchResultUiState(0L, BatchPreviewData.sampleResults, true)
                    BatchResultScreen(state, {}, {}, {}, {})
                }
                unit
            }
            22 -> {
                render(p1, p2) {
                    // Shows the detail screen on the sample results, with 0 as its first argument
                    // and three no-op callbacks.
                    val state = BatchDetailUiState(0, BatchPreviewData.sampleResults)
                    BatchDetailScreen(state, {}, {}, {})
                }
                unit
            }
            23 -> {
                render(p1, p2) {
                    // Same as entry 24 except for false as the third argument and 2000L in place
                    // of 2048L.
                    val state = BatchCompressUiState(
                        false, BatchPreviewData.sampleInputs, false, 2000L,
                        false, false, 240, false, 480, true, true, false, false, false, false, false, "",
                        emptyList()
                    )
                    val callbacks = previewCallbacks()
                    BatchCompressScreen(state, callbacks, {})
                }
                unit
            }
            24 -> {
                render(p1, p2) {
                    val state = BatchCompressUiState(
                        false, BatchPreviewData.sampleInputs, true, 2048L,
                        false, false, 240, false, 480, true, true, false, false, false, false, false, "",
                        emptyList()
                    )
                    val callbacks = previewCallbacks()
                    BatchCompressScreen(state, callbacks, {})
                }
                unit
            }
            25 -> {
                render(p1, p2) {
                    Icon(painterResource(R.drawable.arrow_back), "Back", tint = MaterialTheme.colorScheme.onSurface)
                }
                unit
            }
            26 -> {
                render(p1, p2) {
                    // The only entry that draws the home icon, using the same tint as the back
                    // arrows.
                    Icon(painterResource(R.drawable.home), "Home", tint = MaterialTheme.colorScheme.onSurface)
                }
                unit
            }
            27 -> {
                render(p1, p2) {
                    // An empty card with 20 dp corners and the surface colour, and nothing drawn
                    // inside it.
                    Card(
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    ) {}
                }
                unit
            }
            else -> {
                // Any kind outside 0 to 27 still takes the composer and flags but draws nothing,
                // rather than throwing.
                render(p1, p2) {}
                unit
            }
        }
    }

    // Runs composable content against the composer and change flags passed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
