package sink;

/**
 * What ThrowableHelper.createSink hands out.
 */
public interface SuppressionSink {
}
