/*
 * Base activity giving subclasses shortcuts for launching screens, parsing HTML string resources,
 * showing toasts or theme-coloured snackbars, tinting drawables and fetching view models. Each
 * instance adds itself to the shared ActivityStack.activities list on create and removes itself on
 * destroy. View model providers are built on first request and then reused for the life of the
 * activity.
 */
package com.dalsatec.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;

import unnamed.ActivityStack;
import unnamed.BaseViewModel;
import unnamed.DensityUtil;

public abstract class BaseActivity extends AppCompatActivity{
    public final static String TAG = "BaseActivity";
    public Activity getContext(){
        return this;
    }
    public BaseActivity getActivity(){
        return this;
    }
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;
    private ViewModelProvider mFragmentProvider;
    public void startActivity(Class<?> c){
         startActivity(new Intent(this,c));
    }
    public void startActivity(Class<?> c,int requestCode){
        startActivityForResult(new Intent(this,c),requestCode);
    }
    public final CharSequence getHtmlString(int resId) {
        return Html.fromHtml(getString(resId),Html.FROM_HTML_MODE_LEGACY);
    }
    /**
     * formatArgs fill the resource's placeholders before the HTML is parsed, so any markup inside
     * an argument is parsed as well.
     */
    public final CharSequence getHtmlString(int resId, Object... formatArgs) {
        return Html.fromHtml(getString(resId, formatArgs),Html.FROM_HTML_MODE_LEGACY);
    }
    public void toast(String message){
        ToastUtils.show(message);
    }
    public void toast(Throwable th) {
        // A throwable with a null message passes null to ToastUtils.show, which returns without
        // showing anything.
        toast(th.getMessage());
    }
    public void toast(String str,View view){
        Snackbar snackbar = Snackbar.make(view, str, Snackbar.LENGTH_SHORT);
        snackbar.getView();
        // The background colour is resolved from the theme attribute against this activity, so it
        // follows the current theme.
        snackbar.getView().setBackgroundColor(DensityUtil.getThemeColor(this,com.chenying.huawei.dialogwidget.R.attr.custom_snackbar_background));
        snackbar.show();
    }
    public void toast(int resId,View view){
        toast(getString(resId),view);
    }
    public  <T extends  BaseViewModel> T getActivityScopeViewModel(Class<T> tClass){
        if(mActivityProvider == null) mActivityProvider = new ViewModelProvider(this);
        return mActivityProvider.get(tClass);
    }
    public <T extends  BaseViewModel> T getFragmentScopeViewModel(Class<T> tClass){
        // Built on this activity just like mActivityProvider, so both read the same store and
        // return the same instance for the same class.
        if(mFragmentProvider == null) mFragmentProvider = new ViewModelProvider(this);
        return mFragmentProvider.get(tClass);
    }
    private ViewModelProvider.Factory getApplicationFactory(Activity activity){
        return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
    }
    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> tClass){
        // The application object must be a BaseApplication or this cast throws ClassCastException;
        // the AndroidViewModelFactory lets view models take the Application in their constructor,
        // and they outlive any single activity.
        if(mApplicationProvider == null) mApplicationProvider = new ViewModelProvider((BaseApplication)getApplicationContext(),getApplicationFactory(this));
        return mApplicationProvider.get(tClass);
    }
    public void toast(int resId){
        toast(getString(resId));
    }
    public int getAttrColor(int attrResId){
        return DensityUtil.getThemeColor(this,attrResId);
    }
    public Drawable getTintDrawable(int drawableId,int colorId) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable drawable = getDrawable(drawableId).mutate();
        drawable.setTint(getColor(colorId));
        return drawable;
    }

    @Override
    public void onBackPressed() {
        // Finishes the whole task, not only this activity, so activities below it in the task
        // close too.
        finishAndRemoveTask();
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList list = ActivityStack.activities;
        // The contains check keeps the list free of duplicates if onCreate runs more than once for
        // one instance.
        if(!list.contains(this))list.add(this);
    }
    @Override
    public void onDestroy() {
        ArrayList list = ActivityStack.activities;
        list.remove(this);
        for(Object o : list){
            Activity activity = (Activity) o;
        }
        super.onDestroy();
    }
}
