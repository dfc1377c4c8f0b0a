// Stand-in for Huawei HMF Tasks' TaskCompletionSource (not served by any registry here): makes and completes the stand-in Tasks.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Owns one {@link Task}; setResult or setException completes it once and runs its listeners. */
public class TaskCompletionSource<TResult> {

    private final TaskImpl<TResult> mTask = new TaskImpl<>();

    public Task<TResult> getTask() {
        return mTask;
    }

    public void setResult(TResult result) {
        mTask.complete(result, null);
    }

    public void setException(Exception e) {
        mTask.complete(null, e);
    }

    private static final class TaskImpl<TResult> extends Task<TResult> {

        private final List<OnSuccessListener<TResult>> mSuccessListeners = new ArrayList<>();
        private final List<OnFailureListener> mFailureListeners = new ArrayList<>();
        private boolean mComplete;
        private TResult mResult;
        private Exception mException;

        void complete(TResult result, Exception e) {
            List<OnSuccessListener<TResult>> mSuccess;
            List<OnFailureListener> mFailure;
            synchronized (this) {
                if (mComplete) {
                    throw new IllegalStateException("Task is already complete");
                }
                mComplete = true;
                mResult = result;
                mException = e;
                mSuccess = new ArrayList<>(mSuccessListeners);
                mFailure = new ArrayList<>(mFailureListeners);
                mSuccessListeners.clear();
                mFailureListeners.clear();
            }
            for (OnSuccessListener<TResult> mListener : mSuccess) {
                notifySuccess(mListener);
            }
            for (OnFailureListener mListener : mFailure) {
                notifyFailure(mListener);
            }
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
            synchronized (this) {
                if (!mComplete) {
                    mSuccessListeners.add(listener);
                    return this;
                }
            }
            notifySuccess(listener);
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            synchronized (this) {
                if (!mComplete) {
                    mFailureListeners.add(listener);
                    return this;
                }
            }
            notifyFailure(listener);
            return this;
        }

        private void notifySuccess(OnSuccessListener<TResult> listener) {
            if (mException == null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(mResult));
            }
        }

        private void notifyFailure(OnFailureListener listener) {
            if (mException != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(mException));
            }
        }
    }
}
