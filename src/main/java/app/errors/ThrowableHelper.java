/*
 * Finds Throwable's one-argument addSuppressed method by reflection once, in a nested holder's
 * static initializer. addSuppressed then calls that cached Method, or does nothing if the lookup
 * found none. Any failure of the call is rethrown unchecked and unwrapped. defaultPlatformRandom
 * hands out a new FallbackThreadLocalRandom on each call.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class ThrowableHelper {

    public void addSuppressed(final Throwable t, final Throwable exception) {
        try {
            // Reading this field first runs the holder's static initializer, so the reflective
            // lookup happens once per class load and not on every call.
            final Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(t, exception);
            }
        } catch (final Throwable th) {
            // rethrow never returns normally; its RuntimeException return type only lets it sit
            // after throw here.
            throw rethrow(th);
        }
    }

    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows the throwable as it is, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so checked exceptions pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }

    /**
     * Holds the reflectively looked up {@code Throwable.addSuppressed(Throwable)} method.
     */
    public static final class SuppressedMethods {

        public static final Method addSuppressedMethod;

        static {
            Method method = null;
            final Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            for (Method candidate : throwableMethods) {
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Only a method with exactly one parameter of type Throwable matches; any
                    // other overload gives null here and is skipped.
                    Object singleType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(singleType, Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed; the result is not kept.
            int length = throwableMethods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (Intrinsics.areEqual(throwableMethods[i].getName(), "getSuppressed")) {
                    break;
                } else {
                    i++;
                }
            }
        }
    }
}
