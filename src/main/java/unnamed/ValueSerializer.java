package unnamed;

/**
 * Serializes and deserializes property values and nodes.
 *
 *
 * @see SortableItem2
 */
public interface ValueSerializer {
    /**
     * Serialise a property value.
     *
     * @param propertyValue the property value that is serialized
     * @return the value used for serialization
     * @throws SerializationException serialization failed
     */
    String serializeValue(Object propertyValue) throws SerializationException;

    /**
     * Deserialize a property value.
     *
     * @param node     the node value using which a new property value instance
     *                 is created
     * @param property the property definition for which the value is deserialized
     * @return the created property value
     * @throws SerializationException deserialization failed
     */
    Object deserializeValue(Object node,  SortableItem2 property) throws SerializationException;

    /**
     * Deserialize a node value.
     *
     * @param node     the node content that should be deserialized
     * @param property the property definition for whose type we are
     *                 deserializing this node value
     * @return the deserialized node value
     * @throws SerializationException deserialization failed
     */
    Object deserializeNode(SerializedNode node,  SortableItem2 property) throws SerializationException;

    /**
     * Serialise a node value.
     *
     * @param nodeContent the node content that is serialized
     * @return the node content that should be used for the serialization
     * @throws SerializationException serialization problem
     */
    String serializeNode(SerializedNode nodeContent) throws SerializationException;


}
