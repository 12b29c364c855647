/*
 * Click listener whose klass picks one of five actions on the ref object. Case 0 asks the
 * mainActivity's update manager to complete an update. Case 1 clears a delegate's EditText and
 * refreshes it, and case 2 calls u() on its delegate. Case 3 switches a TextView between password
 * masking and plain text while keeping the cursor. Any other value calls R() on a date picker k_2
 * object and then throws.
 */
package app.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miderel.missalfornigeria.mainActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int klass;
    public final Object ref;

    public ClickHandler(Object ref, int klass) {
        this.klass = klass;
        this.ref = ref;
    }

    @Override
    public final void onClick(View v) {

        switch (klass){

            case 0: {
                Y2.e_2 manager = ((mainActivity) ref).appUpdateManager;
                String packageName = manager.c.getPackageName();
                Y2.l_2 updateService = manager.a;
                Z2.p_2 serviceConnection = updateService.a;
                // Without a service connection nothing is posted. Code -9 is logged under the
                // PlayCore tag when that tag allows ERROR level, and b2.g_2.p receives a Q1.l_2
                // carrying -9.
                if (serviceConnection == null) {
                    Object[] args = {-9};
                    A0.a_2 logger = Y2.l_2.e;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", A0.a_2.i(logger.y, "onError(%d)", args));
                    }
                    b2.g_2.p(new Q1.l_2(-9));
                } else {
                    Object[] args = {packageName};
                    Y2.l_2.e.f("completeUpdate(%s)", args);
                    q2.i completer = new q2.i();

                    // Both requests share one q2.i completer. The inner h_2, built with 1, holds
                    // the update service and the package name. The outer one, built with 2, wraps
                    // it with the connection and is posted through serviceConnection.a(), so the
                    // request runs there rather than inside this click.
                    Y2.h_2 completeRequest = new Y2.h_2(updateService, completer, completer, packageName, 1);
                    Y2.h_2 postedRequest = new Y2.h_2(serviceConnection, completer, completer, completeRequest, 2);
                    serviceConnection.a().post(postedRequest);
                }
                    return;
            }
            case 1: {
                U2.d_2 delegate = (U2.d_2)ref;

                // With no EditText nothing happens, not even delegate.q().
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    delegate.q();
                }
                break;
            }
            case 2: {

                U2.j_2 delegate = (U2.j_2)ref;
                delegate.u();
                break;
            }
            case 3: {
                U2.w_2 delegate = (U2.w_2) ref;
                TextView field = delegate.f;
                if (field != null) {
                    // The selection end is read before the transformation method is swapped so the
                    // cursor can be restored afterwards. getSelectionEnd returns -1 when there is
                    // no cursor, and the check below skips that case.
                    int cursorPosition = field.getSelectionEnd();
                    TextView current = delegate.f;

                    // A field masked by PasswordTransformationMethod becomes plain text; any other
                    // method, including none, is replaced by password masking.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (cursorPosition >= 0) {
                        delegate.f.setSelection(cursorPosition);
                    }

                    delegate.q();
                }

                break;
            }

            default:
                ((com.google.android.material.datepicker.k_2)ref).R();
                throw null;
        }


    }
}
