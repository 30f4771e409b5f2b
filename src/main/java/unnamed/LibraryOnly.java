/*
 * Empty marker interface whose use RestrictTo limits to code within the same library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface LibraryOnly {

}
