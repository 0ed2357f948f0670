/*
 * Holds a native result record for side calculations, exposing each field through a getter and
 * setter that call sideModule with the record's address. Design and measured D and H values sit
 * beside three adjustments, back break, right-left move and up-down move, each with its own
 * validity flag. A value and its flag are written by separate calls; nothing in this class sets
 * one when the other changes.
 */
package cn.fenralio.surveyor.model.side;

public class ScsCalResult
{
	public transient boolean swigCMemOwn;
	private transient long swigCPtr;

	public ScsCalResult(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ScsCalResult obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public void finalize()
	{
		delete();
	}

	/**
	 * Only an owning wrapper, such as one from the no-argument constructor, frees the native
	 * record; the address is zeroed on the first call so later calls do nothing.
	 */
	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				sideModule.delete_ScsCalResult(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Creates a native record owned by this wrapper; a wrapper built from an existing address with
	 * cMemoryOwn false leaves that record alone on delete.
	 */
	public ScsCalResult()
	{
		this(sideModule.new_ScsCalResult(), true);
	}

	public int getCurrentElementIndex()
	{
		return sideModule.ScsCalResult_getCurrentElementIndex(swigCPtr, this);
	}

	/**
	 * The index is forwarded as given, with no range check on the Java side.
	 */
	public void setCurrentElementIndex(int currentElementIndex)
	{
		sideModule.ScsCalResult_setCurrentElementIndex(swigCPtr, this, currentElementIndex);
	}

	public double getDesignD()
	{
		return sideModule.ScsCalResult_getDesignD(swigCPtr, this);
	}

	public void setDesignD(double designD)
	{
		sideModule.ScsCalResult_setDesignD(swigCPtr, this, designD);
	}

	public double getDesignH()
	{
		return sideModule.ScsCalResult_getDesignH(swigCPtr, this);
	}

	public double getMeasuredD()
	{
		return sideModule.ScsCalResult_getMeasuredD(swigCPtr, this);
	}

	public void setMeasuredD(double measuredD)
	{
		sideModule.ScsCalResult_setMeasuredD(swigCPtr, this, measuredD);
	}

	public double getMeasuredH()
	{
		return sideModule.ScsCalResult_getMeasuredH(swigCPtr, this);
	}

	public void setDesignH(double designH)
	{
		sideModule.ScsCalResult_setDesignH(swigCPtr, this, designH);
	}

	public boolean isBackBreakValid()
	{
		return sideModule.ScsCalResult_isBackBreakValid(swigCPtr, this);
	}

	public void setMeasuredH(double measuredH)
	{
		sideModule.ScsCalResult_setMeasuredH(swigCPtr, this, measuredH);
	}

	public void setBackBreakValid(boolean backBreakValid)
	{
		sideModule.ScsCalResult_setBackBreakValid(swigCPtr, this, backBreakValid);
	}

	public boolean isRightLeftMoveValid()
	{
		return sideModule.ScsCalResult_isRightLeftMoveValid(swigCPtr, this);
	}

	/**
	 * The stored value is returned whatever isBackBreakValid reports; this method does not consult
	 * the flag.
	 */
	public double getBackBreak()
	{
		return sideModule.ScsCalResult_getBackBreak(swigCPtr, this);
	}

	public void setBackBreak(double backBreak)
	{
		sideModule.ScsCalResult_setBackBreak(swigCPtr, this, backBreak);
	}

	public boolean isUpDownMoveValid()
	{
		return sideModule.ScsCalResult_isUpDownMoveValid(swigCPtr, this);
	}

	public double getRightLeftMove()
	{
		return sideModule.ScsCalResult_getRightLeftMove(swigCPtr, this);
	}

	public void setRightLeftMove(double rightLeftMove)
	{
		sideModule.ScsCalResult_setRightLeftMove(swigCPtr, this, rightLeftMove);
	}

	public void setRightLeftMoveValid(boolean rightLeftMoveValid)
	{
		sideModule.ScsCalResult_setRightLeftMoveValid(swigCPtr, this, rightLeftMoveValid);
	}

	public double getUpDownMove()
	{
		return sideModule.ScsCalResult_getUpDownMove(swigCPtr, this);
	}

	public void setUpDownMove(double upDownMove)
	{
		sideModule.ScsCalResult_setUpDownMove(swigCPtr, this, upDownMove);
	}

	public void setUpDownMoveValid(boolean upDownMoveValid)
	{
		sideModule.ScsCalResult_setUpDownMoveValid(swigCPtr, this, upDownMoveValid);
	}
}
