/*
 * Carries the outcome of the horizontal-element utilities back to their caller. A Result holds
 * exactly one of two states, because each constructor sets one state and nulls the other. A
 * success says which list position to refresh and which toasts to show. A failure is either an
 * error code or a deferred insert, and running that insert yields an InsertResult with the same
 * refresh and angle-warning data.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.utils.IRunnable;

public class HorXyUtilsResult {
    /**
     * Callers test which of the two fields is non-null to tell success from failure.
     */
    public static class Result {
        public final SuccessState successState;
        public final FailureState failureState;

        public Result(SuccessState successState) {
            this.successState = successState;
            this.failureState = null;
        }

        public Result(FailureState failureState) {
            this.successState = null;
            this.failureState = failureState;
        }
    }

    public static class SuccessState {
        public final ShouldUpdateHorList shouldUpdateHorList;
        /**
         * The line utilities always pass false here; the arc and ovate utilities pass true when
         * their computed angle exceeds 2π.
         */
        public final boolean showCurveRotateOver360PleaseCheckToast;
        /**
         * This is true only in the insert-mode branches of the utilities.
         */
        public final boolean showInsertSuccessToast;

        public SuccessState(ShouldUpdateHorList shouldUpdateHorList, boolean showCurveRotateOver360PleaseCheckToast, boolean showInsertSuccessToast) {
            this.shouldUpdateHorList = shouldUpdateHorList;
            this.showCurveRotateOver360PleaseCheckToast = showCurveRotateOver360PleaseCheckToast;
            this.showInsertSuccessToast = showInsertSuccessToast;
        }
    }

    /**
     * Holds either an error or a pending insertion the caller may run. error() sets only
     * solraVoResult, and insert() sets only insertAction.
     */
    public static class FailureState {
        public final SolraVoResult solraVoResult;
        public final IRunnable<InsertResult> insertAction;

        public FailureState(SolraVoResult solraVoResult, IRunnable<InsertResult> insertAction) {
            this.solraVoResult = solraVoResult;
            this.insertAction = insertAction;
        }

        /**
         * Returned when insertAction is run; it has no insert-toast flag, unlike SuccessState.
         */
        public static class InsertResult {
            public final ShouldUpdateHorList shouldUpdateHorList;
            public final boolean showCurveRotateOver360PleaseCheckToast;

            public InsertResult(ShouldUpdateHorList shouldUpdateHorList, boolean showCurveRotateOver360PleaseCheckToast) {
                this.shouldUpdateHorList = shouldUpdateHorList;
                this.showCurveRotateOver360PleaseCheckToast = showCurveRotateOver360PleaseCheckToast;
            }
        }
    }

    /**
     * Wraps SolraVoResult.error with the given code and leaves insertAction null.
     */
    public static Result error(int errorCode) {
        return new Result(new FailureState(SolraVoResult.error(errorCode), null));
    }

    /**
     * The action is stored but not run; the caller decides whether to run it.
     */
    public static Result insert(IRunnable<FailureState.InsertResult> insertAction) {
        return new Result(new FailureState(null, insertAction));
    }

    public static Result success(ShouldUpdateHorList shouldUpdateHorList, boolean showCurveRotateOver360PleaseCheckToast, boolean showInsertSuccessToast) {
        return new Result(new SuccessState(shouldUpdateHorList, showCurveRotateOver360PleaseCheckToast, showInsertSuccessToast));
    }

    /**
     * A null reference in place of this object means there is no list position to refresh.
     */
    public static class ShouldUpdateHorList {
        /**
         * Index of the element that was inserted or replaced.
         */
        public final int position;

        public ShouldUpdateHorList(int position) {
            this.position = position;
        }
    }
}
