package app.coroutines;

import app.common.Checks;

public abstract class RestrictedLambda extends RestrictedContinuation implements t5.e_2<Object> {

  public final int arity;

  public RestrictedLambda(int arity, l5.d<Object> completion) {
    super(completion);
    this.arity = arity;
  }

  @Override
  public int getArity() {
    return arity;
  }

  @Override
  public String toString() {
    String text;
    // With no completion, the lambda is rendered through t5.i_2. Otherwise the continuation's own
    // text is used.
    if (completion == null) {
      text = t5.i_2.a.a(this);
      Checks.requireValue(text, "renderLambdaToString(this)");
    } else {
      text = super.toString();
    }

    return text;
  }

}
