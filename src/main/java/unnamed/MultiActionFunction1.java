package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;

import androidx.collection.LruCache;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsHolder$Companion$current$lambda$0$0$$inlined$onDispose$1;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt$tapPressTextFieldModifier$lambda$0$1$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.platform.SynchronizedObject;

import com.github.daldeno.databinding.ActivityAndVideoPreviewPlayerBinding;
import com.github.daldeno.preview.VideoPreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour is chosen by kind. The receiver and argument are cast to the types
 * that branch expects, so pairing a kind with the wrong objects fails with ClassCastException only
 * when invoke runs. Any kind other than 0 to 12 takes the default branch.
 */
public final class MultiActionFunction1 implements Function1 {
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public MultiActionFunction1(int kind, Object receiver, Object argument) {
      super();
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke(final Object result) {
      int kind = this.kind;
      boolean fallback;
      switch(kind) {
      case 0:
    	  Recomposer effectCoroutineScopeImpl = (Recomposer)this.receiver;
         Throwable cause = (Throwable)this.argument;
         Throwable exception = (Throwable)result;
         Object object = effectCoroutineScopeImpl.c;

         // The lock comes from field c, so code that holds the same lock sees e and the ShutDown
         // state change together.
         synchronized(object) {
            if (cause != null) {
               if (exception != null) {
                  // A CancellationException is never attached to cause; only other failures are
                  // added as suppressed exceptions.
                  if (exception instanceof CancellationException) {
                     exception = null;
                  }

                  if (exception != null) {
                     ExceptionsKt.addSuppressed(cause, exception);
                  }
               }
            } else {
               // With no cause, the exception passed in is not recorded, and e becomes null.
               cause = null;
            }

            // e is written before the state becomes ShutDown, so anything that reacts to ShutDown
            // can already read it.
            effectCoroutineScopeImpl.e = cause;
            effectCoroutineScopeImpl.v.setValue(Recomposer.State.ShutDown);
         }
         return Unit.INSTANCE;
      case 1: 
    	 MutableWindowInsets windowInsets = (MutableWindowInsets)this.receiver;
         WindowInsets windowInsets2 = (WindowInsets)this.argument;
         WindowInsets windowInsets3 = (WindowInsets)result;
         StaticProvidableCompositionLocal LocalWindowInsets = ScaffoldKt.a;
         // Each call combines the captured insets with the new ones and replaces the whole stored
         // value.
         windowInsets.a.setValue(WindowInsetsKt.e(windowInsets2, windowInsets3));
         return Unit.INSTANCE;
	  case 2: 
		  NestedScrollScope nestedScrollScope = (NestedScrollScope)this.receiver;
         ScrollingLogic scrollingLogic = (ScrollingLogic)this.argument;
         DragEvent.DragDelta drag = (DragEvent.DragDelta)result;
         // When drag.b is set, the delta is applied negated (factor -1); otherwise it is applied
         // unchanged (factor 1).
         float scrollDelta = drag.b ? -1.0F : 1.0F;
         long draggedDelta = drag.a;
         // The packed delta is placed differently depending on whether the orientation is
         // Horizontal.
         nestedScrollScope.b(
        		 1, 
        		 Offset.g(scrollingLogic.d == Orientation.Horizontal ? Offset.a(draggedDelta, 0.0F, 1) : Offset.a(draggedDelta, 0.0F, 2), scrollDelta)
    	 );
         return Unit.INSTANCE;
      case 3: 
    	 Shape shape = (Shape)this.receiver;
         final ColorProducer colorProducer = (ColorProducer)this.argument;
         CacheDrawScope cacheDrawScope = (CacheDrawScope)result;
         // The outline is built once per cache pass from the size and layout direction, then
         // reused by every draw through kind 4.
         final Outline outline = shape.a(
        	 cacheDrawScope.a.e(), 
             cacheDrawScope.a.getLayoutDirection(), 
             cacheDrawScope
     	 );
         return cacheDrawScope.f(
        	 new MultiActionFunction1(
                4, 
                outline, 
                colorProducer
            )
         );
      case 4: 
    	 final Outline outline2 = (Outline)this.receiver;
         final ColorProducer colorProducer2 = (ColorProducer)this.argument;
         // The colour is read on each draw, so a colour change does not require the outline to be
         // rebuilt.
         OutlineKt.a((DrawScope)result, outline2, colorProducer2.a());
         return Unit.INSTANCE;
      case 5: 
    	 MutableState mutableState = (MutableState)this.receiver;
         MutableInteractionSource interactionSource = (MutableInteractionSource)this.argument;
         DisposableEffectScope disposableEffectScope = (DisposableEffectScope)result;
         return new TextFieldPressGestureFilterKt$tapPressTextFieldModifier$lambda$0$1$0$$inlined$onDispose$1(mutableState, interactionSource);
      case 6:
    	  Function0 function1 = (Function0)this.receiver;
         Function0 function2 = (Function0)this.argument;
         TextContextMenuSession session = (TextContextMenuSession)result;
         function1.invoke();
         // function1 always runs first. With no second function, closing defaults to true.
         fallback = function2 != null ? (Boolean)function2.invoke() : true;

         if (fallback) {
            session.close();
         }

         return Unit.INSTANCE;
      case 7: 
    	  Transition transition = (Transition)this.receiver;
         Transition childTransition = (Transition)this.argument;
         DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope)result;
         ComposeCallbackDispatcher composeCallbackDispatcher = TransitionKt.a;
         // The child is added before the dispose object is returned, and that object receives the
         // same pair.
         transition.j.add(childTransition);
         return new TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1(transition, childTransition);
      case 8: 
    	  Transition transition2 = (Transition)this.receiver;
         Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation)this.argument;
         DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope)result;
         ComposeCallbackDispatcher composeCallbackDispatcher2 = TransitionKt.a;
         // Unlike kinds 7 and 9, nothing is added to a transition list here.
         return new TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1(transition2, deferredAnimation);
      case 9: 
    	  Transition transition3 = (Transition)this.receiver;
         Transition.TransitionAnimationState animation = (Transition.TransitionAnimationState)this.argument;
         DisposableEffectScope disposableEffectScope4 = (DisposableEffectScope)result;
         ComposeCallbackDispatcher composeCallbackDispatcher3 = TransitionKt.a;
         transition3.i.add(animation);
         return new TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1(transition3, animation);
      case 10: 
    	  TypefaceRequestCache typefaceRequestCache = (TypefaceRequestCache)this.receiver;
         TypefaceRequest typefaceRequest = (TypefaceRequest)this.argument;
         TypefaceResult typefaceResult = (TypefaceResult)result;
         SynchronizedObject synchronizedObject = typefaceRequestCache.a;
         synchronized(synchronizedObject) {
            // Results for which a() is true are put into the cache. Otherwise cache.e is called
            // with the request. Both happen under the cache's lock.
            boolean isPermanentFailure = typefaceResult.a();
            LruCache cache = typefaceRequestCache.b;
            Object previous;
            if (isPermanentFailure) {
               previous = cache.put(typefaceRequest, typefaceResult);
            } else {
               previous = cache.e(typefaceRequest);
            }

            return Unit.INSTANCE;
         }
      case 11: 
    	  UpdatableAnimationState updatableAnimationState = (UpdatableAnimationState)this.receiver;
         Function1 onFrame = (Function1)this.argument;
         long ignored = (Long)result;
         // The accumulated value is read and reset before onFrame runs, so anything added to e
         // during onFrame counts toward the next frame.
         float dt = updatableAnimationState.e;
         updatableAnimationState.e = 0.0F;
         onFrame.invoke(dt);
         return Unit.INSTANCE;
         
