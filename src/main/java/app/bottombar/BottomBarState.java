/*
 * Holds the FAB translation, left and right insets and corner radius as public fields of a
 * Material edge treatment.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class BottomBarState extends EdgeTreatment implements Cloneable {
  public float fabTranslationX;
  public float fabTranslationY;
  public float leftInset;
  public float rightInset;
  public float cornerRadius;
}
