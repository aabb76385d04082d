/*
 * Orders machines by type ordinal, then by index within a type; for one type, indexes 2 and 5
 * compare as -3.
 */
package com.taldanix.nt.machine;

import java.util.Comparator;

final class MachineComparator implements Comparator
{
	public int compareMachines(Machine m1, Machine m2)
	{
		int ret;

		ret = m1.getType().ordinal() - m2.getType().ordinal();

		if (0 == ret)
		{
			ret = m1.getIndex() - m2.getIndex();
		}

		return ret;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareMachines((Machine) o1, (Machine) o2);
	}
}
