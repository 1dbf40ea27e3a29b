package sink;

/**
 * The sink that ThrowableHelper creates by default.
 */
public class DefaultSink implements SuppressionSink {
}
