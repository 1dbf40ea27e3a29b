/*
 * Lets a frame report the frame that called it, so frames can be followed back as a chain.
 */
package app.coroutines;

public interface CallerFrame {
  CallerFrame getCallerFrame();
}
