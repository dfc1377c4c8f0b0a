// Stand-in for Huawei HMF Tasks' Task (not served by any registry here): only the members this app calls.
package com.huawei.hmf.tasks;

/**
 * The result of an asynchronous call. Each listener is posted to the main thread, whether it is
 * added before or after the task completes. Tasks are made and completed through
 * {@link TaskCompletionSource}.
 */
public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
