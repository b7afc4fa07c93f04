/*
 * Choreographer frame callback whose doFrame reads static fields of HandlerDispatcherKt,
 * Dispatchers and MainDispatcherLoader, which makes the JVM initialize those coroutine classes if
 * they are not yet initialized; the frame time is not used.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {

	@Override // android.view.Choreographer.FrameCallback
	public final void doFrame(long j) {
		int i = HandlerDispatcherKt.a;
		DefaultScheduler defaultScheduler = Dispatchers.a;
		MainCoroutineDispatcher mainCoroutineDispatcher = MainDispatcherLoader.a;
		throw null;
	}
}
