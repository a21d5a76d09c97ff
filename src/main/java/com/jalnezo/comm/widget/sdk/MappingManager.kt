/*
 * Dispatches an intent's action to a handler method found by reflection. scanMapping must run
 * first. It walks the target class's declared methods and, for each non-empty command string in a
 * MappingCommand annotation, stores the method and its parameter types in mappingMap.
 * invokeMapping then looks up the action, and invokeMappingInner builds each argument from the
 * parameter's type or its IntentExtra/BundleExtra annotation before calling the method. The two
 * transformParam overloads read those typed values with their defaults.
 */
package com.jalnezo.comm.widget.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BundleExtra
import unnamed.IntentExtra
import unnamed.JsonStore
import unnamed.Logger
import unnamed.MappingCommand
import java.lang.reflect.Method

/**
 * 约定action的方法实现管理类
 * 方法的入参必须是Context、Intent、Bundle、Boolean、Int、String类型或者IntentExtra、BundleExtra注解标记的参数
 * 方法的返回值会被忽略
 *
 * @see MappingCommand
 */
class MappingManager {


    companion object {
        private const val TAG = "MappingManager"
    }

    /**
     * Keyed by command string and shared by every scanned target; the first method registered for
     * a command keeps it.
     */
    private val mappingMap = HashMap<String, CommandInvokeInfo>()


