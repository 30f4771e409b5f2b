package unnamed;

/**
 * <p>활성화 여부 값을 가지는 아이템이 구현하는 인터페이스.
 */
public interface ActivatableItem
	extends	Node3
{
	/**
	 * @return 해당 아이템이 활성 상태라면 true를, 그렇지 않으면 false를 반환한다.
	 */	
	public boolean isActive();

	/**
	 * <p>아이템의 활성 상태를 설정한다.</p>
	 *
	 * @param v {@code true} 면 활성 상태가 되고, {@code false}면 비활성 상태가 된다.
	 */
	void setActive(boolean v);
}
