package unnamed;

import g0.a.a.a.y0.b.h0;
import g0.a.a.a.y0.b.n0_2;
import g0.w.c.k_2;

/**
 * Both modes return the stored value. The cast throws ClassCastException unless the value is an
 * n0_2.
 */
public final class ConstantNavFunction extends k_2 implements g0.w.b.a<h0> {
	
	@Override
	public h0 c() {
		if (mode != 0) {
			// Any mode other than 0 or 1 throws NullPointerException.
			if (mode != 1) {throw null;}
			return (n0_2) value;
		}
		{
			return (n0_2)value;
		}
	}
	
	public ConstantNavFunction(final int mode, final Object value) {
		super(0);
		this.mode = mode;
		this.value = value;
	}
	
	public final int mode;
	public final Object value;
}