    /**
     * Reads the key named by the annotation from the bundle and converts its defVal string to the
     * parameter type: for an Int, "5" gives 5, while a non-numeric "abc" fails toInt and leaves
     * -1; for a Boolean, only "true" in any letter case gives true. Types other than Int, String
     * and Boolean get the raw bundle value, or null when the key is missing.
     */
    private fun transformParam(extra: BundleExtra, clazz: Class<*>, bundle: Bundle): Any? {
        if(clazz.isAssignableFrom(Int::class.javaObjectType)) {
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            }catch (ignore: Exception) {}
            return bundle.getInt(extra.value, defVal)
        }else if(clazz.isAssignableFrom(Int::class.java)) {
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            }catch (ignore: Exception) {}
            return bundle.getInt(extra.value, defVal)
        }else if(clazz.isAssignableFrom(String::class.java)) {
            // Bundle.getString returns defVal when the key is missing or mapped to null.
            return bundle.getString(extra.value, extra.defVal)
        }else if(clazz.isAssignableFrom(Boolean::class.javaObjectType)) {
            val defVal = extra.defVal.toBoolean()
            return bundle.getBoolean(extra.value, defVal)
        }else if(clazz.isAssignableFrom(Boolean::class.java)) {
            val defVal = extra.defVal.toBoolean()
            return bundle.getBoolean(extra.value, defVal)
        }else{
            return bundle.get(extra.value)
        }
    }

    /**
     * Returns the first annotation whose type is clazz or a subtype of it, or null for a null or
     * empty array; the unchecked cast rests on that assignability test.
     */
    private fun <T: Annotation> getAnnotation(clazz: Class<T>, annotations: Array<Annotation>?): T? {
        if (!annotations.isNullOrEmpty()) {
            for (annotation in annotations) {
                if (clazz.isAssignableFrom(annotation.javaClass)) {
                    return annotation as T
                }
            }
        }
        return null
    }

    /**
     * Uses the same test as getAnnotation, only reporting whether any match exists.
     */
    private fun hasAnnotation(clazz: Class<out Annotation>, annotations: Array<Annotation>?): Boolean {
        var has = false
        if (!annotations.isNullOrEmpty()) {
            for (annotation in annotations) {
                if (clazz.isAssignableFrom(annotation.javaClass)) {
                    has = true
                    break
                }
            }
        }
        return has
    }

    /**
     * Fills one argument per parameter, trying Context, CyIntent, Intent and Bundle by declared
     * type before the extra annotations, so a parameter declared as a supertype such as Any
     * receives the Context; parameters that match nothing get null.
     */
    private fun invokeMappingInner(
        target: Any, invokeInfo: CommandInvokeInfo, context: Context, intent: CyIntent) {
        val method = invokeInfo.method
        // Lets private annotated methods be called too.
        method.isAccessible = true
        if(invokeInfo.parameterCount == 0){
            method.invoke(target)
            return
        }
        val parameterCount = invokeInfo.parameterCount
        val parameterTypes = invokeInfo.parameterTypes
        // Annotations are read from the Method on every call; only the parameter types and count
        // are cached in CommandInvokeInfo.
        val parameterAnnotations = invokeInfo.method.parameterAnnotations
        val invokeArgs = arrayOfNulls<Any>(parameterCount)
        for (i in 0 until parameterCount) {
            if(parameterTypes[i].isAssignableFrom(Context::class.java)) {
                invokeArgs[i] = context
            }else if(parameterTypes[i].isAssignableFrom(CyIntent::class.java)) {
                invokeArgs[i] = intent
            }else if(parameterTypes[i].isAssignableFrom(Intent::class.java)) {
                invokeArgs[i] = intent
            }else if(parameterTypes[i].isAssignableFrom(Bundle::class.java)) {
                invokeArgs[i] = intent.extras
            }else if(hasAnnotation(IntentExtra::class.java, parameterAnnotations[i])){
                val annotation = getAnnotation(IntentExtra::class.java, parameterAnnotations[i])
                invokeArgs[i] = transformParam(annotation!!, parameterTypes[i], intent)
            }else if(hasAnnotation(BundleExtra::class.java, parameterAnnotations[i])){
                val annotation = getAnnotation(BundleExtra::class.java, parameterAnnotations[i])
                // When the intent has no extras, an empty Bundle stands in, so every BundleExtra
                // parameter falls back to its defVal.
                invokeArgs[i] = transformParam(annotation!!, parameterTypes[i], intent.extras ?: Bundle())
            }else{
                invokeArgs[i] = null
            }
        }
        method.invoke(target, *invokeArgs.copyOf(parameterCount))
    }


    /**
     * Unlike the Bundle overload, defVal is used only when the extra is absent; a present Int or
     * Boolean extra is read with -1 or false as the getter's default. A JsonStore parameter is
     * built from the string extra whether or not it exists, and other types get null.
     */
    private fun transformParam(extra: IntentExtra, clazz: Class<*>, intent: CyIntent): Any? {
        if(clazz.isAssignableFrom(Int::class.javaObjectType)) {
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            }catch (ignore: Exception) {}
            return if(intent.hasExtra(extra.value)){
                intent.getIntExtra(extra.value, -1)
            }else{
                defVal
            }
        }else if(clazz.isAssignableFrom(Int::class.java)) {
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            }catch (ignore: Exception) {}
            return if(intent.hasExtra(extra.value)){
                intent.getIntExtra(extra.value, -1)
            }else{
                defVal
            }
        }else if(clazz.isAssignableFrom(String::class.java)) {
            return if(intent.hasExtra(extra.value)){
                intent.getStringExtra(extra.value)
            }else{
                extra.defVal
            }
        }else if(clazz.isAssignableFrom(JsonStore::class.java)) {
            return JsonStore(intent.getStringExtra(extra.value))
        }else if(clazz.isAssignableFrom(Boolean::class.javaObjectType)) {
            return if(intent.hasExtra(extra.value)){
                intent.getBooleanExtra(extra.value, false)
            }else{
                extra.defVal.toBoolean()
            }
        }else if(clazz.isAssignableFrom(Boolean::class.java)) {
            return if(intent.hasExtra(extra.value)){
                intent.getBooleanExtra(extra.value, false)
            }else{
                extra.defVal.toBoolean()
            }
        }else{
            return null
        }
    }

    /**
     * 分发指令到指定对象
     * @param target 实现指令的对象
     * @param context
     * @param intent
     * @return 实际调用了指令返回true，没有调用指令返回false
     */
    fun invokeMapping(target: Any, context: Context, intent: CyIntent): Boolean {
        // A null or empty action, or one never registered, returns false without calling anything.
        val action = intent.action
        if(TextUtils.isEmpty(action)) {
            return false
        }
        val invokeInfo = mappingMap[action] ?: return false
        Logger.info(TAG, "invoke mapping action=$action [${invokeInfo.method}]")
        // Method.invoke requires target to be an instance of the class that declared the stored
        // method; exceptions thrown by the handler reach the caller wrapped in
        // InvocationTargetException.
        invokeMappingInner(target, invokeInfo, context, intent)
        return true
    }

    /**
     * 扫描指令实现对象的指令注册
     * @param target 待扫描的方法对象
     */
    fun scanMapping(target: Any) {
        val startTime = SystemClock.elapsedRealtime()
        val clazz = target.javaClass
        var num = 0
        // Only methods declared on the target's own class are scanned, not inherited ones.
        for (m in clazz.declaredMethods) {
            val mappingCommand = m.getAnnotation(MappingCommand::class.java) ?: continue
            val parameterTypes = m.parameterTypes
            val commands = mappingCommand.value

            if(commands.isEmpty()){
                Logger.error(TAG, "init mapping error:command is empty,method=$m")
                continue
            }

            // One method may carry several commands; each is registered separately, and num counts
            // only successful registrations.
            for (command in commands) {
                if(TextUtils.isEmpty(command)){
                    Logger.error(TAG, "init mapping error:command is empty,method=$m")
                    continue
                }
                // A duplicate command is logged and skipped, keeping the earlier method, including
                // one registered by an earlier scanMapping call.
                if(mappingMap.containsKey(command)){
                    val method2 = mappingMap[command]
                    Logger.error(TAG, "init mapping error:command is already register,method=$m method other=$method2")
                }else{
                    val invokeInfo = CommandInvokeInfo(m, parameterTypes.size, parameterTypes)
                    mappingMap[command] = invokeInfo
                    Logger.info(TAG, "init mapping register success ${++num}:$command,method=$m")
                }
            }
        }
        Logger.info(TAG, "initMapping time=${SystemClock.elapsedRealtime() - startTime}")
    }

    /**
     * Holds the reflected method with its parameter types and count, captured at scan time.
     */
    class CommandInvokeInfo(val method: Method, val parameterCount: Int, val parameterTypes: Array<Class<*>>)
}
