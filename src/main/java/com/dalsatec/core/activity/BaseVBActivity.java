package com.dalsatec.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;

import unnamed.Bootstrap;
import unnamed.DesignResultCallback;
import unnamed.DeviceUtils;
import unnamed.InsetsValues;
import unnamed.ViewBinding;
import unnamed.ViewHelper;

public class BaseVBActivity<VB extends ViewBinding> extends BaseActivity {
    private static final String TAG = "BaseVBActivity";
    protected VB vb;
    public void loadVB(){
        vb = (VB) DeviceUtils.inflateBinding(this.getClass(),getLayoutInflater(),null);
        setContentView(vb.getRoot());
        setupEdgeToEdge();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before the content view is set, so the layout draws under the
        // system bars and the inset listener below pads it back.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        loadVB();
    }
    private void setupEdgeToEdge() {
        final ViewGroup root = findViewById(android.R.id.content);
        // Only the first child of the content frame gets the listener. Without a child, only the
        // insets request is made.
        if(root.getChildCount() > 0) {
            ViewHelper.InsetsListenerApi.setOnApplyWindowInsetsListener(root.getChildAt(0),new DesignResultCallback((byte) 8,this));
        }
        ViewHelper.InsetsRequestApi.requestApplyInsets(root);
    }
    public void setupEdgeToEdgePadding(View view, InsetsValues bottomInsets, InsetsValues topInsets) {
        // Left and right padding are kept. Top and bottom padding from the layout are replaced by
        // the inset values.
        view.setPadding(view.getPaddingLeft(), topInsets.top, view.getPaddingRight(), bottomInsets.bottom);
    }
    private Bootstrap onApplyInsets(View v, Bootstrap insets) {
        // bottom padding comes from type mask 2, top padding from type mask 519
        InsetsValues bottomInsets = insets.impl.getInsets(2);
        InsetsValues topInsets = insets.impl.getInsets(519);
        setupEdgeToEdgePadding(v, bottomInsets, topInsets);
        return Bootstrap.CONSUMED;
    }
    public static Bootstrap applyEdgeToEdgeInsets(BaseVBActivity instance, View v, Bootstrap insets) {
        return instance.onApplyInsets(v, insets);
    }
}
