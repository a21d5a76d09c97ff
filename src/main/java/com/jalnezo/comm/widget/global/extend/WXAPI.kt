/*
 * Builds WeChat SDK objects with an app ID picked from the running package name and routes
 * other-device OAuth through one IDiffDevOAuth instance created with the companion. auth and
 * detach both act on that shared instance.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.jvm.JvmStatic

import unnamed.DesignDefaults

class WXAPI {
    companion object {
        private val diffDevOAuth: IDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth()

        @JvmStatic
        fun create(context: Context): IWXAPI {
            // The third argument true asks the SDK to check the app signature.
            return WXAPIFactory.createWXAPI(context, getAppID(context), true)
        }

        @JvmStatic
        fun getAppID(context: Context): String {
            // Only the exact package name listed here gets the primary ID; every other package
            // gets the fallback.
            return when (context.packageName) {
                "com.example.raccoon.dialogwidget" -> DesignDefaults.primaryAppId
                else -> DesignDefaults.fallbackAppId
            }
        }

        @JvmStatic
        fun getDiffDevOAuth(): IDiffDevOAuth {
            return diffDevOAuth
        }

        @JvmStatic
        fun callDiffDevOAuthDetach() {
            getDiffDevOAuth().detach()
        }

        @JvmStatic
        fun callDiffDevOAuthAuth(
            context: Context,
            nonce: String,
            timestamp: Int,
            signature: String,
            listener: OAuthListener
        ) {
            // Scope is fixed to snsapi_userinfo and the timestamp is sent as a decimal string;
            // nonce and signature pass through unchanged.
            getDiffDevOAuth().auth(
                getAppID(context),
                "snsapi_userinfo",
                nonce,
                timestamp.toString(),
                signature,
                listener
            )
        }
    }
}
