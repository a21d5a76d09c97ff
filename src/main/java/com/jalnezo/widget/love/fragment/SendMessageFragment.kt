package com.jalnezo.widget.love.fragment

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp
import com.jalnezo.comm.widget.global.app.bean.MessageBoardSendReq
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.love.MessageBoardWidget
import com.jalnezo.widget.love.databinding.AppwidgetLoveSendMsgBinding
import com.dalsatec.core.utils.ToastUtils

import java.io.File

import unnamed.BaseWidgetBindingFragment
import retrofit2.Response
import retrofit2.Call
import unnamed.ApiClient
import unnamed.Logger
import unnamed.LoadingDialog
import unnamed.DeviceUtils
import retrofit2.Callback

class SendMessageFragment : BaseWidgetBindingFragment<AppwidgetLoveSendMsgBinding>(), View.OnClickListener {

    override fun onInit() {
        // When getMBData returns null no text is set and the input keeps its layout state, but the
        // click listener below is still attached.
        MessageBoardWidget.getMBData(widgetStore)?.let { msg ->
            vb.marqueeTv.text = msg.selfUserMsg
            vb.sendCountTv.visibility = if (RaccoonComm.isVip()) View.GONE else View.VISIBLE
            // Formats the stored sent count against the fixed limit 5, e.g. 3 and 5.
            vb.sendCountTv.text = getString(R.string.send_count_format, msg.selfSendCount, 5)
            vb.marqueeLeftTv.text = msg.pickUserMsg
            // VIP users are never locked; a non-VIP count of 5 or more disables both the field and
            // the button.
            if (msg.selfSendCount >= 5 && !RaccoonComm.isVip()) {
                vb.sendEt.isEnabled = false
                vb.sendBtn.isEnabled = false
                vb.sendEt.setHint(R.string.send_count_limit)
            } else {
                vb.sendEt.isEnabled = true
                vb.sendBtn.isEnabled = true
                vb.sendEt.setHint(R.string.input_send_msg)
            }
        }
        vb.sendBtn.setOnClickListener(this)
        // Any exception from reading the style or loading the image is only logged, so init still
        // completes.
        runCatching {
            val url = style.getTyped(null, String::class.java, "head")
            if (url != null && url.startsWith("file://")) {
                val headLeft = url.substring(7)
                Logger.log("asd123 $headLeft")
                val file = File(DeviceUtils.getWidgetDir(widgetSerialId), headLeft)
                Glide.with(vb.headLeftImg).load(file).centerCrop().into(vb.headLeftImg)
            }
        }.onFailure {
            Logger.log("asd123：" + it.message)
        }
    }

    override fun onClick(v: View) {
        val text = vb.sendEt.text.toString()
        // Empty input returns before any dialog or request is created.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showResource(R.string.input_send_msg)
            return
        }
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.show()
        ApiClient.instance.sendMessageBoard(MessageBoardSendReq().setMsg(text))
            .enqueue(object : Callback<MessageBoardGetResp> {
                override fun onFailure(call: Call<MessageBoardGetResp>, t: Throwable) {
                    // The dialog is dismissed on both the failure and the response path.
                    loadingDialog.dismiss()
                    ToastUtils.show(t.message)
                }

                override fun onResponse(
                    call: Call<MessageBoardGetResp>,
                    response: Response<MessageBoardGetResp>
                ) {
                    loadingDialog.dismiss()
                    val resp = response.body()
                    // Retrofit gives a null body for non-success HTTP statuses, which ends here
                    // with a fixed toast.
                    if (resp == null) {
                        ToastUtils.show("请求异常")
                        return
                    }
                    // The server message is shown whatever the code; only code 0 saves the data
                    // and closes the screen.
                    ToastUtils.show(resp.msg)
                    if (resp.code != null && resp.code == 0) {
                        // Saved before notifyWidget so the refresh can read the new data.
                        MessageBoardWidget.saveMBData(widgetStore, resp.getData())
                        notifyWidget()
                        hostActivity?.finishAndRemoveTask()
                    }
                }
            })
    }
}
