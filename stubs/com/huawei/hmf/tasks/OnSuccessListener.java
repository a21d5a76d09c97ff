// Stand-in for com.huawei.hmf.tasks.OnSuccessListener of the Huawei HMS SDK (no registry serves
// it); the shrinker had folded it into unnamed as SuccessListener and SuccessCallback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
