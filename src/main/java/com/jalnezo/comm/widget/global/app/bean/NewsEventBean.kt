package com.jalnezo.comm.widget.global.app.bean

/**
 * An event the remote config announces: shown on the profile page, opening viewUrl.
 */
class NewsEventBean {

    var title: String? = null

    var subTitle: String? = null

    var viewUrl: String? = null
}
