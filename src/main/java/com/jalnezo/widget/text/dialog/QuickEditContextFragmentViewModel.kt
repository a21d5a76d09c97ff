/*
 * Holds the editor's unconfirmed text, scoped to the activity.
 */
package com.jalnezo.widget.text.dialog

import unnamed.BaseViewModel
import unnamed.ValueLiveData

class QuickEditContextFragmentViewModel : BaseViewModel() {
    val input = ValueLiveData<String>()
}
