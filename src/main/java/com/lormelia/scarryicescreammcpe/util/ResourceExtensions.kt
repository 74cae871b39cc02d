/*
 * Puts ResourceUtilsKt's static helpers behind Kotlin properties, extensions and top-level
 * functions, each forwarding its arguments unchanged, so Kotlin callers get receiver syntax and
 * Java callers keep the static forms.
 */
package com.lormelia.scarryicescreammcpe.util

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.model.ResourceProperties

// The Kotlin form (top-level and extension functions) of ResourceUtilsKt's statics.

val packExtensions: Array<String> get() = ResourceUtilsKt.packExtensions

/**
 * Custom getters read the static array on every access instead of caching it.
 */
val archiveExtensions: Array<String> get() = ResourceUtilsKt.archiveExtensions

fun Boolean?.toVisibility(): Int = ResourceUtilsKt.toVisibility(this)

fun getClassTag(obj: Any): String = ResourceUtilsKt.getClassTag(obj)

fun Resource.getFileExtension(): String = ResourceUtilsKt.getFileExtension(this)

/**
 * The extension above and this function would both become a static getFileExtension(Resource) in
 * this file's class, so the JVM name is changed to keep the two signatures apart.
 */
@JvmName("fileExtensionOf")
fun getFileExtension(resource: Resource): String = ResourceUtilsKt.getFileExtension(resource)

fun Activity.showActivityToast(message: String) = ResourceUtilsKt.showActivityToast(this, message)

/**
 * Renamed on the JVM for the same clash with the extension showActivityToast(Activity, String).
 */
@JvmName("showToastOn")
fun showActivityToast(activity: Activity, message: String) = ResourceUtilsKt.showActivityToast(activity, message)

fun showFragmentToast(fragment: Fragment, message: String) = ResourceUtilsKt.showFragmentToast(fragment, message)

fun RawResourceDto.toResource(): Resource = ResourceUtilsKt.toResource(this)

fun Resource.toResourceProperties(): ResourceProperties = ResourceUtilsKt.toResourceProperties(this)
