package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Holds {@link Node}s by position. The root layer keeps every node, and one further
 * {@link NodeLayer} per {@link CategoryType} keeps the nodes of that type.
 */
public final class SlotTable {

	/**
	 * Settings, root layer and layers are all null here, and every method but the constructors
	 * reads one of them, so only the fields of this instance can be used.
	 */
	public static final SlotTable   EMPTY       = new SlotTable();
	public final        Document    settings;
	public final        NodeLayer   rootNode;
	public final        NodeLayer[] layers;

	public SlotTable() {
		this.settings = null;
		this.rootNode = null;
		this.layers   = null;
	}

	public static CategoryType[] defaultTypes() {
		return CategoryType.all();
	}

	public SlotTable(Document settings) {
		this.settings = settings;
		rootNode = new NodeLayer(this, null);
		CategoryType[] types = defaultTypes();
		// Index 0 holds the root layer and type i sits at index i + 1, so three types give four
		// layers.
		layers = new NodeLayer[types.length + 1];
		layers[0] = rootNode;
		for (int i = 0; i < types.length; i++)
			layers[i + 1] = new NodeLayer(this, types[i]);
	}

	public Node createRecord(int pos, boolean checked) {
		Node rec = Node.lookup(settings, pos, checked);
		// With checked set, a missing node is not recorded at all.
		if (checked && rec == null)
			return null;
		// The root layer records the node at the position, even a null one.
		rootNode.put(pos, rec);
		if (rec == null)
			return null;
		CategoryType type = rec.getType();
		// Also record the node in the layer of its type.
		for (int i = 1; i < layers.length; i++) {
			// The loop starts at 1 because index 0 is the root layer, which already holds the
			// node. A type with no layer of its own leaves the node in the root layer only.
			NodeLayer s = layers[i];
			if (type == s.type) {
				s.put(pos, rec);
				return rec;
			}
		}
		return rec;
	}

	public void reset() {
		// Reset every node of the root layer, then every layer.
		for (Iterator<Node> it = rootNode.iterator(); it.hasNext(); )
			it.next().reset();

		// Index 0 is included, so the root layer is reset as well, after its nodes.
		for (int i = 0; i < layers.length; i++) {
			NodeLayer layer = layers[i];
			layer.reset();
		}
	}

	public Node findInRoot(int pos) {
		return rootNode.find(pos);
	}

	public Node getOrCreateFor(int pos, CategoryType type) {
		// The root layer is searched only when includeRoot is set.
		// Without a layer of the given type a new node is created.
		int start = settings.includeRoot ? 0 : 1;
		// The root layer's type is null, so with includeRoot set a null type finds the root layer.
		for (int i = start; i < layers.length; i++) {
			NodeLayer layer = layers[i];
			if (type == layer.type)
				return layer.find(pos);
		}
		return Node.create(settings, pos, type, -1);
	}

	public Node findInRootSlot(int pos) {
		return rootNode.findSlot(pos);
	}

	public Node getOrCreateForType(int pos, CategoryType type) {
		// The root layer is searched only when includeRoot is set.
		int start = settings.includeRoot ? 0 : 1;
		for (int i = start; i < layers.length; i++) {
			NodeLayer s = layers[i];
			// If found a matching layer, return the Node object at the specified position.
			if (type == s.type)
				return s.findSlot(pos);
		}
		//no match found; create and return a new Node object with the specified position and type.
		return Node.createSlot(settings, pos, type, -1);
	}

	public int getSettingsCount() {
		return settings.count;
	}

	public Node findOrCreateChecked(int pos, boolean checked) {
		//with includeRoot the root layer looks the node up, else Node does
		return settings.includeRoot ? rootNode.findOrCreate(pos, checked) : Node.lookup(settings, pos, checked);
	}

	public int getLayerCount() {
		return rootNode.size() - 2;
	}

	public Iterator<Node> iterator() {
		return rootNode.iterator();
	}

	/**
	 * Elements take positions in list order. nodes needs room for every element that is not
	 * excluded, and values for those that are also ValueKind.
	 */
	public void rebuildFrom(List<Node> elements, Node[] nodes, ValueKind[] values) {
		//current index
		int index = 0;
		//number of collected values
		int collected = 0;
		//number of collected nodes
		int nodeindex = 0;
		//number of elements
		int length = elements.size();

		//prepare the root layer, then record each element in the root layer and in the layer of its type
		rootNode.prepare(length);
		for (int i = 0; i < elements.size(); i++) {
			Node el = elements.get(i);
			//excluded nodes are not collected
			if (!el.isExcluded()) {
				nodes[nodeindex++] = el;
				if (el instanceof ValueKind)
					values[collected++] = (ValueKind) el;
			}
			// index always equals i, so an element's root position is its list position. Excluded
			// elements are still placed here and in their type layer.
			rootNode.set(index++, el);

			for (int j = 1; j < layers.length; j++) {
				CategoryType type = el.getType();
				NodeLayer    r    = layers[j];
				if (type == r.type) {
					r.add(el);
					break;
				}
			}
		}
		// finish runs only after every element has been added, and never on the root layer.
		for (int i = 1; i < layers.length; i++) {
			layers[i].finish();
		}
	}


	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < layers.length; i++) {
			NodeLayer layer = layers[i];
			layer.appendTo(b);
		}
		return b.toString();
	}
}
