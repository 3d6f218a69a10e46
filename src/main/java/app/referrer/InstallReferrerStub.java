/*
 * Abstract binder base for the install referrer service that adds one constant, 0, to its
 * inherited behaviour.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {

	public static final int DEFAULT_CODE;

	static {
		DEFAULT_CODE = 0;
	}
}
