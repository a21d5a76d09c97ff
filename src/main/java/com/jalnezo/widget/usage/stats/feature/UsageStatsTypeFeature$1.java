package com.jalnezo.widget.usage.stats.feature;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;

public final class UsageStatsTypeFeature$1 implements Runnable {

    @Override
    public void run() {
        // Only shows the "authorized" string resource as a toast.
        ToastUtils.showResource(R.string.authorized);
    }

}
