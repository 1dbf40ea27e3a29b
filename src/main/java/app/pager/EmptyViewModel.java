/*
 * ViewModel with no state or behaviour of its own.
 */
package app.pager;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {}
