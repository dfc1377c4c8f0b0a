// Stand-in for Huawei HMF Tasks' OnSuccessListener (not served by any registry here): only the members this app calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
