// Stand-in for com.huawei.hmf.tasks.OnFailureListener of the Huawei HMS SDK (no registry serves
// it); the shrinker had folded it into unnamed as FailureCallback.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
