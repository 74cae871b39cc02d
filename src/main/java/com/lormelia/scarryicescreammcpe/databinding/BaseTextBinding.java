/*
 * Abstract data-binding base for text layouts: the constructor passes the binding component, root
 * view and local field count to ViewDataBinding, and does not keep the TextView argument.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class BaseTextBinding extends ViewDataBinding {

	public static final int defaultId = 0;

	public BaseTextBinding(Object bindingComponent, View root, int localFieldCount,
			TextView fallbackTextView) {
		super(bindingComponent, root, localFieldCount);
	}


}
