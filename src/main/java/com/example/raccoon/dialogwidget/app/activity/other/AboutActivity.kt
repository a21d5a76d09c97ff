/*
 * Shows the app's about screen: after base setup it fills the story text from an HTML string
 * resource built from two app-name strings. Taps on back, privacy policy, user agreement and
 * open-source rows all go through one onClick. The policy and agreement pages open in
 * BuiltInWebActivity, and ClickTracker.isYxChannel() picks which of two pages is used. The
 * open-source row launches OpenSourceActivity.
 */
package com.example.raccoon.dialogwidget.app.activity.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.ActivityAboutAppBinding
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import unnamed.AppInitializer
import unnamed.ClickTracker

class AboutActivity : BaseAppActivity<ActivityAboutAppBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInitializer.setup(this,true)

        // All four views share this activity as their listener, so onClick tells them apart by
        // comparing the tapped view with each binding field.
        vb.backImg.setOnClickListener(this)
        vb.privacyPolicyLayout.setOnClickListener(this)
        vb.userAgreementLayout.setOnClickListener(this)
        vb.openSourceLayout.setOnClickListener(this)

        val appName1 = getString(R.string.app_name)
        val appName2 = getString(R.string.app_name_2)
        // The two names are passed in this order, so the resource's placeholders take app_name
        // first and app_name_2 second.
        val ourStoryDetailText = getHtmlString(R.string.our_story_detail, appName1, appName2)
        vb.ourStoryDetailTv.text = ourStoryDetailText
    }



    override fun onClick(v: View) {
        when (v) {
            vb.backImg -> {
                // finishAndRemoveTask finishes the activity and also removes its task from
                // recents, rather than only leaving this screen.
                finishAndRemoveTask()
            }
            vb.privacyPolicyLayout -> {
                BuiltInWebActivity.start(getContext(),if (ClickTracker.isYxChannel()) "https://docs.example/yx-privacy-policy.html" else "https://docs.example/wx-privacy-policy.html")
            }
            vb.userAgreementLayout -> {
                BuiltInWebActivity.start(getContext(),if (ClickTracker.isYxChannel()) "https://docs.example/yx-user-agreement.html" else "https://docs.example/wx-user-agreement.html")
            }
            vb.openSourceLayout -> {
                startActivity(Intent(getContext(), OpenSourceActivity::class.java))
            }
        }
    }
}
