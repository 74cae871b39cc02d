/*
 * Static helpers for resource screens. They map Booleans to View visibility, take a file's
 * extension, show toasts at the top of the screen, and convert a RawResourceDto into a Resource
 * and a Resource into ResourceProperties. The resource item binding and setVisibilityAndRun both
 * use toVisibility.
 */
package com.lormelia.scarryicescreammcpe.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lormelia.scarryicescreammcpe.model.RawResourceDto;
import com.lormelia.scarryicescreammcpe.model.Resource;
import com.lormelia.scarryicescreammcpe.model.ResourceProperties;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ResourceUtilsKt {
	public static final String[] packExtensions = {"mcpack", "modpkg", "mcaddon", "mcworld"};
	public static final int toVisibility(Boolean bool) {
		// Only Boolean.TRUE gives View.VISIBLE. Null and false give View.GONE.
		return Boolean.TRUE.equals(bool) ? View.VISIBLE : View.GONE;
	}

	public static final String getClassTag(Object obj) {
		Intrinsics.checkNotNullParameter(obj, "$this$getClassTag");
		return obj.getClass().getSimpleName();
	}

	/**
	 * Uses only the first file and returns the text after its last dot, for example "world.mcpack"
	 * gives "mcpack". A name without a dot is returned whole, and an empty files list makes get(0)
	 * throw.
	 */
	public static final String getFileExtension(Resource resource) {
		Intrinsics.checkNotNullParameter(resource, "$this$getFileExtension");
		String str = (String) resource.getFiles().get(0);
		List parts = StringsKt.split(str, new String[]{"."}, false, 0);
		return (String) CollectionsKt.last(parts);
	}

	/**
	 * The view may be null and is then skipped, but the action runs only when bool is true,
	 * whether or not a view exists.
	 */
	public static final void setVisibilityAndRun(View view, boolean bool, Function0<kotlin.Unit> action) {

		if (view != null) {
			view.setVisibility(toVisibility(bool));
		}
		if (bool) {
			action.invoke();
		}
	}

	/**
	 * Shows a short toast anchored to the top with no offset; showFragmentToast does the same
	 * through requireContext, which throws if the fragment is detached.
	 */
	public static final void showActivityToast(Activity activity, String message) {
		Intrinsics.checkNotNullParameter(activity, "$this$showToast");
		Toast makeText = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		makeText.setGravity(Gravity.TOP, 0, 0);
		makeText.show();
	}

	public static final void showFragmentToast(Fragment fragment, String str) {
		Intrinsics.checkNotNullParameter(fragment, "$this$showToast");
		Context requireContext = fragment.requireContext();

		Toast makeText = Toast.makeText(requireContext, str, Toast.LENGTH_SHORT);
		makeText.setGravity(Gravity.TOP, 0, 0);
		makeText.show();
	}

	/**
	 * Copies every DTO field by name into the Resource constructor, which takes the fields in a
	 * different order; the last two arguments are fixed at null and 0.
	 */
	public static final Resource toResource(RawResourceDto rawResourceDto) {
		Intrinsics.checkNotNullParameter(rawResourceDto, "$this$toResource");
		int id = rawResourceDto.getId();
		List images = rawResourceDto.getImages();
		List files = rawResourceDto.getFiles();
		String createdAt = rawResourceDto.getCreatedAt();

		String name = rawResourceDto.getName();

		String category = rawResourceDto.getCategory();
		String updatedAt = rawResourceDto.getUpdatedAt();
		int userId = rawResourceDto.getUserId();
		String version = rawResourceDto.getVersion();
		String desc = rawResourceDto.getDesc();
		boolean rewarded = rawResourceDto.getRewarded();

		return new Resource(images, updatedAt, userId, rewarded, name, files, createdAt, id, category, version, desc, null, 0);
	}

	/**
	 * Keeps only id, category and rewarded; both remaining flags start false.
	 */
	public static final ResourceProperties toResourceProperties(Resource resource) {
		Intrinsics.checkNotNullParameter(resource, "$this$toResourceProperty");
		int id = resource.getId();
		boolean rewarded = resource.getRewarded();
		String category = resource.getCategory();

		return new ResourceProperties(id, category, rewarded, false, false);
	}

	public static final String[] archiveExtensions = {"zip", "rar"};
}
