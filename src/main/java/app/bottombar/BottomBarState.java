package app.bottombar;

import app.common.Checks;

/**
 * Holds the FAB and bar geometry values. It is Cloneable so copies can be taken.
 */
public class BottomBarState extends Checks implements Cloneable {
  public float fabTranslationX;
  public float fabTranslationY;
  public float leftInset;
  public float rightInset;
  public float cornerRadius;
}
