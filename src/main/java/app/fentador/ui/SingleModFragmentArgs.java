/*
 * Navigation arguments for the single-mod screen, carrying one optional Mod. fromBundle reads it
 * from the "mod" key and gives null when the key is absent. equals, hashCode and toString all
 * depend on that one field.
 */
package app.fentador.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.zalmedex.mods.fentador.logic.data.Mod;

public final class SingleModFragmentArgs implements androidx.navigation.NavArgs {

  public final Mod mod;

  public SingleModFragmentArgs() {
    this(null);
  }

  public SingleModFragmentArgs(Mod mod) {
    this.mod = mod;
  }

  public static final SingleModFragmentArgs fromBundle(Bundle bundle) {
    Mod mod;
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Sets the class loader so the bundle can unparcel the app's Mod class.
    bundle.setClassLoader(SingleModFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mod")) {
      // Checked before reading, so a Mod type that cannot be stored in a bundle fails with a clear
      // message.
      if (!Parcelable.class.isAssignableFrom(Mod.class) && !Serializable.class.isAssignableFrom(Mod.class)) {
        throw new UnsupportedOperationException(Mod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      mod = (Mod)bundle.get("mod");
    } else {
      mod = null;
    }
    return new SingleModFragmentArgs(mod);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SingleModFragmentArgs)) {
      return false;
    } else {
      SingleModFragmentArgs args = (SingleModFragmentArgs) other;
      return Intrinsics.areEqual(this.mod, args.mod);
    }
  }

  @Override
  public int hashCode() {
    // A null mod hashes to 0, which matches equals, where two null mods count as equal.
    return ((this.mod == null) ? 0 : this.mod.hashCode());
  }

  @Override
  public String toString() {
    return new StringBuilder("SingleModFragmentArgs(mod=").append(this.mod).append(')').toString();
  }
}
