/*
 * Binding for a layout with a LinearLayoutCompat root and one text view found by ID. There are no
 * variables, so executeBindings only clears the dirty flag, and invalidateAll sets it again and
 * requests a rebind.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormelia.scarryicescreammcpe.R;

public class TextProgressBarBinding extends BaseTextBinding {

	public static final SparseIntArray progressIds;

	/**
	 * Only bit 0x1 is used. While it is set, hasPendingBindings returns true.
	 */
	public long dirtyFlags = -1L;

	static {
		progressIds = new SparseIntArray();
		progressIds.put(R.id.text_progress_bar, 1);
	}


	public TextProgressBarBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots: slot 0 is the root layout and slot 1 is the text view from progressIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, progressIds));
	}

	private TextProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1]);

		((LinearLayoutCompat) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		// With nothing to write to the views, a pass just marks the binding clean.
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables.
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
