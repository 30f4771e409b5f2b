/*
 * Registry of schema entries keyed by namespace, filled once from SchemaDefaults.entries when the
 * class loads. find reads the shared static table, while getTable returns its copy().
 */
package unnamed;

public class SchemaRegistry extends SchemaRegistryBase {

	public final static LookupTable registry = new LookupTable();

	static {
		registerDefaults();
	}

	public static void registerDefaults() {
		SchemaRegistryBase.registerAll(registry, SchemaDefaults.entries);
	}

	@Override
	public RegistryEntry find(String namespace) {
		return (RegistryEntry)SchemaRegistry.registry.get(namespace);
	}

	@Override
	public LookupTable getTable() {
		return SchemaRegistry.registry.copy();
	}
}
