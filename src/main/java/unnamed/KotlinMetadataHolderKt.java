/*
 * Holds a shared lock object and the Kotlin Metadata annotation class as constants, and each
 * static getter returns one of them unchanged.
 */
package unnamed;

import kotlin.Metadata;

public final class KotlinMetadataHolderKt {
	public static final Class<Metadata> METADATA_CLASS =  Metadata.class;
	public static final Object LOCK = new Object();

	public static final Object getLock() {
		return KotlinMetadataHolderKt.LOCK;
	}

	public static final Class getMetadataClass() {
		return KotlinMetadataHolderKt.METADATA_CLASS;
	}
}
