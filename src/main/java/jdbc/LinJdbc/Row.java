/*
 * Holds one row's id, values and per-column flags, with prev and next links for chaining rows; the
 * constructor keeps the given arrays themselves.
 */
package jdbc.LinJdbc;

import java.util.BitSet;

public class Row
{
	protected int rowID;
	protected Row prev, next;
	protected byte[] flags;
	protected Object[] values;
	private BitSet colsChanged;
	private boolean clean, deleted, updated, inserted;
	
	public Row(int rowID, Object[] values, byte[] flags)
	{
		this.rowID = rowID;
		this.values = values;
		this.flags = flags;
	}
}
