/*
 * Acts on the buttons of the update dialog that WebClientHandler mode 0 builds after a failed page
 * load, reaching the StationFragment through owner.target. The mode fixed at construction chooses
 * the action: 0 opens the store listing for the app, and any other value closes the current
 * activity and starts mainActivity.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miderel.missalfornigeria.mainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WebClientHandler owner;

    public DialogClickListener(WebClientHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int btn) {
        // The pressed button index is ignored; the dialog gives each button its own instance with
        // a fixed mode.
        switch (mode) {
            case 0:
                ((StationFragment) owner.target).view.getContext().getPackageManager();
                // If startActivity throws ActivityNotFoundException for the market URI, the same
                // listing is handed to it again as an https URI.
                try {
                    ((StationFragment) owner.target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=com.miderel.missalfornigeria")));
                } catch (ActivityNotFoundException anfe) {
                    ((StationFragment) owner.target)
                            .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=com.miderel.missalfornigeria")));
                }
                break;
            default:
                ((StationFragment) owner.target).getActivity().finish();
                Intent homeIntent = new Intent(((StationFragment) owner.target).getActivity(), mainActivity.class);
                ((StationFragment) owner.target).startActivity(homeIntent);
                break;
        }
    }
}
