/*
 * Activity base that inflates a view binding for its concrete class, sets the binding root as
 * content, and pads that root so it sits clear of the system bars while drawing edge to edge.
 */
package com.dalsatec.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import unnamed.DesignResultCallback;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;
import androidx.core.graphics.Insets;

public class BaseVBActivity<VB extends ViewBinding> extends BaseActivity {
    private static final String TAG = "BaseVBActivity";
    protected VB vb;
    public void loadVB(){
        vb = (VB) DeviceUtils.inflateBinding(this.getClass(),getLayoutInflater(),null);
        setContentView(vb.getRoot());
        // Must follow setContentView, because it looks for the first child of the content root.
        setupEdgeToEdge();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order: edge-to-edge is switched on before super.onCreate sets up the window, and the
        // binding is loaded only after it.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        loadVB();
    }
    private void setupEdgeToEdge() {
        final ViewGroup root = findViewById(android.R.id.content);
        if(root.getChildCount() > 0) {
            ViewCompat.setOnApplyWindowInsetsListener(root.getChildAt(0),new DesignResultCallback((byte) 8,this));
        }
        ViewCompat.requestApplyInsets(root);
    }
    public void setupEdgeToEdgePadding(View view, Insets bottomInsets, Insets topInsets) {
        // Left and right padding are kept; top takes topInsets.top and bottom takes
        // bottomInsets.bottom, e.g. a top inset of 63 and a bottom inset of 48 on a view padded 16
        // at the sides give padding (16, 63, 16, 48).
        view.setPadding(view.getPaddingLeft(), topInsets.top, view.getPaddingRight(), bottomInsets.bottom);
    }
    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        // bottom padding comes from type mask 2, top padding from type mask 519
        Insets bottomInsets = insets.getInsets(2);
        Insets topInsets = insets.getInsets(519);
        setupEdgeToEdgePadding(v, bottomInsets, topInsets);
        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
    public static WindowInsetsCompat applyEdgeToEdgeInsets(BaseVBActivity instance, View v, WindowInsetsCompat insets) {
        return instance.onApplyInsets(v, insets);
    }
}
