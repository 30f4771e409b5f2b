/*
 * Empty marker interface whose RestrictTo annotation limits use to its own library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY})
public abstract interface LibraryMarker2
{
}
