package app.coroutines;

import app.common.Checks;

public abstract class ContextContinuation extends ContinuationBase {

  public final l5.f_2 context;

  public transient l5.d<Object> intercepted;

  public ContextContinuation(l5.d<Object> completion) {
    // Takes the completion's context. A null completion leaves the context null, and d() then
    // rejects it.
    this(completion, completion != null ? completion.d() : null);
  }

  public ContextContinuation(l5.d<Object> completion, l5.f_2 context) {
    super(completion);
    this.context = context;
  }

  @Override
  public l5.f_2 d() {
    Checks.requireNotNull(this.context);
    return this.context;
  }

  // Hands a separately intercepted continuation back to the context's interceptor.
  @Override
  public void releaseIntercepted() {
    l5.d<Object> intercepted = this.intercepted;
    // Nothing is released when nothing was intercepted or the continuation intercepted itself.
    if (intercepted != null && intercepted != this) {
      l5.f_2 context = this.context;
      Checks.requireNotNull(context);
      int interceptorKey = l5.e_2.B;
      l5.f_2.a_2 element = context.get(l5.e_2.a_2.a);
      Checks.requireNotNull(element);
      ((l5.e_2) element).e(intercepted);
    }

    // Marks the continuation finished whether or not anything was released.
    this.intercepted = FinishedContinuation.INSTANCE;
  }
}
