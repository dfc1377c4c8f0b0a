// Stand-in for Huawei HMF Tasks' Task (not served by any registry here): only the members this app calls.
package com.huawei.hmf.tasks;

/**
 * The result of an asynchronous call. A listener added to a task that is already complete runs
 * at once on the caller's thread; one added before completion runs on the completing thread.
 * Tasks are made and completed through {@link TaskCompletionSource}.
 */
public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
