/*
 * Wraps an object captured at construction as a no-argument Kotlin function that yields a
 * ParameterDescriptor. Nothing is computed on invoke, so every call hands back the same object.
 * Modes other than 0 and 1 throw NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

/**
 * Both modes return the stored value. The cast throws ClassCastException unless the value is an
 * ReceiverParameterDescriptor.
 */
public final class ReceiverParameterFunction extends Lambda<ParameterDescriptor> implements Function0<ParameterDescriptor> {
	
	@Override
	public ParameterDescriptor invoke() {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			return (ReceiverParameterDescriptor) value;
		}
		{
			return (ReceiverParameterDescriptor)value;
		}
	}
	
	public ReceiverParameterFunction(final int mode, final Object value) {
		// Arity 0 tells the Kotlin runtime that this lambda takes no arguments, matching
		// Function0.
		super(0);
		this.mode = mode;
		this.value = value;
	}
	
	public final int mode;
	public final Object value;
}
