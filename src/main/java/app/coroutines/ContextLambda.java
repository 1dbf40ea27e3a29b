/*
 * Suspend lambda base built on ContextContinuation. It records the lambda's parameter count for
 * getArity(), and through FunctionBase it exposes that count to Kotlin's function handling.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ContextLambda extends ContextContinuation implements FunctionBase<Object> {

  /**
   * Number of parameters the lambda takes, fixed at construction.
   */
  public final int arity;

  public ContextLambda(int arity, Continuation<Object> completion) {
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
    // With no completion, the lambda renders through Reflection. Otherwise the continuation's own text
    // is used.
    if (getCompletion() == null) {
      text = Reflection.renderLambdaToString(this);
      // Throws if rendering returned null.
      Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
    } else {
      text = super.toString();
    }

    return text;
  }

}
