/*
 * Declares no members of its own beyond what its superclass provides.
 */
package lazy;

import J5.f_2;

public abstract class LazyHolder extends f_2 {
}
