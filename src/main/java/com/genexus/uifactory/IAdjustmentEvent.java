package com.genexus.uifactory;

/** Types as AdjustmentEvent's: 1 line down, 2 line up, 3 page up, 4 page down, 5 drag */
public interface IAdjustmentEvent
{
	/**
	 * ScrollBar passes AWT's value straight through, so the numbers are AWT's.
	 */
	int getAdjustmentType();
}