      case 12:
    	  VideoPreviewActivity activity = (VideoPreviewActivity)this.receiver;
          BottomSheetDialog sheet = (BottomSheetDialog)this.argument;
          // The index must be valid for both playbackSpeeds and speedLabels. Otherwise the array
          // read throws after the index has already been stored.
          int indexx = (Integer)result;
          
          // Update index
          activity.speedIndex = indexx;
          activity.getViewModel().speedIndex.setValue((Integer)result);

          // Apply new playback speed
          float newSpeed = activity.playbackSpeeds[indexx];
          // With no player, only the stored index, the label and the dialog change.
          MediaPlayer player = activity.mediaPlayer;
          if (player != null) {
              // The playing state is captured before the speed change, and start() is called again
              // only if the player was playing.
              boolean wasPlaying = player.isPlaying();
              player.setPlaybackParams(new PlaybackParams().setSpeed(newSpeed));
              if (wasPlaying) {
                  player.start();
              }
          }

          // Update UI
          ((ActivityAndVideoPreviewPlayerBinding)activity.getBinding()).speedText.setText(activity.speedLabels[indexx]);
          sheet.dismiss();
          return Unit.INSTANCE;
      default:
		  WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder)this.receiver;
         View view = (View)this.argument;
         DisposableEffectScope disposableEffectScope5 = (DisposableEffectScope)result;
         // The holder is attached to the view before the dispose object for the same pair is
         // returned.
         windowInsetsHolder.a(view);
         return new WindowInsetsHolder$Companion$current$lambda$0$0$$inlined$onDispose$1(windowInsetsHolder, view);
      }

   }



}
