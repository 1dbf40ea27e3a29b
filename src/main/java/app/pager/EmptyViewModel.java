package app.pager;

import androidx.lifecycle.z_2;

/**
 * A view model with no state or behaviour of its own.
 */
public final class EmptyViewModel extends z_2 {}
