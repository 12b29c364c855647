/*
 * Dialog button handler that leaves the donate screen. It finishes host.target, cast to donate,
 * and starts mainActivity from that screen's application context. Every mode takes this same path,
 * and a target that is not a donate throws ClassCastException.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.miderel.missalfornigeria.donate;
import com.miderel.missalfornigeria.mainActivity;

public final class DonateExitListener implements DialogInterface.OnClickListener {

    public final WebClientHandler host;
    public final int mode;

    public DonateExitListener(WebClientHandler host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
            default:
                ((donate) host.target).finish();
                Intent homeIntent = new Intent(((donate) host.target).getApplicationContext(), mainActivity.class);
                ((donate) host.target).startActivity(homeIntent);
                break;
        }
    }
}
