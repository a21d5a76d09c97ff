package com.example.raccoon.dialogwidget.app.activity.main.profile

/**
 * 主页“我的”标签。
 */
class MainProfileFragment : BaseProfileFragment()
