package unnamed;

import g0.w.c.k_2;

import zalrivex.client.screens.terms.TermsActivity;

/**
 * Mode 0 passes true to setLicenseEnabled and mode 1 passes false.
 */
public final class TermsLoadingFunction extends k_2 implements g0.w.b.a<g0.q> {
	
	@Override
	public g0.q c() {
		if (mode != 0) {
			// Any mode other than 0 or 1 throws NullPointerException.
			if (mode != 1) {throw null;}
			
			final TermsActivity owner = (TermsActivity)activity;
			owner.setLicenseEnabled(false);
			return g0.q.a;
		}
		{
			final TermsActivity owner = (TermsActivity)activity;
			owner.setLicenseEnabled(true);
			return g0.q.a;
		}
	}
	
	public TermsLoadingFunction(final int mode, final Object activity) {
		super(0);
		this.mode = mode;
		this.activity = activity;
	}
	
	public final int mode;
	public final Object activity;
}
