package unnamed;

/**
 * Node with name, type, value and label string attributes, each with a getter and a setter.
 */
@SuppressWarnings("unused")
public interface ParameterNode extends Node3
{
  /**
   * 获取Name属性
   * @return Name属性值
   */
  String getName();
  /**
   * 获取Type属性
   * @return Type属性值
   */
  String getType();
  /**
   * 获取Value属性
   * @return Value属性值
   */
  String getValue();
  /**
   * 获取Label属性
   * @return Label属性值
   */
  String getLabel();
  /**
   * 设置Name属性值
   * @param name Name属性值
   */
  void setName(String name);
  /**
   * 设置Type属性值
   * @param type Type属性值
   */
  void setType(String type);
  /**
   * 设置Value属性值
   * @param value Value属性值
   */
  void setValue(String value);
  /**
   * 设置Label属性值
   * @param label Label属性值
   */
  void setLabel(String label);
}
