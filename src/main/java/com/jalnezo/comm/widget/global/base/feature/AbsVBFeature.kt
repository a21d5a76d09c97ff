/*
 * Base for features whose view comes from a ViewBinding of type VB, inflated by
 * DeviceUtils.inflateBinding using the concrete class.
 */
package com.jalnezo.comm.widget.global.base.feature

import android.view.LayoutInflater
import android.view.View

import unnamed.BaseFragmentHelper
import unnamed.DeviceUtils
import unnamed.JsonStore
import unnamed.ViewBinding

abstract class AbsVBFeature<VB : ViewBinding> : BaseFragmentHelper() {

    lateinit var vb: VB


    override fun onCreateView(style: JsonStore): View {
        val inflateBinding = DeviceUtils.inflateBinding<VB>(javaClass, LayoutInflater.from(context), null)

        vb = inflateBinding
        // vb is set before onInit so subclasses can use it there; reading it earlier throws
        // UninitializedPropertyAccessException.
        onInit(style)

        return vb.root
    }

    abstract fun onInit(style: JsonStore)

    /**
     * By default, style changes are ignored.
     */
    override fun onStyleChange(style: JsonStore) {}
}
