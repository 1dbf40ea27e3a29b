package app.coroutines;

public abstract class RestrictedContinuation extends ContinuationBase {

  public RestrictedContinuation(l5.d<Object> completion) {
    super(completion);
    // Only the empty context that d() returns is accepted. Any other completion context throws
    // here.
    if (completion != null && completion.d() != l5.h_2.a) {
      throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }
  }

  @Override
  public l5.f_2 d() {
    return l5.h_2.a;
  }
}
