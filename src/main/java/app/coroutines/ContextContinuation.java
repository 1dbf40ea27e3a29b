/*
 * Base continuation that stores a coroutine context and returns it from getContext(). The context
 * is taken from the completion unless one is passed in. The intercepted field holds the
 * continuation handed out by the context's interceptor. releaseIntercepted() gives that
 * continuation back to the interceptor and then marks the field with
 * CompletedContinuation.INSTANCE.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class ContextContinuation extends BaseContinuationImpl {

  public final CoroutineContext context;

  /**
   * Null until it is assigned. Being transient, it is left out of Java serialization.
   */
  public transient Continuation<Object> intercepted;

  public ContextContinuation(Continuation<Object> completion) {
    // Takes the completion's context. A null completion leaves the context null, and getContext() then
    // rejects it.
    this(completion, completion != null ? completion.getContext() : null);
  }

  public ContextContinuation(Continuation<Object> completion, CoroutineContext context) {
    super(completion);
    this.context = context;
  }

  @Override
  public CoroutineContext getContext() {
    Intrinsics.checkNotNull(this.context);
    return this.context;
  }

  // Hands a separately intercepted continuation back to the context's interceptor.
  @Override
  public void releaseIntercepted() {
    Continuation<Object> intercepted = this.intercepted;
    // Skips the release when nothing was intercepted or when the interceptor returned this
    // continuation itself.
    if (intercepted != null && intercepted != this) {
      CoroutineContext context = this.context;
      Intrinsics.checkNotNull(context);
      CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
      Intrinsics.checkNotNull(element);
      ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
    }

    // Set in every case, including when nothing was released, to mark that the release step has
    // happened.
    this.intercepted = CompletedContinuation.INSTANCE;
  }
}
