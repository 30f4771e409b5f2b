/*
 * Counter identified by a code that also carries an owner, an upper limit starting at
 * Integer.MAX_VALUE, and a running total starting at 0. addTotal accepts any int, negatives
 * included, and no method here compares total with limit.
 */
package app.pririra.support;

public class SlotCounter implements Cloneable {

	public final SlotCounterOwner owner;//생성자에서 채운다

	public int getCode() {
		return code;
	}
	private int code;

	private int limit;
	private int total;

	public int getLimit() {
		return limit;
	}

	public int getTotal() {
		return total;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void addTotal(int position) {
		// int addition wraps on overflow; for example, a total of Integer.MAX_VALUE plus 1 becomes
		// Integer.MIN_VALUE.
		this.total += position;
	}

	public SlotCounter(SlotCounterOwner owner, int code) {
		this.owner = owner;
		this.code = code;
		limit = Integer.MAX_VALUE;
		total = 0;
	}

	/**
	 * Builds the copy through the constructor, so it shares the owner reference and copies code,
	 * limit and total.
	 */
	public Object clone() {
		SlotCounter o = new SlotCounter(owner, code);
		o.limit = limit;
		o.total = total;
		return o;
	}

	@Override
	public String toString() {
	    // The code is printed in hex; for example, 255 shows as ff.
	    return StringDecoder.decode("") + Integer.toHexString(code) + StringDecoder.decode("") + limit + StringDecoder.decode("") + total + StringDecoder.decode("");
	}

}
