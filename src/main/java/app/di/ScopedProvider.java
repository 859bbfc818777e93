/*
 * Marker subtype of Provider that declares no members of its own.
 */
package app.di;

import inject.Provider;

public interface ScopedProvider extends Provider {}
