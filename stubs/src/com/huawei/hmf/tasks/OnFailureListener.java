// Stand-in for Huawei HMF Tasks' OnFailureListener (not served by any registry here): only the members this app calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
