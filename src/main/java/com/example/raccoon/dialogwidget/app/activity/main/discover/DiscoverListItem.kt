/*
 * A sealed base type that lets group and preview entries share one list type.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

sealed class DiscoverListItem
