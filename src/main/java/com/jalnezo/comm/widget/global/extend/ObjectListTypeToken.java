/*
 * Gson type token that describes a List of Object.
 */
package com.jalnezo.comm.widget.global.extend;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {
}
