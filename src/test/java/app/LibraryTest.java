/*
 * Unit tests run under Robolectric for small helpers: a throwable helper, player settings extras,
 * a binder proxy that sends bundles, a bottom sheet action, bottom app bar animation listeners and
 * coroutine continuation bases. Each test builds its class directly, drives one or two methods by
 * hand, and checks fields or return values rather than what is drawn on screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import app.bottombar.FabEndListener;
import app.bottombar.FabStartListener;
import app.bottombar.MenuAnimationListener;
import app.coroutines.ContextLambda;
import app.coroutines.RestrictedLambda;
import app.errors.ThrowableHelper;
import app.media.PlayerSettings;
import app.remote.RemoteBundleService.RemoteBundleStub.RemoteBundleProxy;
import app.sheet.BottomSheetStateAction;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.random.FallbackThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pro.moding.hide.and.seek.mc.R;

/**
 * Robolectric provides the Android classes these tests create, such as Binder, Parcel and
 * Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void throwableHelperAddsSuppressedAndMakesARandom() {
        Throwable main = new Exception("main");
        Throwable other = new Exception("other");
        // The other exception becomes the first suppressed entry of the main one, and the helper's
        // random comes back as a FallbackThreadLocalRandom.
        new ThrowableHelper().addSuppressed(main, other);
        assertSame(other, main.getSuppressed()[0]);
        assertTrue(new ThrowableHelper().defaultPlatformRandom() instanceof FallbackThreadLocalRandom);
    }

    @Test
    public void extractorStreamIsOnOnlyForABooleanTrue() {
        PlayerSettings settings = new PlayerSettings();
        // With no extra the flag is off, and a string "true" also leaves it off; only a Boolean
        // TRUE value turns it on.
        assertTrue(!settings.isUsingExtractorStream());
        settings.extras.put("usingExtractorStream", "true");
        assertTrue(!settings.isUsingExtractorStream());
        settings.extras.put("usingExtractorStream", Boolean.TRUE);
        assertTrue(settings.isUsingExtractorStream());
    }

    @Test
    public void sendBundleTransactsAndReadsTheReply() throws Exception {
        // Each transaction takes the next scripted answer: a word yields a reply bundle, an empty
        // answer yields no bundle, and "fail" yields an exception.
        List<String> answers = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The stub checks what the proxy writes: the interface token, transaction code 1,
                // and a 1 that marks a non-null bundle before its contents.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                assertEquals(1, code);
                assertEquals(1, data.readInt());
                String asked = Bundle.CREATOR.createFromParcel(data).getString("ask");
                String answer = answers.remove(0);
                if (answer.equals("fail")) {
                    reply.writeException(new IllegalStateException(asked));
                    return true;
                }
                reply.writeNoException();
                // The reply carries 1 before a bundle and 0 when there is none, and the proxy's
                // read of it is checked below.
                reply.writeInt(answer.isEmpty() ? 0 : 1);
                if (!answer.isEmpty()) {
                    Bundle result = new Bundle();
                    result.putString("answer", answer + " " + asked);
                    result.writeToParcel(reply, 0);
                }
                return true;
            }
        };
        RemoteBundleProxy proxy = new RemoteBundleProxy(service);
        Bundle question = new Bundle();
        question.putString("ask", "referrer");
        answers.add("got");
        answers.add("");
        answers.add("fail");
        // Worked through: "got" plus the asked "referrer" gives "got referrer", the empty answer
        // makes sendBundle return null, and "fail" comes back as an IllegalStateException with the
        // asked text as its message.
        assertEquals("got referrer", proxy.sendBundle(question).getString("answer"));
        assertNull(proxy.sendBundle(question));
        try {
            proxy.sendBundle(question);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("referrer", expected.getMessage());
        }
        assertSame(service, proxy.asBinder());
    }

    @Test
    public void sheetActionSetsTheBehaviorsState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        BottomSheetStateAction action = new BottomSheetStateAction(behavior, BottomSheetBehavior.STATE_EXPANDED);
        // perform returns true and sets the behavior's state even when both of its arguments are
        // null.
        assertTrue(action.perform(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test
    public void barListenersCountAnimationsAndMoveTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.Theme_Fentador);
        BottomAppBar bar = new BottomAppBar(activity, null);
        // The animators are set to non-null values so that each end callback has one to clear.
        bar.modeAnimator = new ValueAnimator();
        bar.menuAnimator = new ValueAnimator();
        new FabStartListener(bar).onAnimationStart(bar.modeAnimator);
        new FabEndListener(bar).onAnimationStart(bar.menuAnimator);
        // Each start callback adds one to the bar's counter, so two starts give 2; each end
        // callback subtracts one and nulls its animator, which brings the counter back to 0.
        assertEquals(2, bar.animatingModeChangeCounter);
        new FabStartListener(bar).onAnimationEnd(bar.modeAnimator);
        assertNull(bar.modeAnimator);
        new FabEndListener(bar).onAnimationEnd(bar.menuAnimator);
        assertEquals(0, bar.animatingModeChangeCounter);
        assertNull(bar.menuAnimator);

        ActionMenuView menu = new ActionMenuView(activity);
        menu.setTranslationX(40);
        // Both listeners are built with 0 and true. After a cancel, the end callback leaves the
        // translation at 40; a listener that was not cancelled moves the menu to 0.
        MenuAnimationListener cancelled = new MenuAnimationListener(bar, menu, 0, true);
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(40f, menu.getTranslationX(), 0f);
        new MenuAnimationListener(bar, menu, 0, true).onAnimationEnd(null);
        assertEquals(0f, menu.getTranslationX(), 0f);
    }

    @Test
    public void continuationBasesKeepTheirContext() {
        // Collects every continuation that the interceptor is asked to release.
        List<Continuation<?>> released = new ArrayList<>();
        class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
            Interceptor() {
                super(ContinuationInterceptor.Key);
            }

            @Override
            public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
                // Passes the continuation through unchanged, so the test only watches the release
                // step.
                return (Continuation<T>) continuation;
            }

            @Override
            public void releaseInterceptedContinuation(Continuation<?> continuation) {
                released.add(continuation);
            }
        }
        Continuation<Object> completion = completion(new Interceptor());
        ContextLambda lambda = new ContextLambda(1, completion) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        // The lambda takes its context from the completion it was built with.
        assertSame(completion.getContext(), lambda.getContext());
        // With intercepted set, releaseIntercepted passes it to the interceptor found in the
        // context and then sets the field to CompletedContinuation.
        lambda.intercepted = completion;
        lambda.releaseIntercepted();
        assertEquals(List.of(completion), released);
        assertSame(CompletedContinuation.INSTANCE, lambda.intercepted);
        assertTrue(lambda.toString().startsWith("Continuation at "));

        // A RestrictedLambda accepts a completion whose context is EmptyCoroutineContext. With any
        // other context, such as the interceptor one, construction throws an
        // IllegalArgumentException whose message names EmptyCoroutineContext.
        new RestrictedLambda(1, completion(EmptyCoroutineContext.INSTANCE)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        try {
            new RestrictedLambda(1, completion) {
                @Override
                protected Object invokeSuspend(Object result) {
                    return result;
                }
            };
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("EmptyCoroutineContext"));
        }
    }

    /**
     * Builds a bare completion that reports the given context and ignores any result.
     */
    static Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }
}
