/*
 * No-argument Kotlin function that calls setLicenseEnabled on the TermsActivity held in activity:
 * mode 1 passes false, mode 0 passes true, and other modes throw NullPointerException. It returns
 * Unit.INSTANCE, Kotlin's no-result value, as Function0<Unit> requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import zalrivex.client.screens.terms.TermsActivity;

public final class TermsLoadingFunction extends Lambda<Unit> implements Function0<Unit> {
	
	@Override
	public Unit invoke() {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final TermsActivity owner = (TermsActivity)activity;
			owner.setLicenseEnabled(false);
			return Unit.INSTANCE;
		}
		{
			final TermsActivity owner = (TermsActivity)activity;
			owner.setLicenseEnabled(true);
			return Unit.INSTANCE;
		}
	}
	
	public TermsLoadingFunction(final int mode, final Object activity) {
		// Arity 0 marks this lambda as taking no arguments for the Kotlin runtime.
		super(0);
		this.mode = mode;
		this.activity = activity;
	}
	
	public final int mode;
	public final Object activity;
}
