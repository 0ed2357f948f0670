/*
 * Wraps a native record matching an SCS range: begin and end K values, begin and end SCS, and a
 * gradual-change flag, with validate and getScs worked out natively from them. Every accessor
 * forwards to sideModule with this record's address.
 */
package cn.fenralio.surveyor.model.side;

public class ScsMatching
{
	public transient boolean swigCMemOwn;
	private transient long swigCPtr;

	public ScsMatching(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ScsMatching obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				sideModule.delete_ScsMatching(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public ScsMatching()
	{
		this(sideModule.new_ScsMatching(), true);
	}

	public double getEndK()
	{
		return sideModule.ScsMatching_getEndK(swigCPtr, this);
	}

	public void setEndK(double endK)
	{
		sideModule.ScsMatching_setEndK(swigCPtr, this, endK);
	}

	public double getBeginK()
	{
		return sideModule.ScsMatching_getBeginK(swigCPtr, this);
	}

	public boolean validate()
	{
		return sideModule.ScsMatching_validate(swigCPtr, this);
	}

	public void setBeginK(double beginK)
	{
		sideModule.ScsMatching_setBeginK(swigCPtr, this, beginK);
	}

	/**
	 * Returns a wrapper without ownership, or null when native code returns zero.
	 */
	public SCS getMatchingBeginScs()
	{
		long cPtr = sideModule.ScsMatching_getMatchingBeginScs(swigCPtr, this);
		return (cPtr == 0) ? null : new SCS(cPtr, false);
	}

	public boolean isGradualChange()
	{
		return sideModule.ScsMatching_isGradualChange(swigCPtr, this);
	}

	/**
	 * Passes the address of scs, which is 0 when scs is null; the Java wrapper itself is not kept
	 * here.
	 */
	public void setMatchingBeginScs(SCS scs)
	{
		sideModule.ScsMatching_setMatchingBeginScs(swigCPtr, this, SCS.getCPtr(scs), scs);
	}

	public void setIsGradualChange(boolean isGradualChange)
	{
		sideModule.ScsMatching_setIsGradualChange(swigCPtr, this, isGradualChange);
	}

	public SCS getMatchingEndScs()
	{
		long cPtr = sideModule.ScsMatching_getMatchingEndScs(swigCPtr, this);
		return (cPtr == 0) ? null : new SCS(cPtr, false);
	}

	public void setMatchingEndScs(SCS scs)
	{
		sideModule.ScsMatching_setMatchingEndScs(swigCPtr, this, SCS.getCPtr(scs), scs);
	}

	/**
	 * Unlike the begin and end getters, the result is created with ownership true, so its delete
	 * or finalize calls delete_SCS.
	 */
	public SCS getScs(double d)
	{
		return new SCS(sideModule.ScsMatching_getScs(swigCPtr, this, d), true);
	}
}
